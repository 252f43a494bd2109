/*
 * Callback receiving an executor's RejectedExecutionException when a task is refused.
 */
package io.belriza;

import java.util.concurrent.RejectedExecutionException;

public interface RejectionListener {
    void onRejected(RejectedExecutionException e);
}
