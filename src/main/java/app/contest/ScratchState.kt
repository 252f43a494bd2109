package app.contest

/**
 * Mutable per-card scratch state; every field starts at a zero or empty default.
 */
class ScratchState {
    @JvmField var isUnlocked: Boolean   = false
    @JvmField var needsUnlock: Boolean  = false
    @JvmField var unlockCost: Int       = 0
    @JvmField var index: Int            = 0
    @JvmField var symbolId: Int            = 0
    @JvmField var prizeId: Int             = 0
    @JvmField var prizePoolId: Int         = 0
    @JvmField var score: Int            = 0
    @JvmField var odds: Double          = 0.0
    @JvmField var isClaimExpired: Boolean = false
    @JvmField var cardName: String            = ""
    @JvmField var description: String         = ""
    @JvmField var descriptionStart: String     = ""
    @JvmField var descriptionEnd: String        = ""
    @JvmField var keyColor: String            = ""
    @JvmField var tag: String                  = ""
    var promoText: String           = ""
    var footerText: String     = ""
    @JvmField var gridImage: String  = ""
    var shareUrl: String     = ""
    @JvmField var iconLocal: String           = ""
}
