package app.contest

/**
 * Plain holder for one participant, defaulting to id 0 and empty strings.
 */
class Participant {
    var userId: Int = 0
    var name: String = ""
    var country: String = ""
}
