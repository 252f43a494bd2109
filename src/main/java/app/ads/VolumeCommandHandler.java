/*
 * Sets a module's player volume from a message and replies with success, but only when the module
 * accepts the message and has volume enabled.
 */
package app.ads;

import app.rewards.RewardUtils;

public class VolumeCommandHandler implements MessageHandler {
    public final AdModule module;

    public VolumeCommandHandler(AdModule module) {
        this.module = module;
    }

    @Override
    public void handle(AdMessage message) {
        AdModule module = this.module;

        // A message that fails either check gets no reply.
        if (AdModule.shouldHandle(module, message) && module.volumeEnabled) {
            float volume = (float) RewardUtils.getDouble(message.data, "volume");
            Object config = AdController.getInstance().options;

            // The same value is used for both the left and the right channel.
            module.player.setVolume(volume, volume);
            MessageData response = new MessageData();
            RewardUtils.putBoolean(response, "success", true);
            message.reply(response).send();
        }
    }
}
