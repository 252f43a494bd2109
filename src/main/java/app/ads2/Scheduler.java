/*
 * Queues no-argument actions to run, either as soon as possible or after the given delay.
 */
package app.ads2;

public interface Scheduler {
    void post(kotlin.jvm.functions.Function0<kotlin.Unit> action);

    void postDelayed(long delay, kotlin.jvm.functions.Function0<kotlin.Unit> action);
}
