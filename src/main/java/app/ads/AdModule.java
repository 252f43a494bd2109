package app.ads;

import android.media.MediaPlayer;

import app.rewards.RewardUtils;

/** A video module: its id, its player and whether it accepts volume commands. */
public class AdModule {
    public int moduleId;
    public boolean volumeEnabled;
    public MediaPlayer player;

    /** A message is for this module when its "id" is the module's id. */
    public static boolean shouldHandle(AdModule module, AdMessage message) {
        // The match rests only on the data's "id" field, not on the message's own moduleId.
        return RewardUtils.getInt(message.data, "id") == module.moduleId;
    }
}
