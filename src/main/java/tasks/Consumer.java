package tasks;

/** A callback that takes the task's result; failures go to its lifecycle. */
public abstract class Consumer implements ThreadCallback {
    /**
     * This is public and is set by the caller. accept never touches it.
     */
    public Lifecycle lifecycle;

    public abstract void accept(Object result);
}
