package ads;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The timer that reports finished spans as usage events, off the caller's thread. */
public class Reporter extends Timer2 {
    /**
     * A single thread, so jobs run one at a time in the order they were submitted.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final MetricsReporter metrics;

    public Reporter(MetricsReporter metrics) {
        this.metrics = metrics;
    }

    @Override
    public void record(long time) {
    }

    /** Reports one span: its name, parameters and the durations measured. */
    public final class ReportJob implements Runnable {
        public final int kind;
        public final long time;
        public final String name;
        public final String params;
        public final Map<String, Long> durations;

        public ReportJob(int kind, long time, String name, String params, Map<String, Long> durations) {
            this.kind = kind;
            this.time = time;
            this.name = name;
            this.params = params;
            this.durations = durations;
        }

        @Override
        public void run() {
            // record runs before the report, and both run on the executor's thread rather than the
            // caller's.
            record(time);
            metrics.reportUsage(name, params, 0, time, time, durations);
        }
    }
}
