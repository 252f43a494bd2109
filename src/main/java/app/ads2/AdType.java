package app.ads2;

/**
 * The kind of ad: Static (interstitial) or Rewarded; VIDEO names the video media type that
 * sessions are compared with.
 */
public class AdType {
    /**
     * VIDEO is a plain AdType, neither Static nor Rewarded.
     */
    public static final AdType VIDEO = new AdType("video");

    public final String value;

    public AdType(String value) {
        this.value = value;
    }

    public static final class Static extends AdType {
        /**
         * The private constructor makes this the only Static, so a reference comparison identifies
         * it.
         */
        public static final Static INSTANCE = new Static();

        private Static() {
            super("static");
        }
    }

    public static final class Rewarded extends AdType {
        public static final Rewarded INSTANCE = new Rewarded();

        private Rewarded() {
            super("rewarded");
        }
    }
}
