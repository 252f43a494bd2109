// Stands in for the video size class of the AppLovin SDK's ExoPlayer copy (not served here).
package com.applovin.exoplayer2.m

class o_2
