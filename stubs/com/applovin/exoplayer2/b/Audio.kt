// Stands in for the audio renderer event dispatcher of the AppLovin SDK's ExoPlayer copy (not
// served here): the static body its lambda calls. Nothing plays through it, so it does nothing.
package com.applovin.exoplayer2.b

class g_2 {
    class a_2 {
        companion object {
            @JvmStatic
            @Suppress("UNUSED_PARAMETER")
            fun j(dispatcher: a_2, error: Exception) {}
        }
    }
}
