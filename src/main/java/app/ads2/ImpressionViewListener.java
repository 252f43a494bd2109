/*
 * Declares the view-side operations the impression code calls on an ad view: visibility and pause
 * state, muting, OM enabling, showing and closing, error reporting, and attaching to a container.
 */
package app.ads2;

import android.view.ViewGroup;
import callbacks.Callback;
import com.chartboost.sdk.view.CBImpressionActivity;

/**
 * The view side of an impression: showing, pausing, muting and closing it, and its errors.
 */
public interface ImpressionViewListener {
    void setPaused(boolean paused);

    void setVisible(boolean visible);

    void onShow();

    void setMuted(boolean muted);

    void setOmidEnabled(boolean omidEnabled);

    boolean isShowing();

    boolean isVideo();

    boolean isClosable();

    void resume();

    void close();

    void onClosed();

    void pause();

    void onError(Callback.AdError adError);

    /**
     * Receives the impression's lifecycle state together with the activity it is shown in.
     */
    void bindActivity(ImpressionState state, CBImpressionActivity activity);

    void onDisplayed();

    void attach(ViewGroup viewGroup);

    boolean isReady();

    ViewGroup getContainer();
}
