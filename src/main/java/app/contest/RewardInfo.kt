/*
 * Holds a reward's status, claim code, claim URL and pin, all empty by default.
 */
package app.contest

class RewardInfo {
    var status: String = ""
    @JvmField
    var claimCode: String = ""
    var claimURL: String = ""
    @JvmField
    var pin: String = ""

    fun setClaimCode(code: String) {
        claimCode = code
    }

    fun setClaimUrl(url: String) {
        claimURL = url
    }

    fun setPin(pin: String) {
        this.pin = pin
    }
}
