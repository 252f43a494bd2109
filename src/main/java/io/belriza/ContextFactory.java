/*
 * Single-method factory that builds a SuspendAction from an Android Context.
 */
package io.belriza;

import android.content.Context;

import io.belriza.core.SuspendAction;

public interface ContextFactory {
    SuspendAction createStorage(Context context);
}
