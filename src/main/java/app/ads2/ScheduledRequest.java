/*
 * BonusFragment variant that passes all of its collaborators except the handler to the superclass
 * unchanged. It keeps the Android Handler in its own field, since the superclass is never given
 * it.
 */
package app.ads2;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledRequest extends BonusFragment {
    public final Handler handler;

    public ScheduledRequest(final RequestHost host, final ImpressionController impressionHost, final Handler handler, final AtomicReference<SdkConfig> configRef, final ScheduledExecutorService executorService,
                     final ToggleOnTask toggleOnTask, final RequestState state, final RequestConfig hostGroup) {
        super(host, impressionHost, configRef, executorService, toggleOnTask, state, hostGroup);
        this.handler = handler;
    }
}
