// Stands in for AppLovin SDK internals (com.applovin.impl.mediation.debugger.ui.d, not served
// here): the mediation debugger's list adapter (d_2), its sections (a_2) and rows (c_2), and the
// row click listener. Nothing opens the debugger in this app.
package com.applovin.impl.mediation.debugger.ui.d

class a_2
class c_2
class d_2 {
    /** Told which row of which section was tapped. */
    interface a_2 {
        fun onClick(source: com.applovin.impl.mediation.debugger.ui.d.a_2, item: c_2)
    }
}
