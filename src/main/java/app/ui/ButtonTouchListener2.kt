/*
 * Gives three buttons a press effect and, on release, runs the action that belongs to the fragment
 * owning them. The branch number decides which fragment type the owner is cast to and which action
 * runs. Branch 0 asks a ContestWonFragment to confirm a prize claim. Branch 1, which the secondary
 * constructor sets, starts sharing from a ShareFragment. Any other branch asks a
 * UserProfileFragment to confirm account deletion. Each branch dims the layout on ACTION_DOWN and
 * restores it on ACTION_UP or ACTION_CANCEL. Branches other than 1 also park the elevation in a
 * field of the fragment between those events.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.fragment.app.Fragment
import app.contest.AppState
import app.contest.ScreenLayout
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import ads.waterfall.Analytics

/** Touch listener for the claim prize, share and delete account buttons. */
class ButtonTouchListener2(
    private val layout: FrameLayout, private val owner: Fragment,
    private val view: View, private val branch: Int
) : View.OnTouchListener {
    /**
     * Always pins branch to 1, so a listener built this way treats its owner as a ShareFragment.
     */
    constructor(layout: FrameLayout, view: View, owner: ShareFragment) : this(layout, owner, view, 1)

    override fun onTouch(touchedView: View, event: MotionEvent): Boolean {
        when(branch) {
            0 -> {
                val layout = layout
                // A ClassCastException is thrown on the first touch if branch 0 was paired with
                // any other fragment type.
                val contestWonFragment = owner as ContestWonFragment
                val claimPrizeButtonLayout = view
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The elevation goes into the fragment, not this listener, because
                        // ACTION_UP or ACTION_CANCEL must set it back after the pressed state
                        // drops it to 0.
                        contestWonFragment.savedElevation = layout.elevation
                        layout.elevation = 0f
                        layout.alpha = 0.5F
                    }
                    MotionEvent.ACTION_UP -> {
                        claimPrizeButtonLayout.performClick()
                        Analytics.getInstance()
                            .playSound(contestWonFragment.context, "tap")
                        layout.elevation = contestWonFragment.savedElevation
                        layout.alpha = 1.0F
                        // The claim modal opens only when no prize exists yet, no claim is in
                        // progress, and both contest and host are set.
                        if (contestWonFragment.prize == null && !contestWonFragment.claiming &&
                            contestWonFragment.contest != null && contestWonFragment.host != null
                        ) {
                            // The flag is raised before the modal is built, so while it stays true
                            // a second release cannot open a second claim modal.
                            contestWonFragment.claiming = true
                            val vw = contestWonFragment.requireView()
                            val spinner = vw.findViewById<Spinner>(R.id.country_input)
                            var message = "Claim a "
                            val contest = contestWonFragment.contest!!
                            val formattedPrice = ScreenLayout.helper.formatPrice(
                                contest.prizeValue,
                                contest.prizeCurrency
                            )
                            // The message reads like "Claim a <price> <prize name> (<country>)?" using
                            // the spinner's current selection.
                            message += "$formattedPrice ${contest.prizeName}"
                            // If the spinner has no selection, selectedItem is null and Kotlin's
                            // string template inserts the text null, giving "(null)?".
                            val countryCombo = spinner.selectedItem
                            message += " ($countryCombo)?"
                            // show modal first
                            val parentActivity = contestWonFragment.activity as MainActivity
                            // The `as MainActivity` cast has no null or type check here, so it
                            // throws if the fragment is detached. The handler gets the fragment,
                            // spinner and activity, so the country can be read again when the
                            // claim is confirmed.
                            parentActivity.showModal(
                                1,
                                "Claim Prize", message, ClaimButtonHandler(
                                    contestWonFragment,
                                    spinner, parentActivity
                                )
                            )
                        }
                    }
                    // Cancel only undoes the pressed look, so a gesture that is dragged away or
                    // cancelled never claims. Events such as ACTION_MOVE match no case and change
                    // nothing.
                    MotionEvent.ACTION_CANCEL -> {
                        layout.elevation = contestWonFragment.savedElevation
                        layout.alpha = 1.0F
                    }
                }
                // Returning true for every event, ACTION_DOWN included, is what lets Android keep
                // delivering the later ACTION_UP and ACTION_CANCEL to this listener.
                return true
            }
            1 -> {
                val shareLayout = layout
                val shareMainView = view
                val shareButtonFragment = owner as ShareFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The share button only fades and leaves its elevation alone, so nothing
                        // needs saving here.
                        shareLayout.alpha = 0.5f
                    }
                    MotionEvent.ACTION_UP -> {
                        shareMainView.performClick()
                        Analytics.getInstance()
                            .playSound(shareButtonFragment.context, "tap")
                        shareLayout.alpha = 1.0f
                        // Runs after the alpha is reset, so the button looks normal when the
                        // chooser appears over it.
                        shareButtonFragment.shareApp()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        shareLayout.alpha = 1.0F
                    }
                }
                return true
            }
            else -> {
                // Any branch other than 0 or 1 expects an UserProfileFragment owner.
                val buttonLayout = layout
                val noCodeView = view
                val areYouSureFragment = owner as UserProfileFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The pressed button's elevation is stored in deleteElevation until
                        // release.
                        areYouSureFragment.deleteElevation = buttonLayout.elevation
                        // The elevation is restored from deleteElevation on release or cancel, so
                        // whatever is there from this ACTION_DOWN is what comes back.
                        buttonLayout.elevation = 0f
                        buttonLayout.alpha = 0.5f
                    }
                    MotionEvent.ACTION_UP -> {
                        noCodeView.performClick()
                        Analytics.getInstance().playSound(areYouSureFragment.context, "tap")
                        buttonLayout.elevation = areYouSureFragment.deleteElevation
                        buttonLayout.alpha = 1.0f
                        // The `is MainActivity` test is also false for null, so the modal is
                        // skipped both while input is locked and when the fragment is detached.
                        if (!areYouSureFragment.inputLocked
                            && areYouSureFragment.activity != null &&
                            areYouSureFragment.activity is MainActivity
                        ) {
                            // ask for confirmation first
                            val app = areYouSureFragment.activity as MainActivity
                            // The shared flag is raised when the confirmation is requested, before
                            // the user has answered the modal.
                            AppState.instance.deleteRequested = true
                            app.showModal(
                                1,
                                "Delete Account",
                                "This will permanently delete your account, including all tokens, tickets, contest entries and contest prizes. Are you sure you want to continue? ",
                                DeleteAccountAction(app, areYouSureFragment)
                            )
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        buttonLayout.elevation = areYouSureFragment.deleteElevation
                        buttonLayout.alpha = 1.0f
                    }
                }
                return true
            }
        }
    }
}
