/*
 * Feeds RegionsParser hand-built JSON. With success 0 the callback is never called. With success 1
 * the callback receives the selected code and the regions in their given order.
 */
package app.contest

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegionsParserTest {

    @Test
    fun passesSelectedRegionAndNamesOnlyOnSuccess() {
        var got: Pair<String, List<String>>? = null
        val parser = RegionsParser { selected, names -> got = selected to names }

        parser(JSONObject("""{"success":0,"info":{"regions":["US"]}}"""))
        assertNull(got)

        parser(JSONObject("""{"success":1,"info":{"selected":"CA","regions":["US","CA"]}}"""))
        assertEquals("CA" to listOf("US", "CA"), got)
    }
}
