package app.tapjoy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Opens a button's link, with its encoded parameter as the "data" query value. */
public final class ClickHandler {
    public void handle(Activity activity, String url, String data) {
        // Uses & when the link already has a query. So "x?a=1" becomes "x?a=1&data=…", and "x"
        // becomes "x?data=…".
        String full = url + (url.contains("?") ? "&" : "?") + "data=" + data;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(full)));
        } catch (ActivityNotFoundException e) {
            ads.Logger2.log(android.util.Log.WARN, "Tapjoy", "No activity for " + full);
        }
    }
}
