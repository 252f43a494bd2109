// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members telemetry/ calls.
package io.adjoe.sdk;

import android.os.Environment;
import android.os.StatFs;

/** Device storage figures. */
public class DeviceStats {
    public static Long getFreeStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
