/*
 * Function bound to a receiver that calls its startMediaPlayer on each invoke and returns Unit.
 */
package app.ads2;

public final class StartMediaPlayerAction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public StartMediaPlayerAction(Object obj) {
        // The receiver is stored untyped and cast to MediaPlayerController on each invoke, so a
        // wrong receiver fails only when the action runs.
        super(0, obj, MediaPlayerController.class, "startMediaPlayer", "startMediaPlayer()V", 0);
    }

    @Override
    public Object invoke() {
        ((MediaPlayerController) this.receiver).startMediaPlayer();
        return kotlin.Unit.INSTANCE;
    }
}
