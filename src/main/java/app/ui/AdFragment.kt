/*
 * Runs two countdowns on screen: an ad countdown from 30 seconds, and a resume countdown toward an
 * end time fixed when the view is created. Each tick updates its text, then schedules a one-shot
 * Timer whose task posts a runnable to the UI thread that calls the same method again. This
 * repeats until the countdown ends or onDestroy clears isCountingDown. When the ad count ends
 * while the fragment is shown, it sets adFinished and asks MainActivity to run AdFinishedLambda,
 * which calls onAdFinished; the resume countdown calls onAdFinished itself at zero.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Timer
import java.util.TimerTask

class AdFragment: Fragment() {

    companion object {
        const val NO_ARG_ID = 0
    }

    /**
     * Offset in seconds added to the current time in onCreateView. Bundle.getInt gives 0 when the
     * key is absent, and with 0 the first resume tick finds no time left and calls onAdFinished.
     */
    private var resumeEndDate = 0
    lateinit var adTimerView: TextView
    private lateinit var resumeTimerView: TextView
    private var endDateText: String? = null
    /**
     * Shown, then decremented, on each tick, and not reset in onCreateView. Call k shows 31 - k,
     * so calls 1 to 30 show 30 down to 1. Call 31, about 30 seconds after the first, shows the
     * loading text instead.
     */
    private var adSecondsLeft = 30
    var adFinished = false
    var savedElevation = 0f
    /**
     * Cleared in onDestroy so that a tick already scheduled neither touches views nor reschedules.
     * It is set again on each view creation.
     */
    private var isCountingDown = true
    private val endDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    var onAdFinished: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments

        bundle?.apply {
            resumeEndDate = getInt("resume_end_date")
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_watch_ad, container, false)

        isCountingDown = true

        adTimerView = rootView.findViewById(R.id.ad_timer)
        resumeTimerView = rootView.findViewById(R.id.ad_timer_two)

        val nowTime = LocalDateTime.now()
        val newEndTime = nowTime.plusSeconds(resumeEndDate.toLong())
        endDateText = newEndTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

        startResumeCountdown()
        startAdCountdown()

        val watchAdButton = rootView.findViewById<FrameLayout>(R.id.watch_ad_button)
        val copyListener = CodeCopyListener(watchAdButton,this)
        watchAdButton.setOnTouchListener(copyListener)

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        isCountingDown = false
    }

    fun startAdCountdown() {
        if (::adTimerView.isInitialized && !adFinished && isCountingDown) {
            adTimerView.text = resources.getString(R.string.watch_ad_timer,adSecondsLeft)

            adSecondsLeft--
            if (adSecondsLeft < 0) {
                adTimerView.text = resources.getString(R.string.watch_ad_timer_loading)

                // Only hand over to the activity while this fragment is still visible
                val rootView = view
                // The fragment must be added and not hidden, and its view attached to a window and
                // visible. If any check fails, the method still returns below without scheduling,
                // so the loading text stays and the activity is not told.
                if (isAdded && !isHidden && rootView != null && rootView.windowToken != null && rootView.visibility == View.VISIBLE) {
                    if (isAdded) {
                        adFinished = true; (activity as? MainActivity)?.requestAction(AdFinishedLambda(this))
                    }
                }

                return
            }
            // A new Timer is created for every tick and cancelled once it fires; the task hops back
            // to the UI thread because view updates must run there.
            val adTimer = Timer("adCounter",false)
            val adTimerTask = object: TimerTask() {
                override fun run() {
                    adTimer.cancel()
                    activity?.runOnUiThread(AdCountdownRunnable(this@AdFragment))
                }
            }
            adTimer.schedule(adTimerTask, 1000)
        }
    }

    fun startResumeCountdown() {
        if (::resumeTimerView.isInitialized && endDateText != null && isCountingDown) {
            val endDate = LocalDateTime.parse(endDateText, endDateFormatter)
            val nowDate = LocalDateTime.now()

            var newNowDate = LocalDateTime.from(nowDate)
            // Each until counts the whole units left and the cursor advances by them, so the next
            // unit counts only the remainder. For example, now 10:00:00.4 and end 10:01:30 give 1
            // minute (cursor 10:01:00.4) and 29 seconds, with the 29.6 left truncated; all larger
            // units are 0.
            val years = newNowDate.until(endDate,ChronoUnit.YEARS)
            newNowDate = newNowDate.plusYears( years )

            val months = newNowDate.until( endDate,ChronoUnit.MONTHS )
            newNowDate = newNowDate.plusMonths( months )

            val days = newNowDate.until( endDate,ChronoUnit.DAYS )
            newNowDate = newNowDate.plusDays( days )

            val hours = newNowDate.until( endDate,ChronoUnit.HOURS )
            newNowDate = newNowDate.plusHours( hours )

            val minutes = newNowDate.until( endDate,ChronoUnit.MINUTES )
            newNowDate = newNowDate.plusMinutes( minutes )

            val seconds = newNowDate.until( endDate,ChronoUnit.SECONDS )

            val endYear = endDate.year
            val endMonth = endDate.monthValue
            val endDay = endDate.dayOfMonth
            val endHour = endDate.hour
            val endMinute = endDate.minute
            val endSecond = endDate.second

            // Years and months are not part of this check. Because seconds are truncated, the loop
            // ends once under one second is left, calls the callback and schedules nothing more.
            if (days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0) {
                onAdFinished?.invoke()
                return
            }

            var counterText = ""

            // Days appear only when positive, while hours, minutes and seconds always appear, so
            // the example above reads "0h 1m 29s " with a trailing space.
            if (days > 0) {
                counterText += "$days" + "d "
            }
            counterText += "$hours" + "h "
            counterText += "$minutes" + "m "
            counterText += "$seconds" + "s "

            resumeTimerView.text = resources.getString(R.string.watch_ad_timer_two,counterText)

            val resumeTimer = Timer("resumeCounter",false)
            val resumeTimerTask = object: TimerTask() {
                override fun run() {
                    resumeTimer.cancel()
                    activity?.runOnUiThread(ResumeCountdownRunnable(this@AdFragment))
                }
            }

            resumeTimer.schedule(resumeTimerTask,1000)
        }
    }
}
