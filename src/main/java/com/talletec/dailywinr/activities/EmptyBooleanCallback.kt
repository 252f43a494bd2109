/*
 * A Boolean callback whose invoke ignores the result and has no effect.
 */
package com.talletec.dailywinr.activities

object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}
