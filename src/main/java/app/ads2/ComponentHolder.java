/*
 * Keeps an AndroidComponent and derives a ToggleOnTask from its renderer on demand. The task is
 * built only the first time toggleOnTask is read, then reused.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentHolder {
    public final AndroidComponent androidComponent;
    public final Lazy toggleOnTask;

    public ComponentHolder(AndroidComponent androidComponent) {
        Intrinsics.checkNotNullParameter(androidComponent, "androidComponent");
        this.androidComponent = androidComponent;
        final class RendererInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The renderer is read when the lazy is first evaluated, not when the holder is
                // constructed.
                return new ToggleOnTask(ComponentHolder.this.androidComponent.getRenderer());
            }

            public RendererInitializer() {
                super(0);
            }
        }
        // Kotlin's lazy() with no mode is synchronized, so concurrent first reads still create a
        // single ToggleOnTask.
        toggleOnTask = LazyKt.lazy(new RendererInitializer());
    }
}
