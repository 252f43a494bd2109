package app.ui

import app.contest.RewardTier

/**
 * Tiers labelled exactly "TICKET" go to the ticket list, and every other label goes to the other
 * list. The key is ignored.
 */
class BonusSplitter(private val ticketList: MutableList<RewardTier>, private val otherList: MutableList<RewardTier>) : (Int, RewardTier) -> Unit { override fun invoke(key: Int, value: RewardTier) { if (value.label == "TICKET") ticketList.add(value) else otherList.add(value) } }
