/*
 * Timer task that plays the "spin" sound using the owning WheelFragment's context.
 */
package app.ui

import ads.waterfall.Analytics
import java.util.TimerTask

class SpinLogTask(private val owner: WheelFragment) : TimerTask() { override fun run() { Analytics.getInstance().playSound(this.owner.context, "spin") } }
