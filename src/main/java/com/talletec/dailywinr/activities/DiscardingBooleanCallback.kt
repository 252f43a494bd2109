/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package com.talletec.dailywinr.activities

object DiscardingBooleanCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}
