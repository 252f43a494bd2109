package app.tapjoy;

import android.content.Context;

/** The owner of a connect call: the SDK core, which holds the app context. */
public final class ConnectContext {
    public final Core outer;

    public ConnectContext(Core outer) {
        this.outer = outer;
    }

    public static final class Core {
        /**
         * Callers reach the app context as outer.context.
         */
        public final Context context;

        public Core(Context context) {
            this.context = context;
        }
    }
}
