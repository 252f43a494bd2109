// Stands in for the DRM session event dispatcher of the AppLovin SDK's ExoPlayer copy (not served
// here): the static body its lambda calls. Nothing plays through it, so it does nothing.
package com.applovin.exoplayer2.d

class g_2 {
    class a_2 {
        companion object {
            @JvmStatic
            @Suppress("UNUSED_PARAMETER")
            fun d(dispatcher: a_2, listener: g_2) {}
        }
    }
}
