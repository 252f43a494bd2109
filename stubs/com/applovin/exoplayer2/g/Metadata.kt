// Stands in for the metadata class of the AppLovin SDK's ExoPlayer copy (not served here).
package com.applovin.exoplayer2.g

class a_2
