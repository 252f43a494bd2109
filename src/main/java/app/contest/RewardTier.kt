package app.contest

/**
 * Plain holder for one reward tier, with zero and empty defaults.
 */
class RewardTier {
    var minEntries: Int = 0
    var level: Int = 0
    var amount: Int = 0
    var label: String = ""
}
