/*
 * Singleton ObjectWaitNanosHandler whose parent is constructed with a null argument.
 */
package app.ads2;

public final class EmptyAction extends ObjectWaitNanosHandler {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(null);
    }
}
