/*
 * Stateless four-argument function, shared as a singleton, that builds a Renderer from
 * dependencies, a config, display parameters and a callback, each argument cast from Object.
 */
package app.ads2;

import app.display.DisplayParams;
import app.render.Renderer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RendererFactory extends Lambda implements kotlin.jvm.functions.Function4 {
    public static final RendererFactory INSTANCE = new RendererFactory();

    public RendererFactory() {
        super(4);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        RendererDependencies dependencies = (RendererDependencies) obj;
        RendererConfig config = (RendererConfig) obj2;
        DisplayParams displayParams = (DisplayParams) obj3;
        RendererOptions.Callback callback = (RendererOptions.Callback) obj4;
        // Every argument is null-checked under a short label, so a null throws before options or a
        // renderer is built.
        Intrinsics.checkNotNullParameter(dependencies, "fc");
        Intrinsics.checkNotNullParameter(config, "vcp");
        Intrinsics.checkNotNullParameter(displayParams, "dp");
        Intrinsics.checkNotNullParameter(callback, "c");
        // Options take the config's value and the callback; null and 4 are passed to the
        // RendererOptions constructor as they are.
        RendererOptions options = new RendererOptions(config.value, callback, null, 4);
        // provide() is called anew on every invocation, not cached here.
        return new Renderer(dependencies.provide(), options, displayParams);
    }
}
