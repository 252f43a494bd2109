// Stand-in for the IAB Open Measurement SDK (Chartboost build, not served here): the media events of a video session; each is kept in order (no measurement is sent).
package com.iab.omid.library.chartboost.adsession.media;

import com.iab.omid.library.chartboost.adsession.AdSession;
import java.util.ArrayList;
import java.util.List;

public final class MediaEvents {
    public final AdSession adSession;
    public final List<String> events = new ArrayList<>();

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        return new MediaEvents(adSession);
    }

    /**
     * The arguments go unchecked in this stub; OMID throws for a duration of zero or less, or a
     * volume outside 0 to 1.
     */
    public void start(float duration, float volume) {
        events.add("start");
    }

    public void firstQuartile() {
        events.add("firstQuartile");
    }

    public void midpoint() {
        events.add("midpoint");
    }

    public void thirdQuartile() {
        events.add("thirdQuartile");
    }

    public void complete() {
        events.add("complete");
    }

    public void pause() {
        events.add("pause");
    }

    public void resume() {
        events.add("resume");
    }

    public void bufferStart() {
        events.add("bufferStart");
    }

    public void bufferFinish() {
        events.add("bufferFinish");
    }

    public void volumeChange(float volume) {
        events.add("volumeChange");
    }

    public void playerStateChange(PlayerState state) {
        events.add("playerStateChange");
    }
}
