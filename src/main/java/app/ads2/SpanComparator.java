package app.ads2;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Comparator that delegates every call to CacheSpanOrder.
 */
public final class SpanComparator implements Comparator {

    // The given function is not kept; ordering always uses CacheSpanOrder.
    public SpanComparator(Function2 function) {
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Number)CacheSpanOrder.INSTANCE.invoke(first, second)).intValue();
    }
}
