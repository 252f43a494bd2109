package app.contest

/**
 * One bonus message from info/messages, shown in the home screen's message panel. Crediting it
 * adds ticketAmount tickets; a bonusType of "watch_video" asks for an ad first.
 */
class BonusMessage {
    var id: Int = 0
    var ticketAmount: Int = 0
    /**
     * Empty by default. Only "watch_video" asks for an ad before crediting.
     */
    var bonusType: String = ""
    var textOne: String = ""
    var textTwo: String = ""
    var textThree: String = ""
    var textFour: String = ""
    var textFive: String = ""
    var actionText: String = ""
    var showTicketIcon: Boolean = false
}
