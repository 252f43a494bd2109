/*
 * Adapts a two-argument Kotlin function to Java's BiConsumer interface.
 */
package app.ui;

import java.util.function.BiConsumer;
import kotlin.jvm.functions.Function2;

public final class PairConsumer implements BiConsumer {
    public final Function2 function;

    /**
     * Passes both arguments through in order and discards the function's return value.
     */
    @Override
    public final void accept(Object first, Object second) {
        Function2 function2 = this.function;
        function2.invoke(first, second);
    }

    public PairConsumer(Function2 function2) {
        this.function = function2;
    }
}
