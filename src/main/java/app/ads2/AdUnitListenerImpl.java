package app.ads2;

import android.os.Handler;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.RewardedCallback;

/**
 * Passes an ad unit's outcome to the app's callback, on the handler its provider gives.
 */
public class AdUnitListenerImpl implements AdUnitListener {
    public final HandlerProvider handlerProvider;
    /**
     * The app's callback, kept together with the ad it reports on.
     */
    public final RewardedCallback callback;
    public final Ad ad;

    /**
     * Keeps the provider rather than a Handler, so no handler is fetched while constructing.
     */
    public AdUnitListenerImpl(HandlerProvider handlerProvider, RewardedCallback callback, Ad ad) {
        this.handlerProvider = handlerProvider;
        this.callback = callback;
        this.ad = ad;
    }

    /** Gives the handler the app's callbacks run on. */
    public interface HandlerProvider {
        Handler getHandler();
    }
}
