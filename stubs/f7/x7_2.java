package f7;

import android.os.Bundle;

/** Stand-in for play-services-measurement's internal classes (not served here; obfuscated in the library, so kept under the names the app calls). The listener that logs an error event. */
public interface x7_2 {
    void b(String name, String message, Bundle bundle);
}
