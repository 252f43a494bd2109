package app.ads2

import app.tapjoy.ResultHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class AdSessionCallbacksTest {

    /** ResultHelpers keeps one as the CONDITION_FALSE symbol: it prints as <name>. */
    @Test
    fun kindSixIsANamedSymbol() {
        val symbol = ResultHelpers.CONDITION_FALSE
        assertEquals("<CONDITION_FALSE>", symbol.toString())
        // A new instance with the same name and kind 6 is still not equal to the symbol.
        assertNotEquals(symbol, AdSessionCallbacks("CONDITION_FALSE", 6))
    }
}
