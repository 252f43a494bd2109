/*
 * Starts playback of the current impression's video when invoked, through the host's impression
 * controller, renderer and container view protocol.
 */
package app.ads2

import ads.SdkLogger

class PlayVideoCommand(private val host: NativeBridgeCommand) : () -> Unit {
    override fun invoke() {
        host.impressionInterface?.let {
            val renderer = (it as ImpressionController).renderer
            // With no renderer the command does nothing and writes no log.
            if (renderer != null) {
                try {
                    (renderer.container.viewProtocol as VideoProtocol).playVideo()
                } catch (e: Exception) {
                    SdkLogger.error("NativeBridgeCommand", "Invalid play video command: $e")
                }
            }
        } ?: SdkLogger.log("NativeBridgeCommand", "Impression interface is missing in template play video")
    }
}
