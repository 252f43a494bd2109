/*
 * Builds a new ExoPlayer on each call from the context and the media-source and renderer factory
 * suppliers in PlayerConfig. It then registers the given listener before returning the player.
 */
package app.ads2;

import java.util.Objects;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.MediaSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerFactory extends Lambda implements Function0 {
    public final PlayerConfig config;
    public final PlayerListener listener;

    public PlayerFactory(PlayerConfig config, PlayerListener listener) {
        super(0);
        this.config = config;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this.config.context);
        // If a supplier returns null, the build stops with a NullPointerException before any
        // player exists.
        MediaSource.Factory mediaSourceFactory = this.config.mediaSourceFactory.invoke();
        // The builder rejects changes once built, so both factories are set before build().
        Objects.requireNonNull(mediaSourceFactory);
        builder.setMediaSourceFactory(mediaSourceFactory);
        RenderersFactory rendererFactory = this.config.rendererFactory.invoke();
        Objects.requireNonNull(rendererFactory);
        builder.setRenderersFactory(rendererFactory);
        ExoPlayer player = builder.build();
        PlayerListener impl = this.listener;
        // A null listener throws here, after the player has been built, so the caller never
        // receives that player.
        Objects.requireNonNull(impl);
        player.addListener(impl);
        return player;
    }
}
