/*
 * Credits a bonus: type exactly "TICKET" adds tickets, and any other type adds tokens.
 */
package app.ui

import app.contest.AccountManager

object BonusGrantFunction : (String, Int) -> Unit { override fun invoke(bonusType: String, amount: Int) { if (bonusType == "TICKET") AccountManager.getInstance().addTickets(amount) else AccountManager.getInstance().addTokens(amount, "") } }
