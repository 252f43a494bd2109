/*
 * Holds bonus amounts, a multiplier and its increment, with defaults.
 */
package app.contest

class BonusInfo {
    var multiplier: Double = 0.0
    var tokenBonus: Int = 0
    var ticketBonus: Int = 0
    var days: Int = 0
    var multiplierAdd: Double = 0.5
}
