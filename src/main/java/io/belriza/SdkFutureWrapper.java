/*
 * Adapts a plain Future to the SDK's AsyncFuture and ReadOnlyEvent types. Cancellation and status
 * calls pass straight through to the wrapped future, and promise callbacks are handed to
 * Sdk.toPromise together with that future. get rethrows whatever the future throws without
 * declaring it. await and awaitOrNull run that blocking get on the coroutine IO dispatcher, so the
 * calling coroutine suspends instead of blocking its thread, and awaitOrNull turns a timeout into
 * a null result.
 */
package io.belriza;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SdkFutureWrapper implements AsyncFuture, io.belriza.core.ReadOnlyEvent {
    /**
     * The wrapped future; every blocking and status call goes to it.
     */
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
        // The Sdk decides how and on which thread the future's outcome reaches the promise.
        sdk.toPromise(future, promise);
    }

    @Override
    public Object get() {
        try {
            // Any Throwable, such as ExecutionException, InterruptedException or
            // CancellationException, is rethrown unchanged without a throws clause.
            return future.get();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws TimeoutException {
        try {
            // Only TimeoutException is declared; every other failure leaves unchecked, as in
            // get().
            return future.get(timeout, unit);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object await(kotlin.coroutines.Continuation uninterceptedCompletion) {
        // Local suspend lambda: invoke builds a fresh instance through create and runs
        // invokeSuspend with Unit as the resumed result.
        class AwaitLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation, Object> {
            AwaitLambda(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation completion) {
                return ((AwaitLambda) create(coroutineScope, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
                return new AwaitLambda(completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                // A failed resumed result is rethrown before any waiting starts.
                kotlin.ResultKt.throwOnFailure($result);
                // Blocks an IO thread, not the caller's, until the future finishes; its failures
                // reach the awaiting coroutine.
                return SdkFutureWrapper.this.get();
            }
        }

        // Runs the lambda on the IO dispatcher and suspends until it finishes.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new AwaitLambda(null), uninterceptedCompletion);
    }

    @Override
    public Object awaitOrNull(long timeout, TimeUnit timeUnit, kotlin.coroutines.Continuation uninterceptedCompletion) {
        class AwaitOrNullLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation, Object> {
            /**
             * The timeout actually applied is the one captured from the enclosing awaitOrNull
             * call.
             */
            AwaitOrNullLambda(long timeout, TimeUnit timeUnit, kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation completion) {
                return ((AwaitOrNullLambda) create(coroutineScope, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
                return new AwaitOrNullLambda(timeout, timeUnit, completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                kotlin.ResultKt.throwOnFailure($result);
                try {
                    // Null comes back both on timeout and when the future's own value is null, so
                    // callers cannot tell the two apart; other failures propagate.
                    return SdkFutureWrapper.this.get(timeout, timeUnit);
                } catch (TimeoutException e) {
                    return null;
                }
            }
        }

        // Same scheduling as await: the caller suspends until the IO thread returns a value or
        // null.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new AwaitOrNullLambda(timeout, timeUnit, null), uninterceptedCompletion);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast performs no check, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
