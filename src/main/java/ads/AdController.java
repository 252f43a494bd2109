package ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

/** The state of a full-screen ad on show: its dialog, view, item, sound and click handling. */
public final class AdController {
    public Dialog dialog;
    public View adView;
    public HomeFragment fragment;
    public boolean soundMuted;
    public boolean opened;
    public Object dispatcher;
    /**
     * Both are created with the controller and never replaced, so callers may keep references to
     * them.
     */
    public final ClickTracker tracker = new ClickTracker();
    public final Config config = new Config();

    /** Where the ad's clicks are reported. */
    public static final class Config {
        public String target;
    }

    /** Reports a click on a button to the target. */
    public static final class ClickTracker {
        public void track(String target, String key) {
            // Logged at DEBUG, so it shows only while Logger2 logging is on.
            Logger2.log(Log.DEBUG, "Tapjoy", "click " + key + " for " + target);
        }
    }

    /** Told which button of the ad was tapped. */
    public interface ItemCallback {
        void onItemClick(View adView, int index);
    }

    /** The ad layout's listener: the controller, the activity it shows in and the app's callback. */
    public static final class ClickListener implements AdLayout.AdListener {
        public final AdController controller;
        public final Activity activity;
        public final ItemCallback callback;

        /**
         * All three are fixed for the listener's life, so one listener serves one controller and
         * one activity.
         */
        public ClickListener(AdController controller, Activity activity, ItemCallback callback) {
            this.controller = controller;
            this.activity = activity;
            this.callback = callback;
        }
    }
}
