/*
 * Function reference that builds an ExoPlayer DatabaseProvider for a given Context, backed by a
 * new ExoplayerDbHelper on each call.
 */
package app.ads2;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseProviderFactory extends FunctionReferenceImpl implements Function1 {
    public static final DatabaseProviderFactory INSTANCE = new DatabaseProviderFactory();

    public DatabaseProviderFactory() {
        // Registers the name and JVM signature this reference reports: it takes a Context and
        // returns a DatabaseProvider.
        super(1, DatabaseProviderFactory.class, "databaseProvider", "databaseProvider(Landroid/content/Context;)Lcom/google/android/exoplayer2/database/DatabaseProvider;", 1);
    }

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "p0");
        return new com.google.android.exoplayer2.database.DefaultDatabaseProvider(new ExoplayerDbHelper(context, null, null, 0, 14));
    }
}
