/*
 * Future whose result is fixed at construction: every await and get call returns that stored value
 * at once, without suspending or blocking. Timeout arguments are ignored apart from a null check
 * on the unit; cancel always returns false and isDone always returns true.
 */
package io.belriza.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import io.belriza.AsyncFuture;
import io.belriza.Promise;

import java.util.concurrent.TimeUnit;

/**
 * Represents an already resolved future.
 *
 * @param result The result of the future.
 */
public final class ResolvedFuture implements AsyncFuture {
  private final Object result;

  public ResolvedFuture(final Object result) {
    this.result = result;
  }

  @Override
  public Object await(final Continuation continuation) {
    return result;
  }

  @Override
  public Object awaitOrNull(final long timeout, final TimeUnit unit,
      final Continuation continuation) {
    return result;
  }

  @Override
  public boolean cancel(final boolean mayInterruptIfRunning) {
    return false;
  }

  @Override
  public Object get() {
    return result;
  }

  @Override
  public Object get(final long timeout, final TimeUnit unit) {
    Intrinsics.checkNotNullParameter(unit, "unit");
    return result;
  }

  @Override
  public boolean isCancelled() {
    return false;
  }

  @Override
  public boolean isDone() {
    return true;
  }

  @Override
  public void registerPromiseCallback(final Promise promise) {
    Intrinsics.checkNotNullParameter(promise, "promise");
    // The promise is resolved with the stored value at once, inside this call, rather than at some
    // later completion.
    promise.resolve(result);
  }
}
