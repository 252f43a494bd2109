/*
 * Timer task that trims the referral code, shows MainActivity modal kind 6, then schedules
 * ReferralRedeemTask with the trimmed code 500 ms later.
 */
package app.ui

import com.talletec.dailywinr.activities.MainActivity
import java.util.Timer
import java.util.TimerTask

class ReferralModalTask(private val code: String, private val activity: MainActivity?, private val owner: UserProfileFragment) : TimerTask() { override fun run() { val trimmedCode = code.trim(); activity?.showModal(6, "", "") {}; Timer("referralModal", false).schedule(ReferralRedeemTask(owner, trimmedCode, activity), 500) } }
