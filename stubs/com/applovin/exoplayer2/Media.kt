// Stands in for the media model classes of the ExoPlayer copy inside the AppLovin SDK (not served
// here), under the names the SDK ships them with. Only the names the merged lambda classes use.
package com.applovin.exoplayer2

class ab_2
class ac
class ak
class am
class an {
    class a_2
    class e_2
}
class ba_2
class v_2
