package app.ads;

public class ModuleStopTask implements Runnable {
    public final com.adcolony.sdk.e_2 host;

    public ModuleStopTask(com.adcolony.sdk.e_2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Delegates the stop to the host's component.
        host.a_7.a();
    }
}
