package app.ads2;

import android.view.ViewGroup;

/**
 * Builds an ImpressionDelegate from four per-dependency factories plus the target view group.
 */
public final class ImpressionComponentImpl implements ImpressionComponent {
    public final ic.p_2<ImpressionDependency, ViewGroup, ImpressionDelegate> renderFactory;
    public final ic.l_2<ImpressionDependency, NativeAdBridge> viewFactory;
    public final ic.l_2<ImpressionDependency, ModelFactory> dataFactory;
    public final ic.l_2<ImpressionDependency, CompletionHandler> modelFactory;
    public final ic.p_2<ImpressionDependency, ViewGroup, RenderModel> renderModelFactory;

    @Override
    public ic.p_2<ImpressionDependency, ViewGroup, ImpressionDelegate> getRenderFactory() {
        return this.renderFactory;
    }

    public ImpressionComponentImpl() {
        // Calls all four factories on every invoke, so each delegate gets its own view, data,
        // completion and render objects.
        final class RenderFactory extends jc.j_2 implements ic.p_2 {

            RenderFactory() {
                super(2);
            }

            @Override
            public Object invoke(Object dependency, Object group) {
                return invoke((ImpressionDependency) dependency, (ViewGroup) group);
            }

            public final ImpressionDelegate invoke(ImpressionDependency impressionDependency, ViewGroup viewGroup) {
                // Only the dependency is null-checked; the view group is passed through unchecked
                // to the render model factory.
                jc.i_2.j(impressionDependency, "impressionDependency");
                return new ImpressionDelegate(impressionDependency, ImpressionComponentImpl.this.viewFactory.invoke(impressionDependency), ImpressionComponentImpl.this.dataFactory.invoke(impressionDependency), ImpressionComponentImpl.this.modelFactory.invoke(impressionDependency), ImpressionComponentImpl.this.renderModelFactory.invoke(impressionDependency, viewGroup));
            }
        }
        // The factory fields are read when invoke runs, not here, so assigning them after
        // renderFactory is fine.
        this.renderFactory = new RenderFactory();
        // Unchecked casts of the shared singleton factories to the typed interfaces.
        this.viewFactory = (ic.l_2<ImpressionDependency, NativeAdBridge>) ((ic.l_2) ViewModelFactory.instance);
        this.dataFactory = (ic.l_2<ImpressionDependency, ModelFactory>) ((ic.l_2) SessionEnderFactory.instance);
        this.modelFactory = (ic.l_2<ImpressionDependency, CompletionHandler>) ((ic.l_2) VideoCompleteHandlerFactory.instance);
        this.renderModelFactory = (ic.p_2<ImpressionDependency, ViewGroup, RenderModel>) ((ic.p_2) RenderModelImplFactory.instance);
    }
}
