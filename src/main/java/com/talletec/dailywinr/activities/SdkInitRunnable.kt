/*
 * Runs MainActivity's start-up work in one pass. It builds the BelriZa SDK, tagged with the user's
 * version when a user exists, links it to several ad networks, starts the other SDKs and the ad
 * config fetch, shows the tab bar, and picks one first screen. It then starts two one-shot timers
 * whose tasks switch back to the UI thread: after 4 s, CPI tracking and the Firebase token
 * request; after 6 s, the auth/review request. The nested tasks share no state except the activity
 * they carry.
 */
package com.talletec.dailywinr.activities

import android.util.Log
import com.applovin.exoplayer2.actions.q_2
import com.google.firebase.messaging.FirebaseMessaging
import app.contest.AccountManager
import app.contest.CpiTracker
import app.contest.AskCallback
import db.ApiClient
import io.belriza.AppLovinIntegrationType
import io.belriza.InvalidFieldException
import io.belriza.BelriZaSdkBuilder
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject
import review.ReviewCallback

/**
 * Sets up BelriZa and the start-up screens, then schedules the Firebase token and review tasks.
 */
class SdkInitRunnable(val activity: MainActivity, val appContext: MainActivity) : Runnable {
    override fun run() {
        try {
            val instance = AccountManager.getInstance()
            if (instance.user != null) {
                try {
                    activity.belriZaSdk = BelriZaSdkBuilder(appContext,
                            "YOUR_BELRIZA_API_TOKEN")
                            .setCustomUserId(instance.user!!.version.toString()).build()
                } catch (ignored: InvalidFieldException) {
                    // If the custom user id is rejected with InvalidFieldException, the SDK is
                    // built again without one, so the user path still ends with an SDK.
                    activity.belriZaSdk = BelriZaSdkBuilder(appContext,
                            "YOUR_BELRIZA_API_TOKEN").build()
                }
            } else {
                activity.belriZaSdk = BelriZaSdkBuilder(appContext,
                        "YOUR_BELRIZA_API_TOKEN").build()
            }
            val instance2 = activity.belriZaSdk
            // The ad-network integrations run only when a build produced an SDK.
            if (instance2 != null) {
                instance2.integrateWithAdColony()
                instance2.integrateWithChartboost()
                instance2.integrateWithUnityAds()
                if (instance.user != null) {
                    instance2.integrateWithAppLovin(AppLovinIntegrationType.SimpleIntegration,
                            instance.user!!.version.toString())
                } else {
                    // With no user, an empty string is passed as the id.
                    instance2.integrateWithAppLovin(AppLovinIntegrationType.SimpleIntegration, "")
                }
            }
            MainActivity.fetchBelriZaAttribution(activity)
            MainActivity.initBelriZaSdk(activity)
            activity.initIronSourceOfferwall()
            activity.initAdjoe()
            activity.fetchAdConfig()

            activity.showTabBar()

            val user = instance.user

            // The first screen is chosen in this order: a user who is not yet enabled gets the
            // terms request; otherwise a pending referral prompt is shown once, with its flag
            // cleared first; otherwise the daily bonus loads. For example, an enabled user with
            // askForReferral true gets the referral modal.
            if (user != null && !user.enabled) {
                activity.requestTermsAgreement()
                activity.trackSimpleEvent("sign_up")
            } else if (instance.askForReferral) {
                instance.askForReferral = false
                activity.showReferralModal(instance.presetCode)
            } else {
                activity.loadDailyBonus()
            }
        } catch (e: RuntimeException) {
            // Any RuntimeException skips the rest of the block above but does not stop the timers
            // below.
            Log.e("Main", "onCreate failed to commit fragment")
        }

        // Each timer runs a single task on its own non-daemon background thread, which is why both
        // tasks hand their work to runOnUiThread.
        Timer("firebase", false).schedule(FirebaseInitTask(activity, appContext), 4000L)
        Timer("review", false).schedule(ReviewTask(activity), 6000L)
    }

    class FirebaseInitTask(val firebaseActivity: MainActivity, val firebaseAppContext: MainActivity) : TimerTask() {
        override fun run() {
            firebaseActivity.runOnUiThread(FirebaseTokenRunnable(firebaseActivity, firebaseAppContext))
        }
    }

    class FirebaseTokenRunnable(val taskActivity: MainActivity, val taskAppContext: MainActivity) : Runnable {
        override fun run() {
            val ctx = taskActivity.applicationContext
            CpiTracker.getInstance().trackCpi(ctx, taskAppContext)

            try {
                // A failure while requesting the token is swallowed, so the CPI tracking above
                // still stands.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(q_2(taskActivity, 4))
            } catch (exception: Exception) {
            }
        }
    }

    class ReviewTask(val reviewActivity: MainActivity) : TimerTask() {
        override fun run() {
            reviewActivity.runOnUiThread(ReviewAuthRunnable(reviewActivity))
        }
    }

    class ReviewAuthRunnable(val reviewAuthActivity: MainActivity) : Runnable {
        override fun run() {
            AccountManager.getInstance()
            val callback = ReviewCallback(reviewAuthActivity)
            // The review request sends an empty JSON body, with ReviewCallback wrapped in
            // AskCallback to handle the reply.
            ApiClient.getInstance().request("auth/review", reviewAuthActivity, JSONObject(), AskCallback(callback))
        }
    }
}
