package app.contest

/**
 * One prize pool of a scratch-card set or wheel, with zero and empty defaults.
 */
class RewardTier {
    var prizeAmount: Int = 0
    var prizePoolId: Int = 0
    var symbolId: Int = 0
    var prizeType: String = ""
}
