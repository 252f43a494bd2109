// Stands in for the media-source classes of the AppLovin SDK's ExoPlayer copy (not served here):
// track groups, load event info, media load data, the media period id and the event dispatcher.
package com.applovin.exoplayer2.h

class ad_2
class j_2
class m_2
class p_2 {
    class a_2
}

/** The media-source event listener; [a_2] is its event dispatcher. */
class q_2 {
    class a_2 {
        companion object {
            @JvmStatic
            @Suppress("UNUSED_PARAMETER")
            fun e(dispatcher: a_2, listener: q_2, info: j_2, data: m_2) {}
        }
    }
}
