// Stands in for the track selection array of the AppLovin SDK's ExoPlayer copy (not served here).
package com.applovin.exoplayer2.j

class h_2
