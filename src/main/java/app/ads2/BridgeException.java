/*
 * Abstract checked exception built only from a Kotlin default-constructor marker; NoCause is a
 * shared singleton subclass passing null.
 */
package app.ads2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BridgeException extends Exception {
    public static final class NoCause extends BridgeException {
        public static final NoCause INSTANCE = new NoCause();

        public NoCause() {
            super(null);
        }
    }

    public BridgeException(DefaultConstructorMarker marker) {
    }
}
