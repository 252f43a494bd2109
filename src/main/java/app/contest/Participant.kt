package app.contest

/**
 * One symbol of a scratch-card set or wheel, defaulting to id 0 and empty strings.
 */
class Participant {
    var symbolId: Int = 0
    var symbolName: String = ""
    var symbolImage: String = ""
}
