package app.ads2;

/**
 * Draws an impression: its container holds the view protocol the template talks to.
 */
public class Renderer {
    public final Container container;

    public Renderer(ViewProtocol viewProtocol) {
        // Every renderer gets a new container over the same protocol it was given.
        this.container = new Container(viewProtocol);
    }

    /** The view that holds the ad's web view. */
    public static final class Container {
        public final ViewProtocol viewProtocol;

        public Container(ViewProtocol viewProtocol) {
            this.viewProtocol = viewProtocol;
        }
    }
}
