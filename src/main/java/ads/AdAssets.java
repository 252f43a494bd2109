package ads;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

/** The images, buttons and sound control of a full-screen ad, for both orientations. */
public final class AdAssets {
    public Image closeIcon;
    /**
     * Starts at (0, 0), and the button lists start empty rather than null, so callers can add to
     * them without checking.
     */
    public Point closeOffset = new Point();
    public Image landscapeBackground;
    public Image portraitBackground;
    public Image landscapeFrame;
    public Image portraitFrame;
    public ArrayList<AdButton> landscapeButtons = new ArrayList<>();
    public ArrayList<AdButton> portraitButtons = new ArrayList<>();
    /**
     * Null until set, like the image fields.
     */
    public Sound sound;

    /** A loaded image. */
    public static final class Image {
        public Bitmap bitmap;
    }

    /** The mute button: its icon and where it sits in each orientation. */
    public static final class Sound {
        public Image icon;
        public Point landscapePosition;
        public Point portraitPosition;
    }
}
