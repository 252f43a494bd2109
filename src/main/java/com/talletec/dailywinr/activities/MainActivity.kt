package com.talletec.dailywinr.activities

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import ads.waterfall.AdWaterfall
import ads.waterfall.FetchPlaysHandler
import ads.waterfall.NetworkSetupTask
import android.util.Log
import com.ironsource.mediationsdk.IronSource
import db.ApiClient
import io.adjoe.sdk.Adjoe
import io.adjoe.sdk.AdjoeInitialisationListener
import org.json.JSONObject
import review.ReviewCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.contest.AccountManager
import app.contest.AppState
import app.contest.AskCallback
import app.contest.ScreenLayout
import app.contest.AttributionHandler
import app.contest.CpiTracker
import app.contest.ReferralEarnCallback
import app.contest.TermsAcceptCallback
import app.contest.TokenBonusHandler
import app.ui.AdBonusFragment
import app.ui.DailyBonusFragment
import app.ui.HomeFragment
import app.ui.LoadingFragment
import app.ui.MainMenuFragment
import app.ui.UpdateCardTask
import app.ui.MoreTokensFragment
import app.ui.NavBarFragment
import app.ui.TabBarUIFragment
import com.talletec.dailywinr.R
import io.belriza.AttributionResponse
import io.belriza.InvalidFieldException
import io.belriza.Promise
import io.belriza.Sdk
import io.belriza.UserEvent

/**
 * The app's one activity. It lays out the frame (content, nav bar and tab bar frames under
 * main_activity_root), shows the loading screen, logs the account in, then starts the SDKs and
 * the start-up screens and shows home. It also owns the modal (MainMenuFragment), which screens
 * and Timer threads open through showModal and showModalWithInput; these post to the UI thread.
 */
class MainActivity : FragmentActivity() {

    companion object {
        /** Tag of the fragments shown as the modal. */
        const val MODAL_TAG = "modal"

        @JvmField
        var W = 0

        /**
         * Asks the analytics SDK for the install's attribution and reports it to the back-end once;
         * AttributionHandler marks it done.
         */
        @JvmStatic
        fun fetchBelriZaAttribution(a: MainActivity) {
            val sdk = a.belriZaSdk ?: return
            // A null prefs does not equal 1, so attribution is still asked for.
            if (AccountManager.getInstance().prefs?.getInt("PREF_KEY_HAS_DONE_ATTRIBUTION", 0) == 1) return
            sdk.attribution.registerPromiseCallback(object : Promise<Any?> {
                override fun resolve(value: Any?) {
                    // Any other resolved value is dropped without a report.
                    val response = value as? AttributionResponse ?: return
                    val body = JSONObject().put("user_id", response.userId.toString()).put("install_id", response.installId.toString())
                    ApiClient.getInstance().request("auth/attribution", a, body, AttributionHandler(AccountManager.getInstance()))
                }

                override fun reject(error: Throwable) {
                    // The failure is only logged. The done flag stays unset, so a later call such
                    // as refreshAttribution asks again.
                    Log.w("Main", "attribution failed: $error")
                }
            })
        }

        /** Hands the launching intent to the analytics SDK, for its deep links. */
        @JvmStatic
        fun initBelriZaSdk(a: MainActivity) {
            // Does nothing until belriZaSdk is set.
            a.belriZaSdk?.handleIntent(a.intent, false)
        }
    }

    /** The analytics SDK, built by SdkInitRunnable at start. */
    var belriZaSdk: Sdk? = null

    lateinit var tabBarFragment: TabBarUIFragment
    /**
     * The first showTabBar adds the tab bar; later calls only show it.
     */
    private var tabBarAdded = false
    /** The top bar: the menu and account buttons at home, a back button and titles on a page. */
    val navBar = NavBarFragment()
    private var navBarAdded = false
    var contentFragment: Fragment? = null
    var menuFragment: Fragment? = null
    var dailyBonusFragment: Fragment? = null
    var gameFragment: AdBonusFragment? = null
    var adBonusFragment: AdBonusFragment? = null
    var moreTokensFragment: MoreTokensFragment? = null
    var referralFragment: Fragment? = null
    var modalFragment: MainMenuFragment? = null
    /**
     * True only while modalFragment is in the activity; hideModal removes the modal only then.
     */
    var modalShown = false
    /**
     * Set while the daily-bonus pop-up is up; openModal then parks requests instead of showing
     * them.
     */
    var modalLocked = false
    /**
     * Set when a modal was parked behind the lock, for DailyBonusShowTask to show later.
     */
    var pendingModalRequest = false
    var hasPendingAction = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen facts ScreenLayout.computeLayout and the screens size themselves from.
        windowManager.defaultDisplay.getMetrics(ScreenLayout.displayMetrics)
        ScreenLayout.isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ScreenLayout.isLargeScreen = resources.configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)
        // No narrower cap is given anywhere, so the scratch screen's rows are only held to the screen.
        ScreenLayout.maxWidthLimit = ScreenLayout.displayMetrics.widthPixels
        setContentView(R.layout.activity_main)
        contentFragment = LoadingFragment()
        // Kept in contentFragment so that showHome removes the loading screen.
        supportFragmentManager.beginTransaction().add(R.id.content_root, contentFragment!!).commit()
        tabBarFragment = TabBarUIFragment()
        // Set before login starts, so account updates from login already reach the tab bar.
        AccountManager.getInstance().listener = tabBarFragment
        // login may call back off the UI thread, so the start-up steps are moved onto it.
        AccountManager.getInstance().login(this) { runOnUiThread { onLoggedIn() } }
    }

    /**
     * The start-up steps once the account is known (SDKs, tab bar, terms/referral/bonus, the
     * referral figures the referral texts show), then home.
     */
    private fun onLoggedIn() {
        SdkInitRunnable(this, this).run()
        // Fills CpiTracker, whose values prefix the referral promo texts. showHome does not wait
        // for this request.
        ApiClient.getInstance().request("info/referral_earn", this, JSONObject(), ReferralEarnCallback(CpiTracker.getInstance()))
        showHome()
    }

    /** Publishes an event given only by its name through the analytics SDK. */
    fun trackSimpleEvent(name: String) {
        try {
            // build() throws InvalidFieldException for an invalid event; the event is then dropped
            // and logged.
            belriZaSdk?.publishEvent(UserEvent(name).build())
        } catch (e: InvalidFieldException) {
            Log.w("Main", "event $name refused: $e")
        }
    }

    /**
     * Asks the back-end for today's bonus and, when there is one, slides in the daily-bonus pop-up;
     * its OK claims it through ClaimBonusAction. Modals asked for meanwhile wait until it is gone
     * (DailyBonusShowTask).
     */
    fun loadDailyBonus() {
        ApiClient.getInstance().request("info/daily_bonus", this, JSONObject(), TokenBonusHandler { bonus ->
            runOnUiThread {
                val popUp = DailyBonusFragment()
                // The keys days, bonus, multiplier and multiplier_add carry the bonus to the
                // pop-up.
                popUp.arguments = Bundle().apply { putInt("days", bonus.days); putInt("bonus", bonus.tokenBonus); putDouble("multiplier", bonus.multiplier); putDouble("multiplier_add", bonus.multiplierAdd) }
                popUp.callback = ClaimBonusAction(this, bonus)
                dailyBonusFragment = popUp
                // Locked before the pop-up is added, so any modal asked for from here on waits
                // behind it.
                modalLocked = true
                supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out).add(R.id.main_activity_root, popUp).commit()
            }
        })
    }

    /** Asks the back-end whether Play's review dialog is due (auth/review); ReviewCallback shows it. */
    fun checkPlayDialog() {
        ApiClient.getInstance().request("auth/review", this, JSONObject(), AskCallback(ReviewCallback(this)))
    }

    /**
     * Shows a rewarded ad and then runs action, once the modal on screen (more tokens, a message)
     * has had half a second to slide out.
     */
    fun queueAfterModal(action: () -> Unit) {
        // The 500 ms delay lets the modal slide out first. Posting to the main Looper makes this
        // safe to call from any thread.
        Handler(Looper.getMainLooper()).postDelayed({ requestAction(action) }, 500)
    }

    /**
     * Shows the home screen in the content frame, in place of the loading screen or a game, with
     * the nav bar (added the first time) back in its menu look.
     */
    fun showHome() {
        runOnUiThread {
            // The old content is removed in its own transaction. Home itself is not kept in
            // contentFragment; only screens that showHome must later remove are.
            contentFragment?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
            contentFragment = null
            val transaction = supportFragmentManager.beginTransaction().replace(R.id.content_root, HomeFragment())
            // Adding a fragment that is already added throws IllegalStateException, hence the
            // flag.
            if (!navBarAdded) transaction.add(R.id.nav_bar_frame, navBar)
            navBarAdded = true
            transaction.commit()
            navBar.configure("MENU")
            showTabBar()
        }
    }

    fun showHomeWithMessage(title: String, message: String) {
        showHome()
        // Both calls go through runOnUiThread in order, so home is set up before the modal opens.
        showModal(2, title, message, NoOpBooleanCallback)
    }

    /** Shows the loading screen with the typemark, while the next screen loads. */
    fun showTypemark() {
        val loading = LoadingFragment()
        loading.arguments = Bundle().apply { putBoolean("show_typemark", true) }
        contentFragment = loading
        supportFragmentManager.beginTransaction().replace(R.id.content_root, loading).commit()
    }

    /** Shows the token and ticket bar, which is added the first time. */
    fun showTabBar() {
        runOnUiThread {
            val transaction = supportFragmentManager.beginTransaction()
            if (tabBarAdded) transaction.show(tabBarFragment) else transaction.add(R.id.tab_bar_frame, tabBarFragment)
            tabBarAdded = true
            transaction.commit()
        }
    }

    /** Opens the modal of the given type (1 yes/no, 2 OK, 5 resend e-mail, 6 wait), on the UI thread. */
    fun showModal(type: Int, title: String, message: String, callback: (Boolean) -> Unit) {
        // The empty input lets a shown "please wait" modal be turned into this one in place.
        runOnUiThread { openModal(type, title, message, callback, null, "") }
    }

    /** Opens the modal with a text input (3 code, 4 e-mail, 8 referral code), on the UI thread. */
    fun showModalWithInput(type: Int, title: String, message: String, callback: (Boolean, String) -> Unit) {
        runOnUiThread { openModal(type, title, message, null, callback, "") }
    }

    /** Asks for a friend's referral code, filled in with the one the server offers, and redeems it. */
    fun showReferralModal(code: String) {
        runOnUiThread {
            openModal(8, "Referral Code", "Referred by a friend? Enter their referral code and get free tokens and tickets!", null, { entered, value ->
                if (entered) AccountManager.getInstance().submitReferralCode(this, value.trim(), ReferralResultCallback(this))
            }, code)
        }
    }

    /** Asks a user who has not accepted the terms to accept them; the server records it. */
    fun requestTermsAgreement() {
        showModal(7, "Terms of Service", "By tapping OK you agree to the DailyWinr Terms of Service and Privacy Policy.") {
            // The button's answer is not checked: any answer sends auth/terms. A refusal from the
            // server asks again, until the terms are accepted.
            ApiClient.getInstance().request("auth/terms", this, JSONObject(), TermsAcceptCallback(AccountManager.getInstance()) { accepted ->
                if (!accepted) requestTermsAgreement()
            })
        }
    }

    /**
     * A modal asked for while another is shown takes its place; a shown "please wait" (type 6, no
     * buttons) is turned into the new one by UpdateCardTask. While the modal is locked (the daily
     * bonus is up) the request waits in modalFragment, and DailyBonusShowTask shows it.
     */
    private fun openModal(type: Int, title: String, message: String, callback: ((Boolean) -> Unit)?, inputCallback: ((Boolean, String) -> Unit)?, input: String) {
        val shown = modalFragment
        // Only an empty input qualifies, so the referral modal with a preset code always opens as
        // a new fragment.
        if (modalShown && shown != null && shown.pendingValue == 6 && input.isEmpty()) {
            // The callbacks are wrapped to the untyped shape that UpdateCardTask takes.
            UpdateCardTask(shown, type, title, message, { callback?.invoke(it as Boolean) }, { ok, text -> inputCallback?.invoke(ok as Boolean, text as String) ?: Unit }).run()
            return
        }
        val modal = MainMenuFragment()
        modal.pendingValue = type
        modal.pendingName = title
        modal.pendingLabel = message
        modal.pendingOnSuccess = callback
        modal.pendingOnFailure = inputCallback
        modal.pendingMessage = input
        val transaction = supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        // The old modal is removed in the same transaction that adds the new one, so the two never
        // show at once. When locked, the old one is removed and nothing is added.
        if (modalShown && modalFragment != null) {
            transaction.remove(modalFragment!!)
        }
        modalFragment = modal
        // The parked modal stays in modalFragment with modalShown false, so hideModal clears it
        // without trying a removal.
        if (modalLocked) {
            pendingModalRequest = true
            modalShown = false
        } else {
            transaction.add(R.id.main_activity_root, modal, MODAL_TAG)
            modalShown = true
            // AppState's flag mirrors modalShown for other screens.
            AppState.getInstance().modalOpen = true
        }
        transaction.commit()
    }

    /** Removes the shown modal, on the UI thread. */
    fun hideModal() {
        runOnUiThread {
            val modal = modalFragment
            if (modal != null && modalShown) {
                supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out).remove(modal).commit()
            }
            // Cleared even when nothing was shown, which also drops a modal parked behind the
            // lock.
            modalFragment = null
            modalShown = false
            AppState.getInstance().modalOpen = false
        }
    }

    /** The ad waterfall; its networks come from the back-end's info/ads once the account is in. */
    val adWaterfall = AdWaterfall(this)

    /** Asks the back-end for the ad networks; FetchPlaysHandler installs them and starts the SDKs. */
    fun fetchAdConfig() {
        ApiClient.getInstance().request("info/ads", this, JSONObject(), FetchPlaysHandler(adWaterfall))
    }

    /**
     * Shows a rewarded ad and runs action once the user is rewarded. When no network has an ad, the
     * waterfall ends in onNoMoreRewarded, and the user is told so instead of waiting.
     */
    fun requestAction(action: () -> Unit) {
        // Failures are counted per request, so earlier failed rounds do not end this one at once.
        adWaterfall.rewardedFailCount = 0
        // Replaced on each request, so only the latest action runs on a reward.
        adWaterfall.onRewardedCompleted = Runnable { runOnUiThread { action() } }
        adWaterfall.onNoMoreRewarded = Runnable {
            // showModal posts to the UI thread itself, so this runnable may run on any thread.
            showModal(2, "No videos", "There are no videos to watch right now. Please try again later.", NoOpBooleanCallback)
        }
        // The waterfall always starts on the UI thread.
        runOnUiThread(NetworkSetupTask(adWaterfall, 0))
    }

    /** Starts the ironSource offerwall that the earn-more button opens. */
    fun initIronSourceOfferwall() {
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.OFFERWALL)
    }

    /** Starts adjoe once, for the earn-more button's offerwall. */
    fun initAdjoe() {
        // Once the SDK reports itself initialised, later calls return here without calling init
        // again.
        if (Adjoe.isInitialized()) return
        Adjoe.init(this, "YOUR_ADJOE_SDK_HASH", object : AdjoeInitialisationListener {
            override fun onInitialisationFinished() {
                Log.i("Adjoe", "initialised")
            }

            override fun onInitialisationError(exception: Exception) {
                Log.e("Adjoe", "initialisation failed", exception)
            }
        })
    }

    // scratch
    /**
     * The "not enough tokens" pop-up, for a card set whose unlock costs more tokens than the user
     * has: it names the tokens missing.
     */
    fun showAdBonus(cardSetId: Int, cost: Int) {
        val bonus = app.ui.AdBonusFragment()
        bonus.bonusCount = cost
        // The number of tokens missing, taken from the user's width field; no user counts as 0.
        // For example, a cost of 50 with width 20 gives 30.
        bonus.pendingCount = cost - (AccountManager.getInstance().user?.width ?: 0)
        adBonusFragment = bonus
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .add(R.id.main_activity_root, bonus).commit()
    }

    // contest
    /**
     * Shows a contest in the content frame: its page (entering tickets) while it runs, or the claim
     * page once won. Like a game, it is kept in contentFragment, so that showHome removes it.
     */
    fun showContest(contest: app.contest.ScratchState, won: Boolean) {
        runOnUiThread {
            val page: Fragment = if (won) app.ui.ContestWonFragment() else app.ui.ContestPageFragment()
            page.arguments = Bundle().apply { putInt("contest_id", contest.id) }
            // Kept in contentFragment so that showHome removes the contest page.
            contentFragment = page
            supportFragmentManager.beginTransaction().replace(R.id.content_root, page).commit()
            // Titled as the contest's home cell is, with the nav bar's back button.
            if (won) navBar.configure("PAGE", getString(R.string.contest_won_nav), getString(R.string.contest_won_sub_title))
            else navBar.configure("PAGE", contest.title + " Contest", contest.description)
        }
    }

    /** Reports the install's attribution after tickets are spent, if it was not reported yet. */
    fun refreshAttribution() {
        fetchBelriZaAttribution(this)
    }

    // board
    /**
     * Shows the winners and leaderboards screen in the content frame, on the given page (see
     * LeaderboardFragment.showPage), with the nav bar's back button. Like a game, it is kept in
     * contentFragment, so that showHome removes it.
     */
    fun showGameStats(page: Int) {
        runOnUiThread {
            val stats = app.ui.LeaderboardFragment()
            stats.arguments = Bundle().apply { putInt("page", page) }
            contentFragment = stats
            supportFragmentManager.beginTransaction().replace(R.id.content_root, stats).commit()
            navBar.configure("PAGE", getString(R.string.leaderboard_nav), getString(R.string.leaderboard_nav_sub))
        }
    }
}
