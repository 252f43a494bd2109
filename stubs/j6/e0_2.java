package j6;

/** Stand-in for play-services-base's internal GoogleApiClient classes (not served here; obfuscated in the library, so kept under the names the app calls). Connection state that the client's event manager asks for. */
public interface e0_2 {
    boolean a();
}
