package app.ads2;

/**
 * The volume the ads play at, shared by the observers that watch it.
 */
public interface VolumeState {
}
