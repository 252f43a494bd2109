package app.ads2;

/**
 * Runs a pending load's completion callback on the executor it is given to.
 */
public final class CompletionTask implements Runnable {
    public final CompletionCallback callback;
    public final boolean success;
    public final int durationMillis;
    public final int sequence;

    public CompletionTask(CompletionCallback callback, boolean success, int durationMillis, int sequence) {
        this.callback = callback;
        this.success = success;
        this.durationMillis = durationMillis;
        this.sequence = sequence;
    }

    /**
     * The values are fixed at construction, so the callback gets the outcome as it was when the
     * task was made.
     */
    @Override
    public void run() {
        callback.onComplete(success, durationMillis, sequence);
    }
}
