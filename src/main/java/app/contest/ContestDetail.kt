package app.contest

/**
 * One scratch-card set from play/scratcher/read: its symbols and prize pools, both keyed by
 * symbol id, and the texts, images and unlock cost its card shows.
 */
class ContestDetail {
    var symbols: MutableMap<Int, Participant> = mutableMapOf()
    var prizePools: MutableMap<Int, RewardTier> = mutableMapOf()

    var symbolIds: MutableList<Int> = mutableListOf()
    var id: Int = 0
    var needsUnlock: Boolean = false
    var descriptionStart: String = ""
    var unlockCost: Int = 0
    var title: String = ""
    var descriptionEnd: String = ""
    var promoImage: String = ""
    var icon: String = ""
    var keyColor: String = ""

    var tag: String = ""
}
