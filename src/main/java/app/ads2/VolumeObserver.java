/*
 * Watches content changes and turns each one into a stream volume normalized between 0 and 1. When
 * the value differs from the last one seen, it is stored and pushed to the shared volume state and
 * to every target's tracker. The volume field holds the last stored level and starts at 0.
 */
package app.ads2;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import settings.SettingsStore;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Context context;
    public final VolumeState volumeState;
    public float volume;
    public final SettingsStore settings;

    public VolumeObserver(Handler handler, Context context, SettingsStore bundle, VolumeState state) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.settings = bundle;
        this.volumeState = state;
    }

    public final void dispatchVolume() {
        float level = this.volume;
        ObjectWaitTimeoutHandler handler = (ObjectWaitTimeoutHandler) this.volumeState;
        handler.volume = level;
        // The targets are filled lazily with the default provider the first time a volume is
        // dispatched without any set.
        if (handler.targets == null) {
            handler.targets = DefaultTargetProvider.INSTANCE;
        }

        for(VolumeTarget target : handler.targets.getTargets()) {
            target.tracker.notifyVolumeChanged(level);
        }

    }

    public final float readNormalizedVolume() {
        int streamVolume = this.audioManager.getStreamVolume(3);
        int maxVolume = this.audioManager.getStreamMaxVolume(3);
        this.settings.getClass();
        float volume;
        if (maxVolume <= 0 || streamVolume <= 0) {
            volume = 0.0F;
        } else {
            // For example, stream 7 of a maximum of 15 gives 0.47. A non-positive maximum or
            // stream level reads as silence, and anything above 1 is clamped.
            volume = (float)streamVolume / (float)maxVolume;
            if (volume > 1.0F) {
                volume = 1.0F;
            }
        }

        return volume;
    }

    @Override
    public void onChange(boolean z) {
        super.onChange(z);
        float next = this.readNormalizedVolume();
        // Repeated notifications at the same level are ignored, including a first change that
        // reads 0.
        if (next != this.volume) {
            this.volume = next;
            dispatchVolume();
        }
    }
}
