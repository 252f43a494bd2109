// Stands in for the playback state of the ExoPlayer copy inside the AppLovin SDK (not served here;
// the served ExoPlayer's PlaybackInfo is package-private): only the error the merged lambda reads.
package player;

import com.google.android.exoplayer2.PlaybackException;

public class PlaybackInfo {
    public PlaybackException playbackError;
}
