/*
 * Forwards each MessageAction to the owning HomeFragment's handleBonusAction.
 */
package app.ui

import app.contest.MessageAction

class WalletUpdateCallback(private val owner: HomeFragment) : (MessageAction) -> Unit { override fun invoke(action: MessageAction) { owner.handleBonusAction(action) } }
