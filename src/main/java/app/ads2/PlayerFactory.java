package app.ads2;

import java.util.Objects;

import ads.Preconditions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new player on every call and attaches the listener before returning it.
 */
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
        b4.q_2.b_2 builder = new b4.q_2.b_2(this.config.context);
        f5.t_2.a_2 mediaSourceFactory = this.config.mediaSourceFactory.invoke();
        // The builder rejects changes once r is set, so both factories must be set before r
        // becomes true.
        Preconditions.checkState(!builder.r);
        Objects.requireNonNull(mediaSourceFactory);
        builder.d = new b4.w_2(mediaSourceFactory);
        b4.o0_2 rendererFactory = this.config.rendererFactory.invoke();
        Preconditions.checkState(!builder.r);
        Objects.requireNonNull(rendererFactory);
        builder.f = new b4.v_2(rendererFactory);
        Preconditions.checkState(!builder.r);
        builder.r = true;
        b4.e0_2 player = new b4.e0_2(builder, null);
        PlayerListener impl = this.listener;
        v5.n_2<b4.i1_2.d_2> listeners = player.k;
        Objects.requireNonNull(impl);
        listeners.a(impl);
        return player;
    }
}
