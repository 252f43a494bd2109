package app.ui

import app.contest.RewardTier

/**
 * Tiers are ordered by ascending prizeAmount. Any element that is not a RewardTier throws
 * ClassCastException.
 */
class EntryComparator<T> : java.util.Comparator<T> { override fun compare(first: T, second: T): Int { return compareValues((first as RewardTier).prizeAmount, (second as RewardTier).prizeAmount) } }
