/*
 * Handles an ad-show callback received through a proxy and turns it into an impression tracking
 * call. The placement id in the first argument is resolved through a caller-supplied lookup
 * method, then a result method on the placement, then a string field on that result, which gives
 * the metric name. Whether the show completed is recorded as a custom dimension. Any failure along
 * this reflective chain is logged and swallowed, and the callback always returns null.
 */
package io.belriza;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

public final class UnityAdShowListener implements IntegrationManager.ProxyCallback {
    public final IntegrationManager manager;
    public final Enum completedValue;
    public final Method lookupMethod;
    public final Object lookupTarget;
    public final Method resultMethod;
    public final Field resultField;

    public UnityAdShowListener(IntegrationManager manager, Enum completedValue, Method lookupMethod, Object lookupTarget, Method resultMethod, Field resultField) {
        this.manager = manager;
        this.completedValue = completedValue;
        this.lookupMethod = lookupMethod;
        this.lookupTarget = lookupTarget;
        this.resultMethod = resultMethod;
        this.resultField = resultField;
    }

    @Override
    public final Object invoke(Object[] args) {
        IntegrationManager manager = this.manager;
        Enum completedValue = this.completedValue;
        Method lookupMethod = this.lookupMethod;
        Object lookupTarget = this.lookupTarget;
        Method resultMethod = this.resultMethod;
        Field resultField = this.resultField;
        try {
            String placementId = (String) args[0];
            // Reference comparison works because enum constants are singletons; any other value,
            // null included, counts as skipped.
            boolean completed = args[1] == completedValue;

            Object placement = lookupMethod.invoke(lookupTarget, placementId);
            Object state = resultMethod.invoke(placement);
            String metricName = (String) resultField.get(state);

            // Only the metric name and the completed-or-skipped flag vary; the event kind and both
            // network fields are fixed.
            manager.sdk.track(
                    "impression",
                    "unity",
                    "unity",
                    metricName,
                    null,
                    null,
                    null,
                    null,
                    null,
                    Collections.singletonMap(
                            ParameterKey.CUSTOM_1,
                            completed
                                    ? "completed"
                                    : "skipped"
                    )
            );
        } catch (Throwable e) {
            manager.logger.error("Failed to handle Unity ad show event", e);
        }
        return null;
    }
}
