package app.ads2

import ads.Logger

/**
 * Command run from the template bridge. A missing impression is logged; a missing renderer does
 * nothing.
 */
class CloseVideoCommand(private val host: CommandHost) : () -> Unit {
    override fun invoke() {
        host.impression?.let {
            val renderer = (it as Impression).renderer
            if (renderer != null) {
                // A cast failure or a close exception is logged, not thrown.
                try {
                    (renderer.container.viewProtocol as VideoProtocol).closeVideo()
                } catch (e: Exception) {
                    Logger.error(commandTag, "Invalid close video command: $e")
                }
            }
        } ?: Logger.log("NativeBridgeCommand", "Impression interface is missing in template close video")
    }
}
