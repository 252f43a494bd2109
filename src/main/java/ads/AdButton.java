package ads;

import android.graphics.Rect;

/** A tappable area of a full-screen ad and what a tap does. */
public final class AdButton {
    public int index;
    /**
     * Starts as an empty rectangle at (0, 0), never null.
     */
    public Rect bounds = new Rect();
    public String trackingKey;
    public String actionKey;
    public String intentUrl;
    public String encodedParam;
    public boolean dismissOnClick;
}
