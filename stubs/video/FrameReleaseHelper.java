// Stands in for the video frame release helper of the ExoPlayer copy inside the AppLovin SDK (not
// served here; the served ExoPlayer keeps its display listener and fields private): the refresh
// fields and the display listener the merged lambda sets them from.
package video;

import android.view.Display;

public class FrameReleaseHelper {
    public long refreshDurationNs;
    public long vsyncOffsetNs;

    public static class DisplayHelper {
        public interface Listener {
            void onDisplayChanged(Display display);
        }
    }
}
