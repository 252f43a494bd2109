/*
 * Handles completion of an asynchronous task reached through reflection, using Method objects
 * supplied by the caller, and settles a promise from the outcome. When the task is complete and
 * has a non-null id, the id is stored on the sdk and the promise resolves. When it is complete but
 * has no id, the callback only logs and still resolves with null. An incomplete task, a null from
 * isComplete or getException, or any reflection failure all reach one catch, which logs and
 * rejects with a wrapping RuntimeException.
 */
package io.belriza;

import java.lang.reflect.Method;

public final class FirebaseIdCallback implements IntegrationManager.ProxyCallback {
    public final IntegrationManager manager;
    public final Method isCompleteMethod;
    public final Method getInstanceIdMethod;
    public final PromiseAwaiter promise;
    public final Method getExceptionMethod;

    public FirebaseIdCallback(
            IntegrationManager manager,
            Method isCompleteMethod,
            Method getInstanceIdMethod,
            PromiseAwaiter promise,
            Method getExceptionMethod) {
        this.manager = manager;
        this.isCompleteMethod = isCompleteMethod;
        this.getInstanceIdMethod = getInstanceIdMethod;
        this.promise = promise;
        this.getExceptionMethod = getExceptionMethod;
    }

    @Override
    public final Object invoke(Object[] args) {
        IntegrationManager manager = this.manager;
        Method isCompleteMethod = this.isCompleteMethod;
        Method getInstanceIdMethod = this.getInstanceIdMethod;
        AbstractPromise promise = this.promise;
        Method getExceptionMethod = this.getExceptionMethod;
        try {
            // The first argument is taken as the task; an empty args array throws here and is
            // rejected like any other failure.
            Object task = args[0];
            Boolean isComplete = (Boolean) isCompleteMethod.invoke(task);
            if (isComplete == null) {
                throw new NullPointerException("isComplete returned null");
            }
            if (isComplete) {
                String instanceId = (String) getInstanceIdMethod.invoke(
                        task
                );
                if (instanceId == null) {
                    manager.logger.debug("Integration with Firebase could not be completed as no Firebase app instance id is available");
                } else {
                    manager.logger.debug("Integration with Firebase completed");
                    manager.sdk.setFirebaseAppInstanceId(instanceId);
                }
                promise.resolve(null);
            } else {
                Throwable exception = (Throwable) getExceptionMethod.invoke(task);
                if (exception == null) {
                    throw new NullPointerException("getException returned null");
                }
                // Rethrowing the task's own exception sends it into the catch below, so it becomes
                // the cause of the rejection.
                throw exception;
            }
        } catch (Throwable e) {
            manager.logger.error("Failed to determine Firebase app instance id", e);
            promise.reject(new RuntimeException("Failed to determine Firebase app instance id", e));
        }
        return null;
    }
}
