/*
 * Implements PlacementEvents by handing each callback to a delegate through an executor chosen
 * when the dispatcher is built. Each of the four event methods wraps its arguments in a Runnable
 * and enqueues it, so the delegate runs through the executor rather than on the caller's stack.
 * NO_OP is built with the byte constructor, which leaves both fields null, and it overrides every
 * event to do nothing.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

public class MainThreadDispatcher implements PlacementEvents {
  /**
   * Every event method is overridden because the byte constructor leaves delegate and executor
   * null, and the inherited versions use both.
   */
  public static final MainThreadDispatcher NO_OP = new MainThreadDispatcher((byte) 0) {
    @Override public void onPlacementShown(String placement, String kind, ResultCallback callback) { }
    @Override public void onPlacementResult(String placement, ResultCallback callback) { }
    @Override public void onPlacementSkipped(String placement) { }
    @Override public void onPlacementClosed(String placement) { }
  };

  public final PlacementEvents delegate;
  public final RunnableExecutor executor;

  public MainThreadDispatcher(byte unused) {
    delegate = null;
    executor = null;
  }

  /**
   * The executor follows the constructing thread. A thread on the main looper uses the shared main
   * handler, and one on another looper gets a handler on that looper. A thread without a looper
   * uses ThreadPolicy's main executor when it is the recorded main thread, and otherwise falls
   * back to the main handler.
   */
  public MainThreadDispatcher(final PlacementEvents delegate) {
    this.delegate = delegate;

    Handler mainHandler = null;
    Looper looper = Looper.myLooper();
    if (looper != null) {
      if (looper == Looper.getMainLooper()) {
        mainHandler = Logger2.mainHandler();
      } else {
        // Rare case. Setup a new handler with a provided looper.
        mainHandler = new Handler(looper);
      }
    }

    if (mainHandler != null) {
      executor = new HandlerExecutor(mainHandler);
      mainHandler.getLooper();
    } else {
      if (Thread.currentThread() == ThreadPolicy.mainThreadLocal.get()) {
        executor = ThreadPolicy.mainExecutor;
      } else {
        // All else failed, try the default main looper.
        executor = new HandlerExecutor(Logger2.mainHandler());
      }
    }
  }

  @Override
  public void onPlacementShown(final String placement, final String content, final ResultCallback callback) {
    // The arguments are final so the Runnable can read them when the executor runs it, which may
    // be after this method has returned.
    executor.enqueue(new Runnable() {
      @Override
      public void run() {
        delegate.onPlacementShown(placement, content, callback);
      }
    });
  }

  @Override
  public void onPlacementResult(final String placement, final ResultCallback callback) {
    executor.enqueue(new Runnable() {
      @Override
      public void run() {
        delegate.onPlacementResult(placement, callback);
      }
    });
  }

  @Override
  public void onPlacementSkipped(final String placement) {
    executor.enqueue(new Runnable() {
      @Override
      public void run() {
        delegate.onPlacementSkipped(placement);
      }
    });
  }

  @Override
  public void onPlacementClosed(final String placement) {
    executor.enqueue(new Runnable() {
      @Override
      public void run() {
        delegate.onPlacementClosed(placement);
      }
    });
  }

}
