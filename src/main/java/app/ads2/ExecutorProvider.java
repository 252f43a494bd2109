/*
 * Supplies a general executor and a scheduled one for background or delayed work.
 */
package app.ads2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public interface ExecutorProvider {
 ExecutorService getExecutorService();

 ScheduledExecutorService getScheduledExecutorService();
}
