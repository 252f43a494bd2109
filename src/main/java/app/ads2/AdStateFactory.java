package app.ads2;

import app.functions.r_2;
import jc.i_2;
import jc.j_2;
import rc.w_2;

public final class AdStateFactory extends j_2 implements r_2 {
    public static final AdStateFactory INSTANCE = new AdStateFactory();

    @Override
    public Object e(Object playerListener, Object adStateParams, Object dispatcher, Object adSettings) {
        PlayerListener va = (PlayerListener) playerListener;
        AdState.AdStateParams l = (AdState.AdStateParams) adStateParams;
        w_2 d = (w_2) dispatcher;
        AdSettings settings = (AdSettings) adSettings;
        i_2.j(va, "va");
        i_2.j(l, "l");
        i_2.j(d, "d");
        return new AdState(va, l, 0.0f, null, settings, d, null, 76);
    }

    public AdStateFactory() {
        // 4 matches the number of arguments e takes.
        super(4);
    }
}
