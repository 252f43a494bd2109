/*
 * One lazily created shared instance holds bonus messages by id in insertion order, the current
 * message and a preferences handle; clear empties messages and current but keeps prefs.
 */
package app.contest

import android.content.SharedPreferences

class MessageCache {

    companion object {

        @Volatile
        private var instance: MessageCache? = null

        fun getInstance() =
            instance
                ?: synchronized(this) {
                    instance ?: MessageCache().also {
                        instance = it
                    }
                }

    }

    var current: BonusMessage? = null
    var messages = mutableMapOf<Int, BonusMessage>()
    var prefs: SharedPreferences? = null

    fun clear() {
        current = null
        messages.clear()
    }
}
