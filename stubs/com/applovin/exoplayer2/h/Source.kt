// Stands in for the media-source classes of the AppLovin SDK's ExoPlayer copy (not served here):
// track groups, load event info, media load data and the media period id. Names only.
package com.applovin.exoplayer2.h

class ad_2
class j_2
class m_2
class p_2 {
    class a_2
}
