/*
 * Holds mutable user and display settings as public JVM fields, with defaults of notifications on,
 * country code "US", zero sizes, empty strings and false flags.
 */
package app.contest

class Preferences : Any() {
    @JvmField
    var version: Int = 0
    @JvmField
    var width: Int = 0
    @JvmField
    var height: Int = 0
    @JvmField
    var locked: Boolean = false
    @JvmField
    var enabled: Boolean = false
    @JvmField
    var verified: Boolean = false
    @JvmField
    var name: String = ""
    @JvmField
    var email: String = ""
    @JvmField
    var phone: String = ""
    @JvmField
    var notifications: Boolean = true
    @JvmField
    var countryCode: String = "US"
    @JvmField
    var zipCode: String = ""
}
