package i6;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for play-services-base's internal GoogleApiClient classes (not served here; obfuscated in the library, so kept under the names the app calls). The combined client: its lock, the connection hint and result, and the sub-clients. */
public class o_2 {
    public final Lock o = new ReentrantLock();
    public Bundle k;
    public ConnectionResult l;
    public boolean n;
    public d1_2 m;
    public d1_2 g = new d1_2();

    public static void m(o_2 client) {
    }

    public static void l(o_2 client, int cause, boolean wasClean) {
    }
}
