/*
 * Plain mutable holder for one contest's entry counts, prize details, dates and styling, with no
 * behavior of its own.
 */
package app.contest

/**
 * One contest from contests/read or contests/claimed_list; every field starts at a zero or empty
 * default.
 */
class ScratchState {
    @JvmField var userWon: Boolean   = false
    @JvmField var pending: Boolean  = false
    @JvmField var prizeAmount: Int       = 0
    @JvmField var index: Int            = 0
    @JvmField var userEntries: Int            = 0
    @JvmField var totalEntries: Int             = 0
    @JvmField var prizeId: Int         = 0
    @JvmField var id: Int            = 0
    @JvmField var prizeValue: Double          = 0.0
    @JvmField var claimed: Boolean = false
    @JvmField var endDate: String            = ""
    @JvmField var displayEndDate: String         = ""
    @JvmField var title: String     = ""
    @JvmField var description: String        = ""
    @JvmField var prizeCurrency: String            = ""
    @JvmField var prizeName: String                  = ""
    var prizeColorOne: String           = ""
    var prizeColorTwo: String     = ""
    @JvmField var prizeStyle: String  = ""
    var shadowColor: String     = ""
    @JvmField var rewardType: String           = ""
}
