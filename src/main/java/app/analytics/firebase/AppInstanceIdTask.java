/*
 * Callable that reaches the analytics core through FirebaseAnalytics.zza, posts an AnalyticsTask
 * with 1 to its executor and blocks for the resulting string.
 */
package app.analytics.firebase;

import measurement.AnalyticsCore;
import measurement.AnalyticsTask;
import measurement.BlockingResult;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdTask implements Callable {
	public final FirebaseAnalytics analytics;

	public AppInstanceIdTask(final FirebaseAnalytics analytics) {
		this.analytics = analytics;
	}

	@Override public final Object call() throws Exception {
		final AnalyticsCore core = FirebaseAnalytics.zza(analytics);
		final BlockingResult result = new BlockingResult();

		core.executor.execute(new AnalyticsTask(core, result, 1));
		// 120000 ms is two minutes; call() holds its thread that long when no result arrives.
		return result.awaitString(120000L);
	}
}
