package io.belriza;

import app.functions.a_2;

/**
 * Supplies the lazy holder in CustomUserIdStore with a new store instance.
 */
public final class CustomUserIdStoreFactory extends jc.j_2 implements a_2 {
    public static final CustomUserIdStoreFactory instance = new CustomUserIdStoreFactory();

    public CustomUserIdStoreFactory() {
        super(0);
    }

    @Override
    public final CustomUserIdStore invoke() {
        return new CustomUserIdStore();
    }
}
