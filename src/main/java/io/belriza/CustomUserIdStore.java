/*
 * A PersistentStore with a fixed store name. Its single instance is built lazily, the first time
 * getInstance runs, by the kotlin Lazy holder from CustomUserIdStoreFactory. The static
 * getInstance and Companion.getInstance both read that same holder, and kotlin's default lazy mode
 * creates the value at most once even across threads.
 */
package io.belriza;


public final class CustomUserIdStore extends PersistentStore {
    @Override
    public String getStoreName() {
        return "belriza-attribution-custom-user-id-store";
    }

    public static final CompanionHelper Companion = new CompanionHelper(null);
    // Lazily created single instance
    private static final kotlin.Lazy instanceHolder = kotlin.LazyKt.lazy(
            CustomUserIdStoreFactory.instance
    );
    public static final class CompanionHelper {
        private CompanionHelper() {}
        /**
         * The marker argument only gives outside code a way to reach the private constructor; its
         * value is ignored.
         */
        public CompanionHelper(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final CustomUserIdStore getInstanceFromHolder() {
            // The holder yields Object, so the cast restores the store type; the first call runs
            // the factory.
            return (CustomUserIdStore) CustomUserIdStore.getInstanceHolder().getValue();
        }

        public final CustomUserIdStore getInstance() {
            return getInstanceFromHolder();
        }
    }

    public static final kotlin.Lazy getInstanceHolder() {
        return instanceHolder;
    }

    public static final CustomUserIdStore getInstance() {
        return Companion.getInstance();
    }
}
