package app.contest

/**
 * Plain data holder; all fields default to empty, zero or false.
 */
class AccountDetails {

    var code: String = ""
    var label: String = ""
    var description: String = ""
    var amount: Double = 0.0
    var enabled: Boolean = false
    var name: String = ""

}
