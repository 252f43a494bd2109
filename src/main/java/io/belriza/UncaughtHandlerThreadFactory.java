/*
 * Wraps another thread factory so that every thread it creates gets an uncaught-exception handler
 * before it is returned.
 */
package io.belriza;

import java.util.concurrent.ThreadFactory;

public final class UncaughtHandlerThreadFactory implements ThreadFactory {
  public final ThreadFactory delegate;
  public final ExceptionHandlerProvider exceptionHandlerProvider;

  public UncaughtHandlerThreadFactory(
      ThreadFactory delegate,
      ExceptionHandlerProvider exceptionHandlerProvider
  ) {
    this.delegate = delegate;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public final Thread newThread(Runnable r) {
    ThreadFactory delegate = this.delegate;
    ExceptionHandlerProvider exceptionHandlerProvider = this.exceptionHandlerProvider;
    Thread thread = delegate.newThread(r);
    // The provider is asked again for each new thread, so a handler it changes applies to threads
    // created after that change. The thread is not started here.
    thread.setUncaughtExceptionHandler(exceptionHandlerProvider.getUncaughtExceptionHandler());
    return thread;
  }
}
