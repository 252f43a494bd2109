/*
 * Function that builds a new RequestState from viewHost's host, calling getHost() again on each
 * invocation.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestStateFactory extends Lambda implements Function0 {
    public final StateOwner viewHost;

    public RequestStateFactory(StateOwner viewHost) {
        super(0);
        this.viewHost = viewHost;
    }

    @Override
    public Object invoke() {
        return new RequestState(this.viewHost.getHost());
    }
}
