package app.ads2;

import android.content.Context;

import java.util.concurrent.Executors;

/**
 * Builds the pool object from five arguments: context, database provider, cache, HTTP factory and
 * listener.
 */
public final class FixedPoolFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function5 {
    public static final FixedPoolFactory instance = new FixedPoolFactory();

    @Override
    public Object h(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Context context = (Context) obj;
        e4.b_2 databaseProvider = (e4.b_2) obj2;
        u5.a_2 cache = (u5.a_2) obj3;
        t5.x.b_2 httpFactory = (t5.x.b_2) obj4;
        d5.f_2.d_2 listener = (d5.f_2.d_2) obj5;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseProvider, "dp");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cache, "ca");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpFactory, "hf");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "l");

        // The pool gets a fixed pool of two worker threads.
        d5.f_2 pool
                = new d5.f_2(
                context,
                databaseProvider,
                cache,
                httpFactory,
                Executors.newFixedThreadPool(2)
        );

        // Sets field j to 1 only when it differs, counting the change in f and posting message 4
        // to its handler.
        if (pool.j != 1) {
            pool.j = 1;
            pool.f++;
            pool.c.obtainMessage(4, 1, 0).sendToTarget();
        }

        // The listener is added after the state change, so it does not receive that message.
        pool.e.add(listener);
        return pool;
    }

    public FixedPoolFactory() {
        super(5);
    }
}
