package app.ads2;

import android.content.Context;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.MediaSource;
import kotlin.jvm.functions.Function0;

/**
 * What a video player is built from: the context and the factories for its media sources and
 * renderers.
 */
public final class PlayerConfig {
    public final Context context;
    /**
     * Given as functions, so the factories are built only when invoked, not when the config is
     * made.
     */
    public final Function0<MediaSource.Factory> mediaSourceFactory;
    public final Function0<RenderersFactory> rendererFactory;

    public PlayerConfig(Context context, Function0<MediaSource.Factory> mediaSourceFactory, Function0<RenderersFactory> rendererFactory) {
        this.context = context;
        this.mediaSourceFactory = mediaSourceFactory;
        this.rendererFactory = rendererFactory;
    }
}
