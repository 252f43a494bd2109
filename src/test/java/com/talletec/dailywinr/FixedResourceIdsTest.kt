/*
 * Checks that a fixed drawable id still resolves to the same resource name in the current resource
 * table, and that a drawable with the same name plus _shadow exists beside it.
 */
package com.talletec.dailywinr

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FixedResourceIdsTest {

    /** HomeFragment turns 2131231072 into a name; SectionRowFragment then finds it and its shadow. */
    @Test
    fun homeSectionImageIdResolvesToItsNameAndShadow() {
        val res = RuntimeEnvironment.getApplication().resources
        val name = res.getResourceName(2131231072)
        assertEquals("com.talletec.dailywinr:drawable/section_scratch", name)
        // getIdentifier returns 0 when no resource has that name, so a nonzero result shows the
        // shadow drawable exists.
        assertNotEquals(0, res.getIdentifier(name + "_shadow", "drawable", "com.talletec.dailywinr"))
    }
}
