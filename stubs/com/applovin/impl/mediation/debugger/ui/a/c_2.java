// Stands in for an AppLovin SDK internal (com.applovin.impl.mediation.debugger.ui.a.c_2, not served
// here): the mediation debugger's ad-unit list screen, whose row taps open an ad unit's details.
// Nothing opens the debugger in this app, so the tap does nothing.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.sdk.o_2;

public class c_2 {
    public static void a(c_2 screen, o_2 sdk, com.applovin.impl.mediation.debugger.b.a.a_2 adUnit,
            com.applovin.impl.mediation.debugger.ui.d.a_2 section, com.applovin.impl.mediation.debugger.ui.d.c_2 row) {
    }
}
