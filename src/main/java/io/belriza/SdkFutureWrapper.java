package io.belriza;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Adapts a plain Future to AsyncFuture, with blocking get() and coroutine-style await methods.
 */
public final class SdkFutureWrapper implements AsyncFuture {
    private final Future future;
    private final Sdk sdk;

    public SdkFutureWrapper(Future future, Sdk sdk) {
        this.future = future;
        this.sdk = sdk;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public void registerPromiseCallback(Promise promise) {
        // Completion is bridged through the SDK, which feeds the future's outcome into the
        // promise.
        sdk.toPromise(future, promise);
    }

    @Override
    public Object get() {
        try {
            return future.get();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws TimeoutException {
        try {
            return future.get(timeout, unit);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object await(bc.d_2 uninterceptedCompletion) {
        class AwaitLambda extends dc.i_2 implements ic.p_2 {
            AwaitLambda(bc.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(rc.a0_2 coroutineScope, bc.d_2 completion) {
                return ((AwaitLambda) create(coroutineScope, completion)).invokeSuspend(xb.j_2.a);
            }

            @Override
            public final bc.d_2 create(Object value, bc.d_2 completion) {
                return new AwaitLambda(completion);
            }

            /**
             * The blocking get runs inside the dispatched coroutine rather than on the caller's
             * thread.
             */
            @Override
            public final Object invokeSuspend(Object $result) {
                gb.x.t($result);
                return SdkFutureWrapper.this.get();
            }
        }

        // Runs the lambda on the rc.m0_2.b dispatcher and suspends until it finishes.
        return rc.e_2.f(rc.m0_2.b, new AwaitLambda(null), uninterceptedCompletion);
    }

    @Override
    public Object awaitOrNull(long timeout, TimeUnit timeUnit, bc.d_2 uninterceptedCompletion) {
        class AwaitOrNullLambda extends dc.i_2 implements ic.p_2 {
            AwaitOrNullLambda(long timeout, TimeUnit timeUnit, bc.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(rc.a0_2 coroutineScope, bc.d_2 completion) {
                return ((AwaitOrNullLambda) create(coroutineScope, completion)).invokeSuspend(xb.j_2.a);
            }

            @Override
            public final bc.d_2 create(Object value, bc.d_2 completion) {
                return new AwaitOrNullLambda(timeout, timeUnit, completion);
            }

            /**
             * A timeout yields null instead of an exception; other failures still propagate.
             */
            @Override
            public final Object invokeSuspend(Object $result) {
                gb.x.t($result);
                try {
                    return SdkFutureWrapper.this.get(timeout, timeUnit);
                } catch (TimeoutException e) {
                    return null;
                }
            }
        }

        return rc.e_2.f(rc.m0_2.b, new AwaitOrNullLambda(timeout, timeUnit, null), uninterceptedCompletion);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
