/*
 * Submits the referral code through AccountManager and reports the outcome in a kind 2 modal. On
 * success it also hides the profile's refer_button on the UI thread. AppState.modalOpen is cleared
 * inside the result callback in both cases.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import app.contest.AccountManager
import app.contest.AppState
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.TimerTask

/**
 * If the fragment has no context, nothing is submitted and modalOpen is left as it was.
 */
class ReferralRedeemTask(private val fragment: UserProfileFragment, private val params: String, private val activity: MainActivity?) : TimerTask() { override fun run() { fragment.context?.let { signedInContext -> AccountManager.getInstance().submitReferralCode(signedInContext, params) { isValid: Boolean -> if (isValid) { activity?.showModal(2, "Referral Code", "Referred successfully, tokens have been added to your account!") {}; activity?.runOnUiThread { fragment.view?.findViewById<FrameLayout>(R.id.refer_button)?.visibility = View.GONE } } else { activity?.showModal(2, "Referral Code", "The referral code could not be used. Please ensure it is a real referral code.") {} }; AppState.getInstance().modalOpen = false } } } }
