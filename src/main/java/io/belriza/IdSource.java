package io.belriza;

import android.content.Context;
import android.provider.Settings;

/**
 * Where the raw device id that DeviceIdProvider hashes comes from.
 */
public enum IdSource {
    DEFAULT;

    public String fromContext(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
