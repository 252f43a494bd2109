// Stands in for the adjoe SDK's value consumer (not served here): the callback that takes a result.
package tasks;

public abstract class Consumer implements ThreadCallback {
    public abstract void accept(Object value);
}
