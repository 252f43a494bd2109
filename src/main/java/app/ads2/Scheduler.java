package app.ads2;

/**
 * Runs actions either as soon as possible or after a delay.
 */
public interface Scheduler {
    void post(ic.a_2<xb.j_2> action);

    void postDelayed(long delay, ic.a_2<xb.j_2> action);
}
