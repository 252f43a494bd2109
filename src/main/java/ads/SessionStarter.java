/*
 * Starts a Tapjoy SDK connection through a state machine that queues listeners and handles start
 * requests one at a time. start takes the machine's lock, queues the listener, builds a request
 * and uses the current state to decide whether to connect now, park the request as pending,
 * resume, or report an earlier start. tryStart runs the attempt under the SessionStarter monitor.
 * It applies the logging option, validates the context and key, wires the placement delete
 * tracker, initializes the cache and connects, then registers activity tracking unless that is
 * disabled.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import com.tapjoy.TJPlacement;

import core.ConfigurationException;
import app.tapjoy.ConnectCache;
import core.ConnectCore;
import app.tapjoy.ConnectListener;
import core.ConnectionException;
import core.LogMessage;
import app.tapjoy.PlacementRegistry;
import app.tapjoy.PlacementListener;

import java.util.Hashtable;

public final class SessionStarter extends AdViewConfig {
    public final StarterMachine starter;

    public SessionStarter() {
        // tryStart returns true only when connect is issued without an exception; a validation
        // failure or connect exception calls onFailure on the listener and yields false.
        this.starter = new StarterMachine() {
            @Override
            public final boolean tryStart(Context context, String sdkKey, Hashtable<String, ?> options, ConnectListener listener) {
                boolean success = false;
                synchronized (SessionStarter.this) {
                    if (options != null) {
                        // Logging is enabled only when the option's string form equals "true"
                        // exactly, with case mattering.
                        Object loggingRaw = options.get("TJC_OPTION_ENABLE_LOGGING");
                        if (loggingRaw != null) {
                            Logger2.setLoggingEnabled("true".equals(loggingRaw.toString()));
                        }
                    }

                    ConnectCore.sdkType = "event";

                    // A null context or an empty SDK key reports failure without initializing or
                    // connecting.
                    if (context == null) {
                        Logger2.log("TapjoyAPI", new LogMessage(4, "The application context is NULL"));
                        if (listener != null) ((StarterCallback) listener).onFailure();
                    } else if (TextUtils.isEmpty(sdkKey)) {
                        Logger2.log("TapjoyAPI", new LogMessage(4, "The SDK key is NULL. A valid SDK key is required to connect successfully to Tapjoy"));
                        if (listener != null) ((StarterCallback) listener).onFailure();
                    } else {
                        PlacementMap<String, TJPlacement> placements = PlacementRegistry.placements;
                        DeleteCancelAction tracker = DeleteCancelAction.instance;

                        if (!tracker.started) {
                            tracker.started = true;
                        }

                        PlacementListener listenerAdapter = new PlacementListener();
                        // Each attempt installs a fresh confirm action, replacing any previous
                        // one.
                        tracker.confirm = new DeleteConfirmAction(listenerAdapter);

                        try {
                            ConnectCache.init(context);
                            ConnectCore.connect(context, sdkKey, options, new ConnectCallback(SessionStarter.this, context, listener));
                        } catch (ConnectionException ce) {
                            Logger2.log("TapjoyAPI", new LogMessage(4, ce.getMessage()));
                            if (listener != null) ((StarterCallback) listener).onFailure();
                            return false;
                        } catch (ConfigurationException cfe) {
                            Logger2.log("TapjoyAPI", new LogMessage(2, cfe.getMessage()));
                            if (listener != null) ((StarterCallback) listener).onFailure();
                            return false;
                        }

                        // Unlike the logging check, this comparison ignores case, and a missing
                        // key gives the string "null", which leaves tracking on.
                        boolean tracking = options != null && String.valueOf(options.get("TJC_OPTION_DISABLE_AUTOMATIC_SESSION_TRACKING")).equalsIgnoreCase("true");
                        if (!tracking) {
                            ActivityTracker.register(context);
                        } else {
                            Logger2.log(4, "TapjoyAPI", "Automatic session tracking is disabled.");
                        }

                        success = true;
                    }
                }
                return success;
            }
        };
    }

    @Override
    public final boolean start(Context context, String sdkKey, Hashtable<String, ?> options, ConnectListener listener) {
        StarterMachine member = this.starter;
        // The lock is held through the whole switch, so attempts and state changes are serialized
        // across requests.
        member.lock.lock();
        try {
            if (listener != null) {
                // Every non-null listener is queued, even when the request only ends up pending.
                ConnectListener cb = CodeCopyRestoreTask.cast(listener, ConnectListener.class);
                member.callbacks.addLast(cb);
            }

            StarterMachine.StarterRequest req = member.new StarterRequest(context, sdkKey, options);
            int state = member.state;
            // state is one-based, so one is subtracted before indexing the ordinal table.
            switch (StarterState.ORDINALS[state - 1]) {
                case 2:
                    // For an immediate start, the request becomes active and an observer watches
                    // the connect result; if the attempt fails, the queued listeners are
                    // discarded.
                    member.activeRequest = req;
                    ConnectObservers.connectResult.addObserver(new StarterObserver(member));
                    StarterCallback callback = new StarterCallback(member);
                    if (member.tryStart(req.context, req.sdkKey, req.options, callback)) {
                        member.setState(2);
                    } else {
                        member.callbacks.clear();
                        return false;
                    }
                    break;
                case 3:
                case 4:
                    // A request arriving in these states replaces any earlier pending request.
                    member.pendingRequest = req;
                    break;
                case 5:
                    member.pendingRequest = req;
                    member.resume();
                    break;
                case 1:
                    // notifyStarted is called with true, and no new attempt is made.
                    member.notifyStarted(true);
                    break;
                default:
                    // Any other ordinal resets the state to 1 and reports failure.
                    member.setState(1);
                    return false;
            }
            return true;
        } finally {
            member.lock.unlock();
        }
    }
}
