package app.ads;

/** A target that ad message listeners act on. */
public interface ListenerTarget {
}
