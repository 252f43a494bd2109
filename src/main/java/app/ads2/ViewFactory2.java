package app.ads2;

import android.content.Context;

/**
 * Creates a ContextComponent for the given context, with 14 as its last argument and nulls for the
 * rest.
 */
public final class ViewFactory2 extends jc.j_2 implements ic.l_2 {
    public static final ViewFactory2 instance = new ViewFactory2();

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;
        jc.i_2.j(context, "c");
        return new ContextComponent(context, null, null, null, 14);
    }

    public ViewFactory2() {
        super(1);
    }
}
