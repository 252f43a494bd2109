package io.belriza;

import q6.a_2;

/**
 * Local store for the custom user ID, served through a lazily created shared instance.
 */
public final class CustomUserIdStore extends LocalStore {
    @Override
    public String getStoreName() {
        return "belriza-attribution-custom-user-id-store";
    }

    public static final CompanionHelper Companion = new CompanionHelper(null);
    // Lazily created single instance
    private static final xb.c_2 instanceHolder = a_2.u(
            CustomUserIdStoreFactory.instance
    );
    public static final class CompanionHelper {
        private CompanionHelper() {}
        public CompanionHelper(jc.e_2 defaultConstructorMarker) {
            this();
        }

        /**
         * Callers receive the same holder-managed instance every time.
         */
        private final CustomUserIdStore getInstanceFromHolder() {
            return (CustomUserIdStore) CustomUserIdStore.getInstanceHolder().getValue();
        }

        public final CustomUserIdStore getInstance() {
            return getInstanceFromHolder();
        }
    }

    public static final xb.c_2 getInstanceHolder() {
        return instanceHolder;
    }

    public static final CustomUserIdStore getInstance() {
        return Companion.getInstance();
    }
}
