/*
 * Plain mutable holder for one account entry; every field starts empty, zero or false.
 */
package app.contest

class AccountDetails {

    var countryCode: String = ""
    var amountType: String = ""
    var description: String = ""
    var amount: Double = 0.0
    var isUser: Boolean = false
    var name: String = ""
    var placement: String = ""

}
