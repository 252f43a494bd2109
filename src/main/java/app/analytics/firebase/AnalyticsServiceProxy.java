/*
 * Implements the internal analytics API on top of one AnalyticsCore. Writes such as setting or
 * clearing conditional properties, the user id and user properties post a task to the core's
 * executor and return at once, and logEvent calls the core directly. Reads create a
 * BlockingResult, hand it to a posted task and then block the calling thread for a fixed time.
 * When nothing arrives in time, most reads fall back to a default (empty list, random id, 25,
 * empty map), while the string getters return whatever awaitString yields.
 */
package app.analytics.firebase;

import measurement.AnalyticsCore;
import measurement.AnalyticsTask;
import measurement.BlockingResult;
import measurement.CodeCopyRestoreTask;
import measurement.EventSource;
import measurement.GenerateEventIdTask;
import measurement.GetAppIdTask;
import measurement.GetAppInstanceIdTask;
import measurement.GetMaxUserPropertiesTask;
import measurement.GetSessionIdTask;
import measurement.GetUserPropertiesTask;
import measurement.LogEventTask;
import measurement.PinCopyRestoreTask;
import measurement.SetConditionalPropertyTask;

import android.os.Bundle;

import measurementapi.AnalyticsInternalApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsServiceProxy implements AnalyticsInternalApi {
	/**
	 * Shared by every method: its executor runs the posted tasks and logEvent calls it directly.
	 */
	public final AnalyticsCore internal;

	public AnalyticsServiceProxy(final AnalyticsCore internal) {
		this.internal = internal;
	}

	@Override public final void setConditionalUserProperty(final Bundle bundle) {
		final AnalyticsCore core = internal;

		// Returns without waiting for the task to run.
		core.executor.execute(new SetConditionalPropertyTask(core, bundle));
	}

	@Override public final List getConditionalUserProperties(final String origin, final String filter) {
		// Waits up to 5 seconds; an empty list when no result arrives.
		final AnalyticsCore core = internal;
		final BlockingResult result = new BlockingResult();

		core.executor.execute(new EventSource(core, origin, filter, result));

		final List properties = (List) BlockingResult.unwrap(result.getArgument(5000L), List.class);
		// A null from unwrap becomes the immutable empty list, so callers never get null here.
		return properties == null ? Collections.emptyList() : properties;
	}

	@Override public final long generateEventId() {
		// Falls back to a random id when no result arrives within 500 ms.
		final AnalyticsCore core = internal;
		final BlockingResult result = new BlockingResult();

		core.executor.execute(new GenerateEventIdTask(core, result, 1));

		final Long eventId = (Long) BlockingResult.unwrap(result.getArgument(500L), Long.class);
		if (eventId == null) {
			// The counter is bumped on the calling thread and added to the random value; e.g. with
			// nextId at 2 the fallback is the random long plus 3.
			++core.nextId;
			// The long addition wraps on overflow, so a fallback id can be negative.
			return new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + core.nextId;
		} else {
			return eventId;
		}
	}

	@Override public final void logEvent(final String origin, final String name, final Bundle params) {
		// No task or wait here; the two true flags and null go to logInternal as given.
		internal.logInternal(origin, name, params, true, true, null);
	}

	@Override public final int getMaxUserProperties(final String origin) {
		// Waits up to 10 seconds; 25 when no result arrives.
		final AnalyticsCore core = internal;
		final BlockingResult result = new BlockingResult();

		core.executor.execute(new GetMaxUserPropertiesTask(core, origin, result));

		final Integer count = (Integer) BlockingResult.unwrap(result.getArgument(10000L), Integer.class);
		// Unboxing only happens for a non-null count, so the 25 default also avoids a
		// NullPointerException.
		return count == null ? 25 : count;
	}

	@Override public final Map getUserProperties(final String origin, final String filter, final boolean flag) {
		// Waits up to 5 seconds for the properties.
		final AnalyticsCore core = internal;
		final BlockingResult result = new BlockingResult();

		core.executor.execute(new GetUserPropertiesTask(core, origin, filter, flag, result));

		final Bundle bundle = result.getArgument(5000L);
		// A missing bundle (timeout) or an empty one both give the immutable empty map.
		if (bundle != null && bundle.size() != 0) {
			// Sized to the whole bundle, but other value types are dropped, so a bundle holding
			// one Long and one Boolean yields a one-entry map.
			final Map properties = new HashMap<>(bundle.size());
			for (final String key : bundle.keySet()) {
				final Object value = bundle.get(key);

				// Allowed entries are double, long and string only.
				if (value instanceof Double || value instanceof Long || value instanceof String) {
					properties.put(key, value);
				}
			}
			return properties;
		} else {
			return Collections.emptyMap();
		}
	}

	@Override public final void setUserId(final String id) {
		// Returns without waiting for the task.
		internal.executor.execute(new PinCopyRestoreTask(internal, id));
	}

	@Override public final void setUserProperty(final String origin, final String name, final Bundle params) {
		// Returns without waiting; origin, name and params go to LogEventTask unchanged.
		internal.executor.execute(new LogEventTask(internal, origin, name, params));
	}

	@Override public final String getAppId() {
		// Waits up to 500 ms for the result.
		final AnalyticsCore core = internal;
		final BlockingResult result = new BlockingResult();

		core.executor.execute(new GetAppIdTask(core, result, 1));
		return result.awaitString(500L);
	}

	@Override public final String getAppInstanceId() {
		// Waits up to 500 ms for the result.
		final AnalyticsCore core = internal;
		final BlockingResult result = new BlockingResult();

		core.executor.execute(new GetAppInstanceIdTask(core, result));
		return result.awaitString(500L);
	}

	@Override public final String getGmpAppId() {
		// Waits up to 500 ms for the result.
		final AnalyticsCore core = internal;
		final BlockingResult result = new BlockingResult();

		// The same AnalyticsTask class that AppInstanceIdTask posts with 1 is posted here with 0.
		core.executor.execute(new AnalyticsTask(core, result, 0));
		return result.awaitString(500L);
	}

	@Override public final String getSessionId() {
		// Waits up to 50 ms for the result.
		final AnalyticsCore core = internal;
		final BlockingResult result = new BlockingResult();

		core.executor.execute(new GetSessionIdTask(core, result));
		return result.awaitString(50L);
	}

	@Override public final void clearConditionalUserProperty(final String name) {
		final AnalyticsCore core = internal;

		// Returns without waiting for the task.
		core.executor.execute(new CodeCopyRestoreTask(core, name));
	}
}
