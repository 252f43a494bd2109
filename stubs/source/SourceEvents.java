// Stands in for a media-source listener of the ExoPlayer copy inside the AppLovin SDK (not served
// here): the merged lambda class names it, but none of its calls are left, so it is a name only.
package source;

public class SourceEvents {
    public interface Listener {
    }
}
