/*
 * Shows a pop-up that reports either a bonus won or a token shortfall, slides it up when the
 * fragment starts, and slides it off-screen when dismissed. onCreateView inflates the layout,
 * attaches a TapClickListener to the root and fills the texts through setupViews. onStart brings
 * modal_box to its laid-out position. animateOutModal pushes the box below the screen and, unless
 * AppState reports another modal open, removes MainActivity's adBonusFragment 200 ms later.
 * Callers must set onResult, isTickets and pendingCount before the view is created, because
 * setupViews reads them only once.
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
import app.contest.AppState
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.Timer
import java.util.TimerTask

class AdBonusFragment : Fragment() {
    var originalElevation = 0F
    var isTickets = false
    var bonusCount = 0
    var pendingCount = 0
    var onResult: ((Boolean) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); arguments?.let { it.getString("param1"); it.getString("param2") } }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ad_bonus, container, false); view.setOnTouchListener(TapClickListener(view))
        // onCreateView runs on the main thread, so runOnUiThread calls setupViews at once and the
        // texts are set before the view is returned. Nothing is filled in if the fragment has no
        // activity.
        if (activity != null) { requireActivity().runOnUiThread { setupViews(view) } }
        return view
    }
    override fun onStart() {
        super.onStart()
        // Animates translationY back to 0 over 500 ms. requireView throws IllegalStateException
        // when there is no view; that case is logged instead of crashing.
        try { val modalBox = this.requireView().findViewById<ConstraintLayout>(R.id.modal_box); ObjectAnimator.ofFloat(modalBox, "translationY", 0F).apply { duration = 500; startDelay = 0 }.start() } catch (exception: IllegalStateException) { exception.message?.let { Log.e("Fatal", it) } }
    }
    fun animateOutModal() {
        // If there is no activity, metrics stays zeroed and the slide distance is only the box
        // height.
        val modalBox = this.requireView().findViewById<ConstraintLayout>(R.id.modal_box); val metrics = DisplayMetrics(); this.activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Example: screen height 2000 px and box height 600 px give a target of 2600, which leaves
        // the box fully below the screen.
        ObjectAnimator.ofFloat(modalBox, "translationY", metrics.heightPixels.toFloat() + modalBox.height).apply { duration = 500; startDelay = 0 }.start()
        // The removal targets MainActivity's adBonusFragment reference, not necessarily this
        // instance. It runs on a non-daemon timer thread after 200 ms. While modalOpen is true,
        // the fragment stays attached.
        if (!AppState.getInstance().modalOpen) { Timer("modalOut", false).schedule(object: TimerTask() { override fun run() { if (this@AdBonusFragment.activity != null && this@AdBonusFragment.activity is MainActivity) { val mainActivity = this@AdBonusFragment.activity as MainActivity; if (mainActivity.adBonusFragment != null) { val transaction = mainActivity.supportFragmentManager.beginTransaction(); transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out); transaction.remove(mainActivity.adBonusFragment!!); transaction.commit() } } } }, 200) }
    }

    /**
     * A win's bonus (ShowResultAction sets onResult) shows the pendingCount tickets (when isTickets is
     * set) or tokens won; the "not enough tokens" pop-up (MainActivity.showAdBonus) shows the
     * pendingCount tokens missing. The OK button has TouchHandler kind 0, which reports to
     * onResult and slides the pop-up out.
     */
    private fun setupViews(view: View) {
        if (onResult == null) view.findViewById<TextView>(R.id.modal_title).text = "Not enough tokens"
        // Example with pendingCount 5: if onResult is null the text is "5 more tokens needed"; if
        // onResult is set and isTickets is true it is "+5 tickets".
        view.findViewById<TextView>(R.id.token_text).text = if (onResult == null) "$pendingCount more tokens needed" else "+" + pendingCount + (if (isTickets) " tickets" else " tokens")
        val button = view.findViewById<FrameLayout>(R.id.full_button)
        button.setOnTouchListener(TouchHandler(button, this, view, 0))
    }
}
