// Stand-in for the IAB Open Measurement SDK (Chartboost build, not served here): the player's size state.
package com.iab.omid.library.chartboost.adsession.media;

public enum PlayerState {
    NORMAL,
    FULLSCREEN
}
