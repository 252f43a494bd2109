/*
 * Produces a new empty TreeSet ordered by a SpanComparator over CacheSpanOrder on each call.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.TreeSet;

public final class SortedSetFactory extends Lambda implements Function0 {
    public static final SortedSetFactory INSTANCE = new SortedSetFactory();

    @Override
    public Object invoke() {
        CacheSpanOrder order = CacheSpanOrder.INSTANCE;
        SpanComparator comparator = new SpanComparator(order);
        // A TreeSet treats elements the comparator ranks as equal as duplicates and keeps only one
        // of them.
        return new TreeSet<>(comparator);
    }

    public SortedSetFactory() {
        super(0);
    }
}
