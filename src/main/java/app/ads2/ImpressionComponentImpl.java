/*
 * Supplies the function that assembles an ImpressionDelegate for an ad session and the view group
 * it is shown in. The render factory combines four part factories held in fields: three build
 * parts from the session alone and one from the session plus the view group, and their results are
 * wrapped together with the session. Only the render factory is exposed through the interface.
 */
package app.ads2;

import android.view.ViewGroup;

public final class ImpressionComponentImpl implements ImpressionComponent {
    public final kotlin.jvm.functions.Function2<AdSession, ViewGroup, ImpressionDelegate> renderFactory;
    public final kotlin.jvm.functions.Function1<AdSession, NativeAdBridge> viewFactory;
    public final kotlin.jvm.functions.Function1<AdSession, MessageBuilder> dataFactory;
    public final kotlin.jvm.functions.Function1<AdSession, ImpressionCompleteListener> modelFactory;
    public final kotlin.jvm.functions.Function2<AdSession, ViewGroup, ImpressionViewListener> renderModelFactory;

    @Override
    public kotlin.jvm.functions.Function2<AdSession, ViewGroup, ImpressionDelegate> getRenderFactory() {
        return this.renderFactory;
    }

    public ImpressionComponentImpl() {
        // Reads the four factory fields when invoked rather than when created, so assigning
        // renderFactory before them in the constructor works once construction finishes.
        final class RenderFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

            RenderFactory() {
                super(2);
            }

            @Override
            public Object invoke(Object dependency, Object group) {
                return invoke((AdSession) dependency, (ViewGroup) group);
            }

            /**
             * Only the session is null-checked; viewGroup goes to renderModelFactory as given, and
             * the parts are built left to right: view, data, model, render model.
             */
            public final ImpressionDelegate invoke(AdSession impressionDependency, ViewGroup viewGroup) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressionDependency, "impressionDependency");
                return new ImpressionDelegate(impressionDependency, ImpressionComponentImpl.this.viewFactory.invoke(impressionDependency), ImpressionComponentImpl.this.dataFactory.invoke(impressionDependency), ImpressionComponentImpl.this.modelFactory.invoke(impressionDependency), ImpressionComponentImpl.this.renderModelFactory.invoke(impressionDependency, viewGroup));
            }
        }
        this.renderFactory = new RenderFactory();
        this.viewFactory = (kotlin.jvm.functions.Function1<AdSession, NativeAdBridge>) ((kotlin.jvm.functions.Function1) ViewModelFactory.instance);
        this.dataFactory = (kotlin.jvm.functions.Function1<AdSession, MessageBuilder>) ((kotlin.jvm.functions.Function1) SessionEnderFactory.instance);
        this.modelFactory = (kotlin.jvm.functions.Function1<AdSession, ImpressionCompleteListener>) ((kotlin.jvm.functions.Function1) VideoCompleteHandlerFactory.instance);
        this.renderModelFactory = (kotlin.jvm.functions.Function2<AdSession, ViewGroup, ImpressionViewListener>) ((kotlin.jvm.functions.Function2) RenderModelImplFactory.instance);
    }
}
