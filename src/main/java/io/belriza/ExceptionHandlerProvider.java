package io.belriza;

/**
 * Gives the uncaught exception handler new SDK threads get.
 */
public interface ExceptionHandlerProvider {
    /**
     * Each new SDK thread gets the handler returned here.
     */
    Thread.UncaughtExceptionHandler getUncaughtExceptionHandler();
}
