package app;

import android.content.Intent;
import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.talletec.dailywinr.activities.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;
import app.contest.Backend;
import collector.CollectorServer;

/**
 * The start command: runs the app in Robolectric, its host here, as a phone user would.
 *
 * <pre>mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=app.StartApp \
 *     -Dexec.args="tap:modal_confirm_button type:modal_input=ABC123 wait:2000"</pre>
 *
 * It starts the back-end stand-in on 127.0.0.1, points the app's base-URL setting at it and starts
 * MainActivity. It runs the main looper in real time until the screen is idle, then performs the
 * actions given (tap:&lt;view id name&gt;, type:&lt;view id name&gt;=&lt;text&gt;, wait:&lt;ms&gt;), printing the
 * visible texts after each, and saves target/start.png at the end. With -Dads.nofill=true every ad
 * network's stand-in has no fill.
 */
public final class StartApp {

    public static void main(String[] args) throws Exception {
        // The back end starts before the app, so the app's first requests find it.
        Backend.INSTANCE.getServer();
        CollectorServer collector = TestApp.startCollector();
        // Robolectric runs the app in its own class loader, so the actions go over as a property.
        System.setProperty("start.actions", String.join("\n", args));
        // This blocks until Phone has run every action.
        Result result = JUnitCore.runClasses(Phone.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println("== analytics collector: " + collector.attributionRequests.size() + " attribution requests, events:");
        collector.attributionRequests.forEach(request -> System.out.println("  attribution request: " + request));
        // The lock is held so that no batch is added while the list is printed.
        synchronized (collector.eventBatches) {
            collector.eventBatches.forEach(batch -> System.out.println("  " + batch.optJSONArray("events")));
        }
        // The exit code is 0 only when Phone passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The phone: a 720x1280 screen with native graphics. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static final class Phone {

        private MainActivity activity;

        @Test
        public void run() throws Exception {
            // -Dads.nofill=true: every ad network's stand-in has no fill.
            if (Boolean.getBoolean("ads.nofill")) {
                // This must be set before MainActivity starts, or the first ad loads would still
                // fill.
                AppLovinSdk.noFill = IronSource.noFill = UnityAds.noFill = Chartboost.noFill = AdColony.noFill = true;
            }
            // At xhdpi (2x), w360dp-h640dp gives a 720x1280 px screen.
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            runUntilIdle(30_000);
            printScreen("start");
            String actions = System.getProperty("start.actions", "");
            // An empty property splits to [""], which the next line skips.
            for (String action : actions.split("\n")) {
                if (action.isEmpty()) continue;
                if (action.startsWith("tap:")) {
                    TestApp.tap(find(action.substring(4)));
                    runUntilIdle(30_000);
                } else if (action.startsWith("type:")) {
                    // The limit 2 keeps any further "=" in the text: "modal_input=a=b" types
                    // "a=b". Without "=", an empty text is typed.
                    String[] idAndText = action.substring(5).split("=", 2);
                    ((EditText) find(idAndText[0])).setText(idAndText.length > 1 ? idAndText[1] : "");
                    runUntilIdle(30_000);
                } else if (action.startsWith("wait:")) {
                    // wait takes a fixed time, not until idle, so timers due within it fire.
                    runFor(Long.parseLong(action.substring(5)));
                } else {
                    throw new IllegalArgumentException("unknown action " + action);
                }
                // Started activities are drained before printing, so the screen shown is the app's
                // own.
                runStartedActivities();
                printScreen(action);
            }
            saveScreenshot(new File("target/start.png"));
        }

        /** Runs the main looper along with real time, so that Timers and runOnUiThread work. */
        private void runFor(long millis) throws InterruptedException {
            // Each step covers 20 ms of the looper until the wall clock reaches the end.
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                TestApp.step(20);
            }
        }

        /** Runs the main looper until it has had nothing to do for a second and a half. */
        private void runUntilIdle(long maxMillis) throws InterruptedException {
            long start = System.currentTimeMillis();
            long lastBusy = start;
            // Example: work at 0 and 400 ms and none after ends the wait near 1900 ms. It never
            // runs past maxMillis.
            while (System.currentTimeMillis() - lastBusy < 1500 && System.currentTimeMillis() - start < maxMillis) {
                // A step that reports work pushes the idle deadline back.
                if (TestApp.step(20)) lastBusy = System.currentTimeMillis();
            }
        }

        /** The topmost shown view with the id name, in the dialog if one is up, else on the screen. */
        private View find(String idName) {
            // getIdentifier returns 0 for an unknown name, which leads to the throw below.
            int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The dialog is searched first, so its view wins over a view with the same id beneath
            // it.
            View found = id == 0 || dialog == null || !dialog.isShowing() ? null : findShown(dialog.getWindow().getDecorView(), id);
            if (found == null && id != 0) found = findShown(activity.getWindow().getDecorView(), id);
            if (found == null) throw new IllegalArgumentException("no shown view with id " + idName);
            return found;
        }

        private static View findShown(View root, int id) {
            List<View> shown = TestApp.views(root, v -> v.getId() == id && v.isShown());
            // The last match is the topmost one, since later views draw over earlier ones.
            return shown.isEmpty() ? null : shown.get(shown.size() - 1);
        }

        /**
         * Robolectric only records the activities the app starts; the launcher opens each one that
         * is in the app (the stand-in offerwalls), and the user backs out of it at once.
         */
        private void runStartedActivities() throws Exception {
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("== started " + (started.getComponent() != null ? started.getComponent().getClassName() : started.getAction()));
                // Intents without a component are printed but not opened.
                if (started.getComponent() == null) continue;
                // Each activity is set up, then paused, stopped and destroyed, so its callbacks
                // run once.
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Activity.class), started).setup().pause().stop().destroy();
                // Closing one activity may start another, so the loop polls again.
                runUntilIdle(30_000);
            }
        }

        /** Prints each shown view that has text, with its id name. */
        private void printScreen(String after) {
            System.out.println("== screen after " + after);
            print(activity.getWindow().getDecorView());
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  -- dialog:");
                print(dialog.getWindow().getDecorView());
            }
        }

        private void print(View root) {
            for (View view : TestApp.views(root, v -> v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0)) {
                String name = view.getId() == View.NO_ID ? "(no id)" : activity.getResources().getResourceEntryName(view.getId());
                // Newlines become " / " so that each view stays on one output line.
                System.out.println("  " + name + ": " + ((TextView) view).getText().toString().replace("\n", " / "));
            }
        }

        private void saveScreenshot(File file) throws Exception {
            View root = activity.getWindow().getDecorView();
            // The decor view must already be laid out, since a zero width makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // mkdirs creates target/ when it is missing.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== saved " + file.getPath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        }
    }
}
