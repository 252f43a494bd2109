// Stands in for the video classes of the AppLovin SDK's ExoPlayer copy (not served here): the video
// size and the video renderer event dispatcher.
package com.applovin.exoplayer2.m

class o_2

/** The video renderer event listener; [a_2] is its event dispatcher, whose lambda bodies do nothing here. */
class n_2 {
    class a_2 {
        companion object {
            @JvmStatic
            @Suppress("UNUSED_PARAMETER")
            fun a(dispatcher: a_2, error: Exception) {}

            @JvmStatic
            @Suppress("UNUSED_PARAMETER")
            fun f(dispatcher: a_2, decoderName: String) {}
        }
    }
}
