package app.ui

import app.contest.RewardTier

/**
 * Tiers are ordered by ascending minEntries. Any element that is not a RewardTier throws
 * ClassCastException.
 */
class EntryComparator<T> : java.util.Comparator<T> { override fun compare(first: T, second: T): Int { return compareValues((first as RewardTier).minEntries, (second as RewardTier).minEntries) } }
