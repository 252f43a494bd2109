package i6;

/** Stand-in for play-services-base's internal GoogleApiClient classes (not served here; obfuscated in the library, so kept under the names the app calls). A client connection: connected, connecting, and its suspend hook. */
public class d1_2 {
    public boolean connected;

    public boolean c() {
        return connected;
    }

    public boolean k0() {
        return false;
    }

    public void b(int cause) {
    }
}
