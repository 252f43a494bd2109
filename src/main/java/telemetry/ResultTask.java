/*
 * Runs a prepared task on the current thread and then delivers its outcome, either to a result
 * listener or to an error handler. The kind field selects one of two parallel flows: kind 0 uses
 * ExecutorProvider, ExecutorType, ObjectNotifyAllHandler and CallbackWrapper, and any other kind
 * uses TaskExecutorProvider, ThreadType, TaskFuture and Consumer. In both, delivery is direct when
 * the calling and target thread types are equal and otherwise goes through the target type's
 * executor. Failures delivered on another thread are wrapped in ErrorTask.
 */
package telemetry;

import dispatch.ErrorTask;
import io.adjoe.protection.ProtectionCallback;
import io.adjoe.protection.ProtectionCallbackHolder;

import java.util.Objects;
import java.util.concurrent.FutureTask;

import tasks.Consumer;
import tasks.Lifecycle;
import tasks.TaskExecutorProvider;
import tasks.TaskFuture;
import tasks.ThreadCallback;
import tasks.ThreadType;

public final class ResultTask implements Runnable {
  /**
   * Decides how run casts the untyped fields below; they must match the chosen flow, and the casts
   * happen outside the try, so a mismatch escapes run as ClassCastException.
   */
  public final int kind;
  public final Object executor;
  public final Object task;
  public final Object fromType;
  public final Object toType;
  public final Object callback;

  public ResultTask(Object executor, FutureTask task, Enum fromType, Enum toType, Object cb, int kind) {
    this.kind = kind;
    this.executor = executor;
    this.task = task;
    this.fromType = fromType;
    this.toType = toType;
    this.callback = cb;
  }

  @Override
  public final void run() {
    // kind 0 runs on the SDK executors, any other kind on the protection executors
    switch (kind) {
      case 0: {
        ExecutorProvider provider = (ExecutorProvider) this.executor;
        ObjectNotifyAllHandler handler = (ObjectNotifyAllHandler) this.task;
        ExecutorType callingThread = (ExecutorType) this.fromType;
        ExecutorType targetThread = (ExecutorType) this.toType;
        ResultCallback r = (ResultCallback) this.callback;
        // A null provider throws here, before the task runs and outside the catch, so no callback
        // hears of it.
        Objects.requireNonNull(provider);
        try {
          // The task runs first, so the following get reads a finished result; an error from
          // either step lands in the catch.
          handler.run();
          final Object result = handler.get();
          // With no callback the result is discarded, and in the catch the error is dropped as
          // well.
          if (r != null) {
            // When caller and target thread match, the listener is called directly; otherwise it is
            // called through the target executor.
            if (callingThread == targetThread) {
              CallbackWrapper receiver = (CallbackWrapper) r;
              Result res = (Result) result;
              final ResultListener listener = receiver.listener;
              if (listener != null) {
                listener.onResponse(res);
              }
            } else {
              // The result is captured by the lambda, and the listener is read only when the
              // executor runs it, so a listener cleared in between receives nothing.
              provider.getExecutor(targetThread)
                  .execute(() -> { ResultListener l = ((CallbackWrapper) r).listener; if (l != null) l.onResponse((Result) result); });
            }
          }
        } catch (Exception exc) {
          if (r != null) {
            if (callingThread == targetThread) {
              final ResultListener listener2 = ((CallbackWrapper) r).listener;
              if (listener2 != null) {
                listener2.onError(exc);
              }
            } else {
              // ErrorTask takes the callback and the exception and reports the error on the target
              // executor.
              provider.getExecutor(targetThread).execute(new ErrorTask(r, exc, 10));
            }
          }
        }
        return;
      }
      default: {
        TaskExecutorProvider provider2 = (TaskExecutorProvider) this.executor;
        TaskFuture future = (TaskFuture) this.task;
        ThreadType callingThread2 = (ThreadType) this.fromType;
        ThreadType targetThread2 = (ThreadType) this.toType;
        ThreadCallback callback2 = (ThreadCallback) this.callback;
        Objects.requireNonNull(provider2);
        try {
          // Same order as kind 0: run synchronously here, then read the result.
          future.run();
          Object result2 = future.get();
          if (callback2 != null) {
            if (callingThread2 == targetThread2) {
              ((Consumer) callback2).accept(result2);
            } else {
              provider2.getExecutor(targetThread2).execute(
                  () -> ((Consumer) callback2).accept(result2));
            }
          }
        } catch (Exception e2) {
          if (callback2 != null) {
            if (callingThread2 == targetThread2) {
              // On the same thread the error goes through the consumer's lifecycle, which must be
              // a ProtectionCallbackHolder; a null lifecycle or callback drops the error.
              Lifecycle lifecycle = ((Consumer) callback2).lifecycle;
              if (lifecycle != null) {
                ProtectionCallback protectionCallback = ((ProtectionCallbackHolder) lifecycle).callback;
                if (protectionCallback != null) {
                  protectionCallback.onError(e2);
                }
              }
            } else {
              provider2.getExecutor(targetThread2).execute(new ErrorTask(callback2, e2, 11));
            }
          }
        }
        return;
      }
    }
  }
}
