package telemetry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Default thread pool executor for background tasks.
 */
public class DefaultExecutors implements ExecutorFactory {
  public static final ExecutorService ioExecutor;
  public static final ExecutorService diskExecutor;
  public static final ExecutorService mainExecutor;

  /*
   * Gets the number of available cores
   * (not always the same as the maximum number of cores)
   */
  static {
    // Sizes the io and scheduled pools to the number of available cores.
    final int processors =  Runtime.getRuntime().availableProcessors();
    ioExecutor = Executors.newFixedThreadPool(processors, new NamedThreadFactory("io"));
    diskExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("diskIO"));
    // This scheduled pool is created but never stored.
    Executors.newScheduledThreadPool(processors,
            new NamedThreadFactory("scheduled"));
    // Runs MAIN work through UserProfile.
    mainExecutor = new UserProfile();
  }
}
