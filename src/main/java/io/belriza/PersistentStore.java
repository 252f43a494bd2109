package io.belriza;

import android.content.Context;

import io.belriza.core.UuidProvider;

import java.util.UUID;

/**
 * A value kept per install id in its own preferences file, so a new install id starts empty.
 */
public abstract class PersistentStore {
    public abstract String getStoreName();

    public final String load(Context context) {
        // This reads the value under the current install id.
        return load(context, UuidProvider.getInstallId(context));
    }

    public final String load(Context context, UUID installId) {
        // The key is the install id's string. Null means nothing was saved for that id.
        return context.getSharedPreferences(getStoreName(), Context.MODE_PRIVATE).getString(installId.toString(), null);
    }

    public final void save(Context context, UUID installId, String value) {
        // apply writes to disk in the background; a load right after still sees the value in
        // memory.
        context.getSharedPreferences(getStoreName(), Context.MODE_PRIVATE).edit().putString(installId.toString(), value).apply();
    }
}
