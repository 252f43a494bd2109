/*
 * Stops the host controller's component when run; it keeps no other state.
 */
package app.ads;

public class ModuleStopTask implements Runnable {
    public final AdController host;

    public ModuleStopTask(AdController host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.component.stop();
    }
}
