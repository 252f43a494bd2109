package f7;

/** Stand-in for play-services-measurement's internal classes (not served here; obfuscated in the library, so kept under the names the app calls). Its checks. */
public final class q4_2 {
    public static void j() {
    }
}
