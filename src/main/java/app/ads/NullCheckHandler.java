/*
 * Handles a message without reading it; the outcome depends only on the target given at
 * construction.
 */
package app.ads;

import java.util.Objects;

/**
 * Only verifies that the target is set.
 */
public class NullCheckHandler implements MessageHandler {
    public final ListenerTarget target;

    public NullCheckHandler(ListenerTarget target) {
        this.target = target;
    }

    @Override
    public void handle(AdMessage message) {
        // Throws NullPointerException if target is null.
        Objects.requireNonNull(target);
    }
}
