/*
 * Holds one awarded bonus's key, prize type and amount, defaulting empty.
 */
package app.contest

class BonusResult {
    var prizeAmount: Int = 0
    var bonusKey: String = ""
    var prizeType: String = ""
}
