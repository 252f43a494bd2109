/*
 * Plain holder for one rolled prize's amount, type and identifying ids.
 */
package app.contest

class RollPrize {
    var prizeAmount: Int = 0
    var prizeId: Int = 0
    var prizePoolId: Int = 0
    var cardSetId: Int = 0
    var symbolId: Int = 0
    var prizeType: String = ""
}
