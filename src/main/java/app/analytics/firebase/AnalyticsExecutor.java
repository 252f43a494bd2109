package app.analytics.firebase;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs analytics work on a single worker thread, so tasks execute one at a time in queue order;
 * the thread exits after sitting idle.
 */
public final class AnalyticsExecutor extends ThreadPoolExecutor {

	public AnalyticsExecutor(final TimeUnit timeUnit, final BlockingQueue queue) {

		// No core threads and at most one worker, kept alive for 30 units of timeUnit.
		super(0, 1, 30L, timeUnit, queue);
	}
}
