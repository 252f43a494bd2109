package ads;

// Minimalist abstraction for executing runnable task
public interface RunnableExecutor {

    // Accept a task to be enqueued for execution
    boolean enqueue(Runnable runnable);
}
