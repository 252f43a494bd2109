/*
 * Comparison function for cache spans that orders them by last-touch timestamp, oldest first. When
 * the timestamps match it falls back to the spans' own compareTo. SpanComparator delegates to its
 * shared INSTANCE.
 */
package app.ads2;

import kotlin.jvm.functions.Function2;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CacheSpanOrder extends FunctionReferenceImpl implements Function2 {
    public static final CacheSpanOrder INSTANCE = new CacheSpanOrder();

    public CacheSpanOrder() {
        super(2, CacheSpanOrder.class, "compare", "compare(Lcom/google/android/exoplayer2/upstream/cache/CacheSpan;Lcom/google/android/exoplayer2/upstream/cache/CacheSpan;)I", 1);
    }

    @Override
    public Object invoke(Object first, Object second) {
        CacheSpan span = (CacheSpan)first;
        CacheSpan other = (CacheSpan)second;
        Intrinsics.checkNotNullParameter(span, "p0");
        Intrinsics.checkNotNullParameter(other, "p1");
        long spanValue = span.lastTouchTimestamp;
        long otherValue = other.lastTouchTimestamp;
        // Equal timestamps defer to CacheSpan.compareTo; otherwise only the sign is returned, so
        // 100 against 250 gives -1 and the long difference is never cast to int.
        return spanValue - otherValue == 0L ? span.compareTo(other) : spanValue < otherValue ? -1 : 1;
    }
}
