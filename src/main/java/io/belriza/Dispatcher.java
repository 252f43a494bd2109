/*
 * Runs tasks with a rejection callback and chains promises.
 */
package io.belriza;

public interface Dispatcher {
  void execute(Runnable runnable, RejectionListener rejectionListener);
  Promise chain(Promise promise);
}
