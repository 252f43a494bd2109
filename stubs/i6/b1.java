package i6;

import android.os.Bundle;

/** Stand-in for play-services-base's internal GoogleApiClient classes (not served here; obfuscated in the library, so kept under the names the app calls). Connection callbacks: connected, suspended, failed. */
public interface b1 {
    void c(Bundle bundle);

    void d(int cause, boolean wasClean);

    void e(com.google.android.gms.common.ConnectionResult result);
}
