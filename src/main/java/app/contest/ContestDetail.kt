package app.contest

/**
 * Plain holder of one contest's details. The tiers map holds Participant values and the
 * participants map holds RewardTier values, as declared.
 */
class ContestDetail {
    var tiers: MutableMap<Int, Participant> = mutableMapOf()
    var participants: MutableMap<Int, RewardTier> = mutableMapOf()

    var entryIds: MutableList<Int> = mutableListOf()
    var id: Int = 0
    var active: Boolean = false
    var type: String = ""
    var position: Int = 0
    var title: String = ""
    var description: String = ""
    var rules: String = ""
    var timezone: String = ""
    var prizeName: String = ""

    var endDate: String = ""
}
