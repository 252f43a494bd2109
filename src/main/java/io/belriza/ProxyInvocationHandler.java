package io.belriza;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Routes the calls on a proxy that IntegrationManager made: a method with a handler goes to it,
 * any other to the delegate, if there is one. Calls nobody answers return null.
 */
public final class ProxyInvocationHandler implements InvocationHandler {
    public final IntegrationManager manager;
    public final Map<Method, IntegrationManager.ProxyCallback> handlers;
    public final Object delegate;

    public ProxyInvocationHandler(IntegrationManager manager, Map<Method, IntegrationManager.ProxyCallback> handlers,
            Object delegate) {
        this.manager = manager;
        this.handlers = handlers;
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Lookup is by Method identity, so the handler map must hold the Method objects the proxy
        // reports.
        IntegrationManager.ProxyCallback handler = handlers.get(method);
        if (handler != null) {
            // The platform passes null args for methods with no parameters. Handlers always get an
            // array, even an empty one, so they can index args safely.
            return handler.invoke(args == null ? new Object[0] : args);
        }
        if (delegate != null) {
            try {
                return method.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                // The reflection wrapper is stripped, so callers see the delegate's own exception.
                throw e.getCause();
            }
        }
        manager.logger.debug("No handler for proxied " + method.getName());
        // With no handler and no delegate, the call is only logged.
        return null;
    }
}
