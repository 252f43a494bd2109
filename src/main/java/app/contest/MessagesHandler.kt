/*
 * Merges bonus messages from a response into MessageCache by id, then shows the first cached one
 * through the callback. Parsing happens only when success is 1 and messages exists, with empty or
 * zero defaults for missing fields. Entries whose id is missing or 0 are dropped.
 */
package app.contest

import org.json.JSONObject

class MessagesHandler(private val cache: MessageCache, private val callback: (BonusMessage) -> Unit ) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {

        if (json.has("success") && json.getInt("success").equals(1) && json.has("messages")) {

            val messages = json.getJSONArray("messages")
            val length = messages.length()

            for (i in 0 until length) {
                var m = messages.getJSONObject(i)

                var message = BonusMessage()

                message.id = if (m.has("id")) m.getInt("id") else 0
                message.ticketAmount = if (m.has("ticket_amount")) m.getInt("ticket_amount") else 0

                message.bonusType = if (m.has("bonus_type")) m.getString("bonus_type") else ""
                message.textOne = if (m.has("text_one")) m.getString("text_one") else ""
                message.textTwo = if (m.has("text_two")) m.getString("text_two") else ""
                message.textThree = if (m.has("text_three")) m.getString("text_three") else ""
                message.textFour = if (m.has("text_four")) m.getString("text_four") else ""
                message.textFive = if (m.has("text_five")) m.getString("text_five") else ""
                message.actionText = if (m.has("action_text")) m.getString("action_text") else ""
                message.showTicketIcon = m.has("show_ticket_icon") && m.getInt("show_ticket_icon") == 1

                //if message already exists, that's ok so just overwrite it
                if (message.id != 0) {
                    cache.messages[message.id] = message
                }
            }
        }

        // This runs even when the response was rejected, so an earlier cached message is still
        // passed on. The map keeps insertion order, and overwriting a key keeps its place, so the
        // first value is the earliest id still cached.
        val messages = cache.messages.values.toList()
        if (messages.size > 0) {
            cache.current = messages[0]
            callback.invoke(cache.current!!)
        }
    }
}
