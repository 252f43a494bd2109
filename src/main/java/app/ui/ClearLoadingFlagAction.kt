/*
 * Completion callback that ignores both arguments and only sets the account manager's syncing flag
 * to false.
 */
package app.ui

import app.contest.BonusResult
import app.contest.AccountManager
import kotlin.Function2

object ClearLoadingFlagAction : Function2<Boolean, BonusResult?, Unit> {
    override fun invoke(success: Boolean, result: BonusResult?) {
        AccountManager.getInstance().syncing = false
    }
}
