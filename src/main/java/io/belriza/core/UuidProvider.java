package io.belriza.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The ids the SDK keeps across starts: the install id, made on first use and replaced by the one
 * attribution answers, and the user id attribution answered last.
 */
public final class UuidProvider {
    private static final String PREFS = "belriza-ids";

    private UuidProvider() {
    }

    /**
     * This is synchronized so that two first callers can't each make and store a different id.
     */
    public static synchronized UUID getInstallId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString("installId", null);
        // A stored value that is not a UUID makes fromString throw IllegalArgumentException.
        if (stored != null) {
            return UUID.fromString(stored);
        }
        UUID installId = UUID.randomUUID();
        // apply() writes to disk later, but the in-memory prefs hold the new id at once, so the
        // next call returns it.
        prefs.edit().putString("installId", installId.toString()).apply();
        return installId;
    }

    /**
     * This is not synchronized, so it can race with a first-time getInstallId. A null id throws
     * here.
     */
    public static void setInstallId(Context context, UUID installId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("installId", installId.toString()).apply();
    }

    public static UUID getStoredUserId(Context context) {
        String stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("userId", null);
        // This is null until setStoredUserId has run once.
        return stored == null ? null : UUID.fromString(stored);
    }

    public static void setStoredUserId(Context context, UUID userId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("userId", userId.toString()).apply();
    }
}
