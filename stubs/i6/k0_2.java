package i6;

/** Stand-in for play-services-base's internal GoogleApiClient classes (not served here; obfuscated in the library, so kept under the names the app calls). The client, holding its current connection. */
public class k0_2 {
    public d1_2 f;
}
