/*
 * Hands out the shared executors and submits runnables to them, picking the pool by ExecutorType.
 * getExecutor maps by ordinal position: NETWORK to ioExecutor, IO to diskExecutor, MAIN to
 * mainExecutor. submit2 wraps the runnable in an ObjectNotifyAllHandler, queues it and returns
 * that wrapper to the caller.
 */
package telemetry;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class ExecutorProvider {
  public static volatile ExecutorProvider instance;
  public final ExecutorFactory executors = new DefaultExecutors();

  /**
   * Created lazily on the first call.
   */
  public static ExecutorProvider getInstance() {
    if (instance == null) {
      instance = new ExecutorProvider();
    }
    return instance;
  }

  public ExecutorService getExecutor(ExecutorType executorType) {
    // n is the ordinal plus one, so NETWORK gives 1, IO 2 and MAIN 3; any value other than 1 or 3
    // gets the disk executor.
    int n = 1 + executorType.ordinal();
    if (n != 1) {
      if (n != 3) {
        ExecutorFactory executorFactory = this.executors;
        Objects.requireNonNull(executorFactory);
        return ((DefaultExecutors) executorFactory).diskExecutor;
      } else {
        ExecutorFactory executorFactory2 = this.executors;
        Objects.requireNonNull(executorFactory2);
        return ((DefaultExecutors) executorFactory2).mainExecutor;
      }
    }
    ExecutorFactory executorFactory3 = this.executors;
    Objects.requireNonNull(executorFactory3);
    return ((DefaultExecutors) executorFactory3).ioExecutor;
  }

  public ObjectNotifyAllHandler<?> submit2(ExecutorType executor, Runnable runnable) {
    ObjectNotifyAllHandler task = new ObjectNotifyAllHandler<>(runnable);
    this.getExecutor(executor).submit(task);
    return task;
  }
}
