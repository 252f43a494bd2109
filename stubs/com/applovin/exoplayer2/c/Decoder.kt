// Stands in for the decoder counters and reuse evaluation of the AppLovin SDK's ExoPlayer copy
// (not served here). Names only.
package com.applovin.exoplayer2.c

class e_2
class h_2
