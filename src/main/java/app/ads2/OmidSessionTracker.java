/*
 * Reports ad video playback to the Open Measurement SDK through one current tracker session.
 * startSession must run first: it initializes the measurement manager, stops any previous tracker,
 * builds an AdSession around the given web view and stores it in session. The notify methods then
 * read that field and forward pause, resume, volume, buffering, state, quartile and completion as
 * media events. A missing tracker is logged at debug level rather than thrown, and library errors
 * are caught and logged per call. release tears down the pre-draw observer and leaves the session
 * alone.
 */
package app.ads2;

import android.view.ViewTreeObserver;
import com.iab.omid.library.chartboost.Omid;
import com.iab.omid.library.chartboost.adsession.AdEvents;
import com.iab.omid.library.chartboost.adsession.AdSession;
import com.iab.omid.library.chartboost.adsession.AdSessionConfiguration;
import com.iab.omid.library.chartboost.adsession.AdSessionContext;
import com.iab.omid.library.chartboost.adsession.Partner;
import com.iab.omid.library.chartboost.adsession.media.MediaEvents;
import com.iab.omid.library.chartboost.adsession.media.PlayerState;

import java.util.List;
import java.util.Objects;

public final class OmidSessionTracker implements SdkMarker {
    /**
     * Pre-draw observer state that release tears down; no other method in this class reads it.
     */
    public PreDrawObserver observerHolder;
    public final OpenMeasurementManager openMeasurementManager;
    public final OpenMeasurementSessionBuilder sessionBuilder;

    /**
     * Current tracker, replaced on every startAndLoadSession and left null when session creation
     * fails. Each notify method copies it into a local once, so a single call works with one
     * tracker throughout.
     */
    public OmidTracker session;

    /**
     * Maps a quartile number to a switch case for notifyQuartile, where index i-1 holds the case
     * for quartile i. So 1 maps to case 1 (first quartile), 2 to case 2 (midpoint) and 3 to case 3
     * (third quartile). Any slots past the first three stay 0 and fall to the default branch,
     * which does nothing.
     */
    public static final class QuartileIndexMap {
        public static final int[] quartileOrder;

        static {
            int[] order = new int[common.Quartile.values().length];
            try {
                order[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                order[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                order[2] = 3;
            } catch (NoSuchFieldError e) {}
            quartileOrder = order;
        }
    }

    public OmidSessionTracker(OpenMeasurementManager openMeasurementManager, OpenMeasurementSessionBuilder openMeasurementSessionBuilder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openMeasurementManager, "openMeasurementManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openMeasurementSessionBuilder, "openMeasurementSessionBuilder");
        this.openMeasurementManager = openMeasurementManager;
        this.sessionBuilder = openMeasurementSessionBuilder;
    }

    /**
     * Sends the pause media event to the current tracker.
     */
    public void notifyPaused() {
        OmidTracker tracker = this.session;
        kotlin.Unit unit = null;
        if (tracker != null) {
            try {
                MediaEvents mediaEvents = tracker.mediaEvents("signalMediaPause");
                if (mediaEvents != null) {
                    mediaEvents.pause();
                }
            } catch (Exception e) {
                String tag = OmTrackerLogTags.TAG;
                ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
            }
            // unit becomes non-null whenever a tracker exists, even if the media call threw. The
            // missing-tracker debug line therefore fires only when session is null, kept apart
            // from logged library errors.
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            String tag = AdLogTags.TAG;
            ads.SdkLogger.debug(AdLogTags.TAG, "onImpressionNotifyVideoPaused missing om tracker");
        }
    }

    /**
     * Forwards f unchanged to the volume-change event, and also writes it into the description
     * given to mediaEvents; for example, 0.5 gives "signalMediaVolumeChange volume: 0.5".
     */
    public void notifyVolumeChanged(float f) {
        OmidTracker tracker = this.session;
        kotlin.Unit unit;
        if (tracker != null) {
            try {
                MediaEvents mediaEvents = tracker.mediaEvents("signalMediaVolumeChange volume: " + f);
                if (mediaEvents != null) {
                    mediaEvents.volumeChange(f);
                }
            } catch (Exception e) {
                String tag = OmTrackerLogTags.TAG;
                ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
            }
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            String tag = AdLogTags.TAG;
            ads.SdkLogger.debug(AdLogTags.TAG, "onImpressionNotifyVolumeChanged missing om tracker");
        }
    }

    public void notifyStarted(float f, float f2) {
        OmidTracker tracker = this.session;
        kotlin.Unit unit;
        if (tracker != null) {
            // The three quartile flags are cleared before the start event so a restarted video can
            // signal each quartile again. They stay cleared even if the start call then throws.
            tracker.firstQuartileSignaled = false;
            tracker.midpointSignaled = false;
            tracker.thirdQuartileSignaled = false;
            try {
                MediaEvents mediaEvents = tracker.mediaEvents("signalMediaStart duration: " + f + " and volume " + f2);
                if (mediaEvents != null) {
                    // Arguments pass to MediaEvents.start as duration then volume, in the same
                    // order as the description text.
                    mediaEvents.start(f, f2);
                }
            } catch (Exception e) {
                String tag = OmTrackerLogTags.TAG;
                ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
            }
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            String tag = AdLogTags.TAG;
            ads.SdkLogger.debug(AdLogTags.TAG, "onImpressionNotifyVideoStarted missing om tracker");
        }
    }

    public void notifyStateChanged(PlayerState state) {
        OmidTracker tracker = this.session;
        kotlin.Unit unit;
        if (tracker != null) {
            try {
                // A null state fails here on state.name() inside the try and is logged like any
                // other error, but only when a tracker exists.
                MediaEvents mediaEvents = tracker.mediaEvents("signalMediaStateChange state: " + state.name());
                if (mediaEvents != null) {
                    mediaEvents.playerStateChange(state);
                }
            } catch (Exception e) {
                String tag = OmTrackerLogTags.TAG;
                ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
            }
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            String tag = AdLogTags.TAG;
            ads.SdkLogger.debug(AdLogTags.TAG, "onImpressionNotifyStateChanged missing om tracker");
        }
    }

    public void notifyBuffering(boolean z) {
        OmidTracker tracker = this.session;
        kotlin.Unit unit = null;
        if (tracker != null) {
            // true sends buffer start and false sends buffer finish. Each branch has its own try,
            // so a failure is logged and the method still completes normally.
            if (z) {
                try {
                    MediaEvents mediaEvents = tracker.mediaEvents("signalMediaBufferStart");
                    if (mediaEvents != null) {
                        mediaEvents.bufferStart();
                    }
                } catch (Exception e) {
                    String tag = OmTrackerLogTags.TAG;
                    ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
                }
            } else {
                try {
                    MediaEvents mediaEvents = tracker.mediaEvents("signalMediaBufferFinish");
                    if (mediaEvents != null) {
                        mediaEvents.bufferFinish();
                    }
                } catch (Exception e) {
                    String tag = OmTrackerLogTags.TAG;
                    ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
                }
            }
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            String tag = AdLogTags.TAG;
            ads.SdkLogger.debug(AdLogTags.TAG, "onImpressionNotifyVideoBuffer missing om tracker");
        }
    }

    /**
     * Signals each quartile at most once per start. The matching flag is set only after its event
     * call returns, so an exception leaves the flag false and a later call with the same quartile
     * retries. For example, notifyQuartile(2) reads quartileOrder[1] = 2 and runs the midpoint
     * branch.
     */
    public void notifyQuartile(int i) {
        util.MessageFormatter.check(i, "quartile");
        OmidTracker tracker = this.session;
        kotlin.Unit unit = null;
        if (tracker != null) {
            int[] quartileOrder = QuartileIndexMap.quartileOrder;
            // Zero is rejected before indexing because i - 1 would be -1; throw null raises a
            // NullPointerException. The check applies only when a tracker exists; without one, any
            // i just logs the missing tracker.
            if (i == 0) {
                throw null;
            }
            switch (quartileOrder[i - 1]) {
                case 1:
                    try {
                        if (!tracker.firstQuartileSignaled) {
                            String tag = OmTrackerLogTags.TAG;
                            ads.SdkLogger.debug(OmTrackerLogTags.TAG, "Signal media first quartile");
                            MediaEvents mediaEvents = tracker.mediaEvents("signalMediaFirstQuartile");
                            if (mediaEvents != null) {
                                mediaEvents.firstQuartile();
                            }
                            tracker.firstQuartileSignaled = true;
                        }
                        break;
                    } catch (Exception e) {
                        String tag = OmTrackerLogTags.TAG;
                        ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
                        break;
                    }
                case 2:
                    try {
                        if (!tracker.midpointSignaled) {
                            String tag = OmTrackerLogTags.TAG;
                            ads.SdkLogger.debug(OmTrackerLogTags.TAG, "Signal media midpoint");
                            MediaEvents midpoint = tracker.mediaEvents("signalMediaMidpoint");
                            if (midpoint != null) {
                                midpoint.midpoint();
                            }
                            tracker.midpointSignaled = true;
                        }
                        break;
                    } catch (Exception e) {
                        String tag = OmTrackerLogTags.TAG;
                        ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
                        break;
                    }
                case 3:
                    try {
                        if (!tracker.thirdQuartileSignaled) {
                            String tag = OmTrackerLogTags.TAG;
                            ads.SdkLogger.debug(OmTrackerLogTags.TAG, "Signal media third quartile");
                            MediaEvents thirdQuartile = tracker.mediaEvents("signalMediaThirdQuartile");
                            if (thirdQuartile != null) {
                                thirdQuartile.thirdQuartile();
                            }
                            tracker.thirdQuartileSignaled = true;
                        }
                        break;
                    } catch (Exception e) {
                        String tag = OmTrackerLogTags.TAG;
                        ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
                        break;
                    }
                default:
                    break;
            }
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            String tag = AdLogTags.TAG;
            ads.SdkLogger.debug(AdLogTags.TAG, "onImpressionNotifyVideoProgress missing om tracker");
        }
    }

    /**
     * Runs startAndLoadSession and turns any exception from it into an error log, so callers of
     * this entry point never see a failure.
     */
    public void startSession(int i, AdWebView webView, List list) {
        util.MessageFormatter.check(i, "mtype");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "webview");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "verificationScriptResourcesList");
        try {
            startAndLoadSession(i, webView, list);
        } catch (Exception e) {
            String tag = AdLogTags.TAG;
            ads.SdkLogger.error(AdLogTags.TAG, "OMSDK Session error: " + e);
        }
    }

    public final void startAndLoadSession(int i, AdWebView webView, List list) throws Exception {
        this.openMeasurementManager.initialize();
        // The old tracker is stopped and the field cleared before the new one is built. If
        // creation then fails, the notify methods find no tracker rather than the previous one.
        OmidTracker previous = this.session;
        if (previous != null) {
            previous.stop();
        }
        kotlin.Unit unit = null;
        this.session = null;
        OpenMeasurementSessionBuilder sessionBuilder = this.sessionBuilder;
        Partner adInfo = this.openMeasurementManager.getAdInfo();
        String omsdkVersion = this.openMeasurementManager.getOmSdkVersion();
        SdkConfig remoteConfig = this.openMeasurementManager.config.get();
        OmSettings omSettings;
        boolean enabled;
        // With no remote config or no omSettings, the enabled flag given to the session context
        // defaults to false; the entries list read next defaults to empty.
        if (remoteConfig != null && (omSettings = remoteConfig.omSettings) != null) {
            enabled = omSettings.enabled;
        } else {
            enabled = false;
        }
        SdkConfig remoteConfig2 = this.openMeasurementManager.config.get();
        OmSettings omSettings2;
        List entries;
        if (remoteConfig2 == null || (omSettings2 = remoteConfig2.omSettings) == null || (entries = omSettings2.entries) == null) {
            entries = kotlin.collections.CollectionsKt.emptyList();
        }
        Objects.requireNonNull(sessionBuilder);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "webView");
        util.MessageFormatter.check(i, "mtype");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "verificationScriptResourcesList");
        OpenMeasurementSessionBuilder.Session createdSession;
        try {
            // Any exception while building configuration, context or session is caught here and
            // leaves createdSession null, so no tracker is installed. That includes the
            // inactive-SDK check and the two null checks.
            AdSessionConfiguration adSessionConfig = sessionBuilder.createConfiguration(i);
            AdSessionContext adSessionContext = sessionBuilder.createContext(adInfo, omsdkVersion, list, enabled, entries, i, webView);
            if (!Omid.isActive()) {
                throw new IllegalStateException("Method called before OM SDK activation");
            }
            Objects.requireNonNull(adSessionConfig, "AdSessionConfiguration is null");
            Objects.requireNonNull(adSessionContext, "AdSessionContext is null");
            AdSession internalSession = AdSession.createAdSession(adSessionConfig, adSessionContext);
            // The web view is registered as the measured ad view before AdEvents and the media
            // events are created for this session.
            internalSession.registerAdView(webView);
            createdSession = new OpenMeasurementSessionBuilder.Session(internalSession, AdEvents.createAdEvents(internalSession), sessionBuilder.createEvents(i, internalSession));
        } catch (Exception e) {
            String tag = SessionBuilderLogTags.TAG;
            ads.SdkLogger.error(SessionBuilderLogTags.TAG, "OMSDK create session exception: " + e);
            createdSession = null;
        }
        if (createdSession != null) {
            // The tracker's enabled flag comes from openMeasurementManager.isEnabled(), which is
            // separate from the omSettings.enabled value given to the session context.
            this.session = new OmidTracker(createdSession, this.openMeasurementManager.isEnabled());
        }
        OmidTracker current = this.session;
        if (current != null) {
            // A disabled tracker is still stored in session but is neither started nor sent the
            // loaded event; each skip is logged as a warning.
            if (!current.enabled) {
                String tag = OmTrackerLogTags.TAG;
                ads.SdkLogger.warn(OmTrackerLogTags.TAG, "OMSDK start session OM is disabled by the cb config!");
            } else {
                try {
                    AdSession adSession = current.session.adSession;
                    kotlin.Unit started;
                    if (adSession != null) {
                        // The session is started here, before the loaded event is sent below.
                        adSession.start();
                        String tag = OmTrackerLogTags.TAG;
                        ads.SdkLogger.debug(OmTrackerLogTags.TAG, "Omid session started successfully!");
                        started = kotlin.Unit.INSTANCE;
                    } else {
                        started = null;
                    }
                    if (started == null) {
                        String tag = OmTrackerLogTags.TAG;
                        ads.SdkLogger.debug(OmTrackerLogTags.TAG, "Omid start session is null!");
                    }
                } catch (Exception e) {
                    String tag = OmTrackerLogTags.TAG;
                    ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
                }
            }
            if (!current.enabled) {
                String tag = OmTrackerLogTags.TAG;
                ads.SdkLogger.warn(OmTrackerLogTags.TAG, "OMSDK signal load OM is disabled by the cb config!");
            } else {
                try {
                    AdEvents adEvents = current.session.adEvents;
                    if (adEvents != null) {
                        adEvents.loaded();
                        String tag = OmTrackerLogTags.TAG;
                        ads.SdkLogger.debug(OmTrackerLogTags.TAG, "Signal om ad event loaded!");
                        unit = kotlin.Unit.INSTANCE;
                    }
                    // unit is still null from its declaration unless adEvents existed, so this
                    // logs a missing load event. It is set again below whenever a tracker exists,
                    // so the final missing-tracker log fires only when no session was created.
                    if (unit == null) {
                        String tag = OmTrackerLogTags.TAG;
                        ads.SdkLogger.debug(OmTrackerLogTags.TAG, "Omid load event is null!");
                    }
                } catch (Exception e) {
                    String tag = OmTrackerLogTags.TAG;
                    ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
                }
            }
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            String tag = AdLogTags.TAG;
            ads.SdkLogger.debug(AdLogTags.TAG, "startAndLoadSession missing tracker");
        }
    }

    /**
     * completeSignaled is set only when the complete call returns normally. Unlike the quartile
     * flags, notifyStarted never resets it.
     */
    public void notifyComplete() {
        OmidTracker tracker = this.session;
        kotlin.Unit unit = null;
        if (tracker != null) {
            try {
                MediaEvents mediaEvents = tracker.mediaEvents("signalMediaComplete");
                if (mediaEvents != null) {
                    mediaEvents.complete();
                }
                tracker.completeSignaled = true;
            } catch (Exception e) {
                String tag = OmTrackerLogTags.TAG;
                ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
            }
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            String tag = AdLogTags.TAG;
            ads.SdkLogger.debug(AdLogTags.TAG, "onImpressionNotifyVideoComplete missing om tracker");
        }
    }

    /**
     * Sends the resume media event, mirroring notifyPaused.
     */
    public void notifyResumed() {
        OmidTracker tracker = this.session;
        kotlin.Unit unit = null;
        if (tracker != null) {
            try {
                MediaEvents mediaEvents = tracker.mediaEvents("signalMediaResume");
                if (mediaEvents != null) {
                    mediaEvents.resume();
                }
            } catch (Exception e) {
                String tag = OmTrackerLogTags.TAG;
                ads.SdkLogger.error(OmTrackerLogTags.TAG, "Error: " + e);
            }
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            String tag = AdLogTags.TAG;
            ads.SdkLogger.debug(AdLogTags.TAG, "onImpressionNotifyVideoResumed missing om tracker");
        }
    }

    /**
     * Detaches the pre-draw observer in a fixed order: drop the job, remove the listener, clear
     * the reference and callback, then forget the holder. The listener is removed only while the
     * ViewTreeObserver is alive, because Android throws IllegalStateException when a dead observer
     * is changed. A second call does nothing, since the holder is null afterwards.
     */
    public final void release() {
        PreDrawObserver observer = this.observerHolder;
        if (observer != null) {
            kotlinx.coroutines.Job job = observer.job;
            if (job != null) {
                // cancels the pending job
                job.cancel((java.util.concurrent.CancellationException) null);
            }
            observer.job = null;
            ViewTreeObserver viewTreeObserver = observer.observerRef.get();
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(observer.preDrawListener);
            }
            observer.observerRef.clear();
            observer.callback = null;
        }
        this.observerHolder = null;
    }
}
