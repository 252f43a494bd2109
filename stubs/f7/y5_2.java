package f7;

import android.os.Bundle;

/** Stand-in for play-services-measurement's internal classes (not served here; obfuscated in the library, so kept under the names the app calls). The measurement service, which logs an event under an origin. */
public class y5_2 {
    public void o(String origin, String name, Bundle params) {
    }
}
