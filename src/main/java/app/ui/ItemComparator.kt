package app.ui

import app.contest.RewardTier

/**
 * Sorts reward tiers by prizeAmount ascending; equal values count as equal.
 */
class ItemComparator : Comparator<RewardTier> {
    override fun compare(o1: RewardTier, o2: RewardTier): Int {
        return compareValues(o1.prizeAmount, o2.prizeAmount)
    }
}
