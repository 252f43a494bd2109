/*
 * Wraps a two-argument Kotlin function so it can be used wherever a Java BiConsumer is expected.
 */
package app.ui;

import java.util.function.BiConsumer;
import kotlin.jvm.functions.Function2;

public final class PairConsumerAlt implements BiConsumer {
    public final Function2 function;

    /**
     * Forwards both arguments in order; whatever the function returns is dropped.
     */
    @Override
    public final void accept(Object first, Object second) {
        Function2 function2 = this.function;
        function2.invoke(first, second);
    }

    public PairConsumerAlt(Function2 function2) {
        this.function = function2;
    }
}
