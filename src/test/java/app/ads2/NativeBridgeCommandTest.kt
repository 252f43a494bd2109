/*
 * Checks that NativeBridgeCommand.run passes named commands with JSON arguments to the impression
 * it is given, and returns false for a command name it does not know.
 */
package app.ads2

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NativeBridgeCommandTest {

    @Test
    fun runsTemplateCommandsAgainstTheShownImpression() {
        val bridge = NativeBridgeCommand(RuntimeEnvironment.getApplication(), DismissParser())
        val impression = ImpressionController(null, null)
        bridge.impressionInterface = impression

        // Both fields are expected to land on the impression: the change flag and the forced
        // orientation.
        bridge.run("setOrientationProperties", JSONObject("""{"allowOrientationChange":false,"forceOrientation":"portrait"}"""))
        assertFalse(impression.orientationChangeAllowed)
        assertEquals("portrait", impression.forcedOrientation)

        bridge.run("error", JSONObject("""{"message":"boom"}"""))
        // The message is stored with the JS->Native Error prefix.
        assertEquals("JS->Native Error message: boom", impression.lastError)

        // An unknown name gives false, even with null arguments.
        assertFalse(bridge.run("noSuchCommand", null))
    }
}
