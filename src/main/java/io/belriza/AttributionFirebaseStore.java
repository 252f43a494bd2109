package io.belriza;

import q6.a_2;

/**
 * Attribution store, created lazily as a single shared instance.
 */
public final class AttributionFirebaseStore extends PersistentStore {
    public static final Companion Companion = new Companion(null);
    /**
     * The store is created only on first access and is then shared; getValue always returns that
     * one instance.
     */
    private static final xb.c_2 storeLazy = a_2.u(AttributionFirebaseStoreFactory.INSTANCE);

    public static final xb.c_2 getStoreLazy() {
        return storeLazy;
    }

    /**
     * Returns the shared instance.
     */
    public static final AttributionFirebaseStore instance() {
        return Companion.getInstance();
    }

    @Override
    public String getStoreName() {
        return "belriza-attribution-firebase-store";
    }

    public static final class Companion {
        public Companion(jc.e_2 marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The cast relies on the factory always producing an AttributionFirebaseStore.
         */
        private final AttributionFirebaseStore resolveInstance() {
            return (AttributionFirebaseStore) AttributionFirebaseStore.getStoreLazy().getValue();
        }

        public final AttributionFirebaseStore getInstance() {
            return resolveInstance();
        }
    }
}
