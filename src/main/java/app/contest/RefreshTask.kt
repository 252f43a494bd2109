/*
 * Timer task that asks the shared AccountManager to refresh tickets on each run.
 */
package app.contest

import android.content.Context
import java.util.TimerTask

class RefreshTask(private val context: Context) : TimerTask() {
    override fun run() {
        AccountManager.getInstance().refreshTickets(context)
    }
}
