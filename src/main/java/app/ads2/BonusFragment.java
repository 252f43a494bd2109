package app.ads2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A request for a host and its impression, with the config, executor, ad naming, request state and
 * request config it is run with; ScheduledRequest adds the handler it is posted on.
 */
public class BonusFragment {
    public final RequestHost host;
    public final ImpressionController impressionHost;
    /**
     * An AtomicReference, so a config swapped in later is seen by this request. Keep the
     * reference, not a copy of its value.
     */
    public final AtomicReference<SdkConfig> configRef;
    public final ScheduledExecutorService executorService;
    public final ToggleOnTask toggleOnTask;
    public final RequestState state;
    public final RequestConfig hostGroup;

    /**
     * Stores all seven parts as given, with no null checks.
     */
    public BonusFragment(RequestHost host, ImpressionController impressionHost, AtomicReference<SdkConfig> configRef,
            ScheduledExecutorService executorService, ToggleOnTask toggleOnTask, RequestState state, RequestConfig hostGroup) {
        this.host = host;
        this.impressionHost = impressionHost;
        this.configRef = configRef;
        this.executorService = executorService;
        this.toggleOnTask = toggleOnTask;
        this.state = state;
        this.hostGroup = hostGroup;
    }
}
