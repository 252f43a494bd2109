/*
 * Holds one wheel's state: built sections, prizes in insertion order, spin angle and spin flags.
 */
package app.contest

class WheelData {

    var wheelType = 0
    var ticketCount: Int = 0
    var sections : MutableList<WheelRow> = mutableListOf()
    var selectedSection: WheelRow? = null
    var prizes = linkedMapOf<Int, RewardTier>()
    var spinAngle = 0.0
    var radius = 0.0
    var spinning = false
    var spinner: RollPrize? = null
}
