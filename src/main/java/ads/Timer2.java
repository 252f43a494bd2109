/*
 * Times named spans per thread and hands finished ones to a reporter. Each thread has its own
 * name-to-Span map; endSpan takes a span out and stops its clock, and submit queues a report only
 * when enabled is true, instance is set and the name is not excluded.
 */
package ads;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class Timer2 {
    public static volatile boolean enabled = false;
    public static Set<String> excludedNames = null;
    public static Timer2 instance;
    /**
     * Each thread lazily gets its own HashMap, so a span stored on one thread is invisible to
     * endSpan on another.
     */
    public static final ThreadLocal<Map<String, Span>> spans = new ThreadLocal<Map<String, Span>>() {
        public final Map<String, Span> initialValue() {
            return new HashMap<>();
        }
    };

    public static final class Span {
        public final Map<String, Long> durations = new HashMap();
        public final String name;
        public final TreeMap<String, Object> params = new TreeMap();
        public volatile long startTime;

        /**
         * Reads the elapsed-since-boot clock; if that throws NullPointerException, startTime
         * becomes -1 and end later records no duration.
         */
        public final Span markStart() {
            try {
                this.startTime = SystemClock.elapsedRealtime();
            } catch (NullPointerException e) {
                this.startTime = -1;
            }
            return this;
        }

        /**
         * params is a TreeMap, so keys stay sorted and a null key makes putAll throw
         * NullPointerException; a null map is ignored.
         */
        public final Span addParams(Map<String, Object> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        /**
         * Stores now minus startTime under spent_time, so a start at 1000 and an end at 1250
         * records 250.
         */
        public final Span end() {
            long startTime = this.startTime;
            if (startTime != -1) {
                try {
                    this.durations.put("spent_time", Long.valueOf(SystemClock.elapsedRealtime() - startTime));
                } catch (NullPointerException e) {
                }
            }
            return this;
        }

        public final void submit() {
            String spanName = this.name;
            // Params are serialised only when present, and durations are copied into a new map so
            // later changes to this span do not reach the queued job.
            String serializedParams = this.params.size() > 0 ? Leaderboard.serialize(this.params) : null;
            Map hashMap;
            if (this.durations.size() > 0) {
                Map map = this.durations;
                hashMap = new HashMap(map);
            } else {
                hashMap = null;
            }
            Set<String> excluded = excludedNames;
            // A null excludedNames set excludes nothing.
            if (excluded == null || !excluded.contains(spanName)) {
                Timer2 timer2;
                if (enabled) {
                    timer2 = instance;
                    if (timer2 != null) {
                        long currentTime = Clock.now();
                        Reporter reporter = (Reporter) timer2;
                        try {
                            // Any Throwable from the executor, such as a rejected job, is
                            // swallowed and the span is dropped.
                            reporter.executor.execute(reporter.new ReportJob(3, currentTime, spanName, serializedParams, hashMap));
                        } catch (Throwable th) {
                            return;
                        }
                    }
                }
            }
        }

        public Span(String name) {
            this.name = name;
        }
    }

    public abstract void record(long j);

    /**
     * Returns the removed span after ending it, or a fresh unstarted Span with no durations when
     * this thread holds none under that name.
     */
    public static Span endSpan(String name) {
        Span span = spans.get().remove(name);
        if (span != null) {
            return span.end();
        }
        return new Span(name);
    }

    /**
     * Removes without ending, so no spent_time is recorded.
     */
    public static Span removeSpan(String name) {
        return spans.get().remove(name);
    }
}
