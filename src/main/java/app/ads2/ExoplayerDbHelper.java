/*
 * SQLite open helper whose name and version can fall back to fixed defaults chosen by bits in a
 * mask. Opening the database creates or upgrades it without changing any schema.
 */
package app.ads2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ExoplayerDbHelper extends SQLiteOpenHelper {
    // Bits of defaultsMask select the default name (2) and the default version (8)
    public ExoplayerDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            int defaultsMask) {
        // Example: with defaultsMask 10 (bits 2 and 8), the fixed name and version 1 are used.
        // With mask 0, the caller's name and version are used. A null name throws.
        super(context, checkName((defaultsMask & 2) != 0 ? "chartboost_exoplayer.db" : name), null,
                (defaultsMask & 8) != 0 ? 1 : version);
    }

    private static String checkName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
