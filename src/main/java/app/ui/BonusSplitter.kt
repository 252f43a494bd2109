package app.ui

import app.contest.RewardTier

/**
 * Tiers whose prizeType is exactly "TICKET" go to the ticket list, and every other type goes to
 * the other list. The key is ignored.
 */
class BonusSplitter(private val ticketList: MutableList<RewardTier>, private val otherList: MutableList<RewardTier>) : (Int, RewardTier) -> Unit { override fun invoke(key: Int, value: RewardTier) { if (value.prizeType == "TICKET") ticketList.add(value) else otherList.add(value) } }
