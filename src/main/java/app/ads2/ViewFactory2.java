/*
 * Acts as one shared, stateless one-argument Kotlin function. It casts its Object argument to
 * Context, checks it non-null under the label c, and wraps it in a fresh component on every call.
 */
package app.ads2;

import android.content.Context;

/**
 * Creates an AndroidComponent for the given context.
 */
public final class ViewFactory2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ViewFactory2 instance = new ViewFactory2();

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
        return new AndroidComponent(context);
    }

    public ViewFactory2() {
        super(1);
    }
}
