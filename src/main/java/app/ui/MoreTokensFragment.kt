/*
 * Shows a pop-up offering more tokens: an OK button that closes it and a video line that queues a
 * rewarded ad for bonusState. onStart slides modal_box up to its laid-out position.
 * animateOutModal slides it below the screen and, unless AppState reports another modal open,
 * removes MainActivity's moreTokensFragment after 200 ms. bonusState must be set before the view
 * is created, because setupViews reads it only once.
 */
package app.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.contest.BonusResult
import app.contest.AppState
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.Timer
import java.util.TimerTask

class MoreTokensFragment : Fragment() {
    /**
     * TapTouchListener kind 0 writes this on press and restores the button's elevation from it on
     * release or cancel.
     */
    var savedElevation = 0F
    var modalFlag = 0
    /**
     * If this is null or its prizeAmount is not positive, the video line keeps the text from the
     * layout.
     */
    var bonusState: BonusResult? = null
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); arguments?.let { it.getString("param1"); it.getString("param2") } }
    /**
     * The root view gets ActionUpClickAltListener kind 1. requireActivity throws if the fragment
     * is detached. On the main thread, runOnUiThread runs setupViews immediately.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View { return inflater.inflate(R.layout.fragment_more_tokens, container, false).apply { setOnTouchListener(ActionUpClickAltListener(this, 1)) }.also { this.requireActivity().runOnUiThread { setupViews(it) } } }
    /**
     * requireView throws IllegalStateException here if the view is gone, because nothing catches
     * it.
     */
    override fun onStart() { super.onStart(); ObjectAnimator.ofFloat(this.requireView().findViewById<ConstraintLayout>(R.id.modal_box), "translationY", 0F).apply { duration = 500; startDelay = 0 }.start() }
    fun animateOutModal() {
        // When detached, the method returns without animating or removing anything.
        if (this.activity == null) return
        try {
            val modalBox = this.requireView().findViewById<ConstraintLayout>(R.id.modal_box)
            val metrics = DisplayMetrics()
            this.activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // Example: a 2000 px screen and a 600 px box give translationY 2600, which is fully
            // off-screen.
            ObjectAnimator.ofFloat(modalBox, "translationY", metrics.heightPixels.toFloat() + modalBox.height).apply { duration = 500; startDelay = 0 }.start()
            // The removal goes through MainActivity's moreTokensFragment reference and runs on a
            // non-daemon timer thread 200 ms later. It is skipped while modalOpen is true.
            if (!AppState.getInstance().modalOpen) { Timer("modalOut", false).schedule(object: TimerTask() { override fun run() { if (this@MoreTokensFragment.activity != null && this@MoreTokensFragment.activity is MainActivity) { val mainActivity = this@MoreTokensFragment.activity as MainActivity; if (mainActivity.moreTokensFragment != null) { val transaction = mainActivity.supportFragmentManager.beginTransaction(); transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out); transaction.remove(mainActivity.moreTokensFragment!!); transaction.commit() } } } }, 200) }
        } catch (exception: NullPointerException) { Log.e("animateOutModalBox", "No view") }
    }

    /**
     * OK closes the pop-up (TapTouchListener kind 0); the video line (MultiTouchListener3 kind 1)
     * queues a rewarded ad that credits bonusState, and names its amount when there is one.
     */
    private fun setupViews(view: View) {
        val button = view.findViewById<FrameLayout>(R.id.more_tokens_button)
        button.setOnTouchListener(TapTouchListener(button, this, view, 0))
        val watchText = view.findViewById<TextView>(R.id.more_tokens_watch_text)
        // Example: prizeAmount 3 with prizeType "TOKEN" gives "Watch a video for 3 free tokens";
        // any type other than exactly "TICKET" counts as tokens.
        bonusState?.let { if (it.prizeAmount > 0) watchText.text = "Watch a video for " + it.prizeAmount + (if (it.prizeType == "TICKET") " free tickets" else " free tokens") }
        watchText.setOnTouchListener(MultiTouchListener3(watchText, view, this, 1))
    }
}
