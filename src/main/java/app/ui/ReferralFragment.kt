/*
 * Shows a referral panel that slides up from below the screen, with the user's referral text, a
 * copy button and share buttons, and shares a link through the system chooser. onCreateView builds
 * the view, picks phone or tablet variants from ScreenLayout.helper.isLargeScreen and wires the
 * touch listeners, and onResume starts the slide. The nested timer tasks do work fired from Timer
 * threads. ShowReferralTask removes the activity's referralFragment. ReferralDismissCheckTask
 * posts CopyTextResetRunnable to the UI thread to reverse the copy button's drawable and reset its
 * label, unless isDismissed is set.
 */
package app.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.contest.AccountManager
import app.contest.CpiTracker
import app.contest.ScreenLayout
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.TimerTask

class ReferralFragment : androidx.fragment.app.Fragment() {
    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * Checked by ReferralDismissCheckTask; while it is true, the pending copy-label reset is
     * skipped.
     */
    var isDismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            getString("param1")
            getString("param2")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val displayMetrics = DisplayMetrics()
        // Used only for the starting offset below. With no activity the metrics stay zero, and
        // since the box height is 0 before layout, the box starts in place.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)


        val view = inflater.inflate(R.layout.fragment_referral, container, false)

        view.setOnTouchListener(ActionUpClickListener(view, 1))
        val closeButton = view.findViewById(R.id.close_button) as LinearLayout

        val referralBox =
            view.findViewById(R.id.referral_box) as ConstraintLayout
        // Starts the box below the screen so that onResume can slide it up. The height is 0 before
        // layout, so the offset is roughly the screen height.
        referralBox.translationY = displayMetrics.heightPixels + referralBox.height.toFloat()

        val screen = ScreenLayout.helper
        // textFrame is the variant made visible below. Every later lookup of texts and buttons
        // goes through it, so only the shown variant gets texts and listeners.
        val textFrame = when (screen.isLargeScreen) {
            true -> view.findViewById<FrameLayout>(R.id.referral_text_frame_tablet)
            false -> view.findViewById<FrameLayout>(R.id.referral_text_frame_phone)
        }

        val ticketPhone = view.findViewById(R.id.referral_ticket_phone) as ImageView
        val ticketTablet = view.findViewById(R.id.referral_ticket_tablet) as ImageView
        val textFramePhone = view.findViewById(R.id.referral_text_frame_phone) as FrameLayout
        val textFrameTablet = view.findViewById(R.id.referral_text_frame_tablet) as FrameLayout

        // Looked up inside the chosen frame, so the spacer whose visibility is set below belongs
        // to that frame.
        val phoneBottomSpace = textFrame.findViewById(R.id.referral_phone_bottom_space) as View

        when (screen.isLargeScreen) {
            true -> {
                ticketPhone.visibility = View.GONE
                textFramePhone.visibility = View.GONE
                phoneBottomSpace.visibility = View.GONE
                ticketTablet.visibility = View.VISIBLE
                textFrameTablet.visibility = View.VISIBLE

            }
            false -> {
                ticketPhone.visibility = View.VISIBLE
                textFramePhone.visibility = View.VISIBLE
                phoneBottomSpace.visibility = View.VISIBLE
                ticketTablet.visibility = View.GONE
                textFrameTablet.visibility = View.GONE

            }
        }

        closeButton.setOnTouchListener(ModalTouchListener(view, this, 1))

        val promoSubheaderTwo =
            textFrame.findViewById(R.id.referral_promo_subheader_two) as TextView
        // The value of CpiTracker's helper.delayMillis is written directly before the string
        // resource text, with no separator added between them.
        promoSubheaderTwo.text =
            "${CpiTracker.getInstance().helper.delayMillis}${resources.getString(R.string.referral_promo_subheader_two)}"
        promoSubheaderTwo.setTextColor(resources.getColor(R.color.primary, null))

        val promoSubheaderTwoTwo =
            textFrame.findViewById(R.id.referral_promo_subheader_two_two) as TextView
        // Built the same way, with helper.maxRetries as the prefix.
        promoSubheaderTwoTwo.text =
            "${CpiTracker.getInstance().helper.maxRetries}${resources.getString(R.string.referral_promo_subheader_two_two)}"
        promoSubheaderTwoTwo.setTextColor(resources.getColor(R.color.primary, null))

        val referralUrlText = textFrame.findViewById(R.id.referral_url_text) as TextView
        val copyUrl = textFrame.findViewById(R.id.copy_referral_button) as FrameLayout


        // Without a user the text keeps whatever the layout gives it; with one it shows the user's
        // zipCode.
        if (AccountManager.getInstance().user != null) {
            referralUrlText.text = AccountManager.getInstance().user!!.zipCode
        }

        copyUrl.setOnTouchListener(CopyReferralLinkTouchListener(this, copyUrl))

        val btnF = textFrame.findViewById(R.id.facebook_share) as FrameLayout
        val btnT = textFrame.findViewById(R.id.twitter_share) as FrameLayout
        val btnI = textFrame.findViewById(R.id.instagram_share) as FrameLayout
        val btnS = textFrame.findViewById(R.id.snap_share) as FrameLayout
        val btnG = textFrame.findViewById(R.id.google_share) as FrameLayout


        // Each of the five share buttons gets its own listener class, built from the button, the
        // chosen text frame and this fragment. Three of these listeners also take a distinct
        // number: 1, 2 or 3.
        btnF.setOnTouchListener(
            MultiTouchListener2(
                btnF, textFrame, this, 1
            )
        )
        btnT.setOnTouchListener(MultiTouchListener3(btnT, textFrame, this, 2))
        btnI.setOnTouchListener(TapTouchListener(btnI, textFrame, this))
        btnS.setOnTouchListener(SnapShareTouchListener(btnS, textFrame, this))
        btnG.setOnTouchListener(TouchHandler(btnG, textFrame, this, 3))

        return view
    }

    override fun onResume() {
        super.onResume()
        val referralBox =
            requireView().findViewById(R.id.referral_box) as ConstraintLayout
        // Animates translationY from its current value to 0 over 500 ms. On the first resume it
        // starts from the offset set in onCreateView, for example about 2000 pixels on a
        // 2000-pixel-tall screen. On a later resume with the same view the box is already at 0, so
        // nothing visibly moves.
        ObjectAnimator.ofFloat(referralBox, "translationY", 0F).apply {
            duration = 500
            startDelay = 0
            start()
        }
    }

    /**
     * Runs on a Timer thread and commits a fade transaction with referralFragment; nothing happens
     * if the activity or referralFragment is null.
     */
    class ShowReferralTask(private val activity: MainActivity?) : TimerTask() {
        override fun run() {
            activity?.also {
                it.referralFragment?.also { home ->
                    val fragmentUtility = activity.supportFragmentManager
                    val transaction = fragmentUtility.beginTransaction()
                    // For a remove, the exit animation fade_out is the one that plays on the
                    // removed fragment.
                    transaction.setCustomAnimations(
                        R.anim.fade_in, R.anim.fade_out
                    )
                    transaction.remove(home)
                    // commit schedules the removal to run later on the main thread rather than
                    // applying it at once. It throws IllegalStateException if the activity has
                    // already saved its state.
                    transaction.commit()
                }
            }
        }
    }

    class ReferralDismissCheckTask(
        private val fragment: ReferralFragment,
        private val drawable: TransitionDrawable,
        private val view: TextView
    ) : TimerTask() {
        override fun run() {
            // Both checks run on the Timer thread. The fragment can still detach before the posted
            // runnable runs, and CopyTextResetRunnable catches that case.
            if (!fragment.isDismissed) {
                if (fragment.activity != null) {
                    fragment.requireActivity().runOnUiThread(
                        CopyTextResetRunnable(
                            drawable, view, fragment
                        )
                    )
                }
            }
        }
    }

    class CopyTextResetRunnable(
        private val drawable: TransitionDrawable, private val view: TextView,
        private val fragment: ReferralFragment
    ) : Runnable {

        override fun run() {
            try {
                // Runs the drawable's layer transition in reverse over 500 ms before the label is
                // reset.
                drawable.reverseTransition(500)
                // resources can throw IllegalStateException once the fragment is detached between the
                // check and this run.
                view.text = fragment.resources.getString(R.string.copy)

            } catch (e: IllegalStateException) {
                // The fragment may already be detached
            }
        }
    }

    fun shareReferralLink() {
        var url = "https://luckyprize.example"
        if (AccountManager.getInstance().user != null) {
            url = "https://${AccountManager.getInstance().user!!.zipCode}"
        }

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            putExtra(Intent.EXTRA_TITLE, "Win free gift cards with LuckyPrize!")
            type = "text/plain"
        }

        // A null title makes the chooser show the platform's default title.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }
}
