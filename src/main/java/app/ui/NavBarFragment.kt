/*
 * Shows the app's top bar in one of two layouts: a menu layout with the type mark, menu and
 * account buttons, or a "PAGE" layout with a back button, title and subtitle. onCreate reads the
 * arguments into the page fields, and onViewCreated passes them to configure. configure stores
 * them and calls applyPageLayout or applyMenuLayout, and the activity can call configure again
 * later to switch the bar. Both layout methods reach their views through the fragment's view, so
 * they only act once that view exists. Touches on the buttons go to onTouch, which gives pressed
 * feedback and then drives navigation on the hosting MainActivity.
 */
package app.ui

import ads.waterfall.Analytics
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity

class NavBarFragment: Fragment(), View.OnTouchListener {
    /**
     * Whether the bar's background is cleared after the layout is applied; it is set from the
     * arguments or by configure.
     */
    var transparent = false;
    /**
     * Elevation of the button being held, saved on ACTION_DOWN and put back on ACTION_UP; one
     * field serves all buttons.
     */
    var savedElevation: Float = 0f;
    /**
     * Only the exact value "PAGE" selects the page layout; any other text, including the empty
     * string, gives the menu layout.
     */
    var pageType = ""
    var pageTitle = ""
    var pageSubTitle = ""

    /**
     * Runs before onCreateView, so these values are already in place when the view is built and
     * when onViewCreated calls configure.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { data ->
            pageType = data.getString("type") + ""
            pageTitle = data.getString("title") + ""
            pageSubTitle = data.getString("subTitle") + ""
            // getBoolean gives false when the key is absent, so a bar is opaque unless asked
            // otherwise.
            transparent = data.getBoolean("transparent")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_nav_bar,
            container, false
        )

        // Each button sends its touches to this fragment's onTouch, which tells them apart by
        // resource entry name.
        val backButton = view.findViewById<FrameLayout>(R.id.back_button)
        backButton.setOnTouchListener(this)
        val menuButton = view.findViewById<FrameLayout>(R.id.menu_button)
        menuButton.setOnTouchListener(this)
        val accountButton = view.findViewById<FrameLayout>(R.id.account_button)
        accountButton.setOnTouchListener(this)


        if (pageType == "PAGE") {
            // At this point the fragment's view is not yet returned, so view is null and these
            // calls change nothing; onViewCreated applies the layout to the returned view.
            applyPageLayout()
        }
        else {
            applyMenuLayout()
        }

        // Clears the background to fully transparent; configure repeats this after the layout
        // methods, because each of them sets its own background.
        if (transparent) {
            view.setBackgroundColor(0)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the stored fields again now that view is set, which makes the layout calls from
        // onCreateView take effect.
        configure(pageType, pageTitle, pageSubTitle, transparent)
    }

    /**
     * The defaults reset the texts to empty and transparency to false, so configure("MENU") also
     * drops any earlier title and transparency; configure("PAGE", "Earn more", ...) shows the back
     * button and both texts and sets the page background.
     */
    fun configure(type: String, title: String = "", subTitle: String = "", transparent: Boolean = false) {
        this.pageType = type
        this.pageTitle = title
        this.pageSubTitle = subTitle
        this.transparent = transparent

        if (pageType == "PAGE") {
            applyPageLayout()
        }
        else {
            applyMenuLayout()
        }

        // Transparency comes after the layout method so it overrides the background that method
        // just set; the view check keeps requireView from throwing when configure runs before the
        // view exists or after it is gone.
        if (transparent && view != null) {
            requireView().setBackgroundColor(0)
        }
    }

    override fun onTouch(v: View, motion: MotionEvent): Boolean {
        // The entry name is the id's name in the layout, so a touch on R.id.menu_button gives
        // "menu_button", which the when below matches.
        val identifier = resources.getResourceEntryName(v.id)
        Log.i("BUTTON", identifier)
        when (motion.action) {
            MotionEvent.ACTION_DOWN -> {
                // Pressed feedback: lift and dim the button while held
                savedElevation = v.elevation
                v.elevation = 4f
                v.setAlpha(0.8f)
            }
            MotionEvent.ACTION_UP -> {
                // Puts back the elevation saved on ACTION_DOWN.
                v.elevation = savedElevation
                v.setAlpha(1.0f)
                when (identifier) {
                    "menu_button" -> {
                        Log.i("BUTTON", "menu_button action")
                        // onTouch returns true and consumes the event, so performClick is called
                        // by hand so that click handling and accessibility still see a click.
                        v.performClick()
                        Analytics.getInstance().playSound(context, "tap")
                        // The type check guards the cast: with no activity, or a different one,
                        // the tap gives only feedback and sound.
                        if (activity != null && activity is MainActivity) {
                            val activity = this.activity as MainActivity
                            activity.showGameStats(0)
                        }
                    }
                    "back_button" -> {
                        Log.i("BUTTON", "back_button action")
                        v.performClick()
                        Analytics.getInstance().playSound(context, "tap")
                        if (activity != null && activity is MainActivity) {
                            val activity = this.activity as MainActivity
                            activity.showHome()
                        }
                    }
                    "account_button" -> {
                        Log.i("BUTTON", "account_button action")
                        v.performClick()
                        Analytics.getInstance().playSound(context, "tap")
                        if (activity != null && activity is MainActivity) {
                            val activity = this.activity as MainActivity
                            // The new profile fragment is stored on the activity first and then
                            // read back for the transaction.
                            activity.menuFragment = UserProfileFragment()
                            val fragment = activity.menuFragment
                            val fragmentManager: FragmentManager = activity.supportFragmentManager
                            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                            // replace removes whatever fragment is in content_root; the activity's
                            // nav bar is then switched to the page layout with the profile title.
                            fragmentTransaction.replace(R.id.content_root, fragment!!)
                            fragmentTransaction.commit()
                            activity.navBar.configure(
                                "PAGE",
                                "My Profile",
                                "Everything related to you!",
                                false
                            )

                        }
                    }
                    "earn_button" -> {
                        Log.i("BUTTON", "earn_button action")
                        v.performClick()
                        Analytics.getInstance().playSound(context, "tap")
                        if (activity != null && activity is MainActivity) {
                            val activity = this.activity as MainActivity
                            activity.initIronSourceOfferwall()
                            activity.initAdjoe()
                            val fragment = EarnMoreFragment()
                            val fragmentManager: FragmentManager = activity.supportFragmentManager
                            val fragmentTransaction = fragmentManager.beginTransaction()
                            fragmentTransaction.replace(R.id.content_root, fragment)
                            fragmentTransaction.commit()
                            activity.navBar.configure(
                                "PAGE",
                                "Earn more",
                                "Earn more tokens and tickets!",
                                false
                            )
                        }
                    }
                }
            }
        }

        // Returning true consumes every touch event, including moves, so the buttons get no
        // default click handling of their own.
        return true
    }

    /**
     * Hides the page controls and shows the menu controls, setting clickable and focusable to
     * match so that hidden views take no input; it ends with a transparent background.
     */
    fun applyMenuLayout() {
        view?.findViewById<FrameLayout>(R.id.back_button)?.visibility = FrameLayout.GONE
        view?.findViewById<FrameLayout>(R.id.back_button)?.isClickable = false
        view?.findViewById<FrameLayout>(R.id.back_button)?.isFocusable = false

        view?.findViewById<TextView>(R.id.page_title)?.visibility = TextView.GONE
        view?.findViewById<TextView>(R.id.page_title)?.isClickable = false
        view?.findViewById<TextView>(R.id.page_title)?.isFocusable = false

        view?.findViewById<TextView>(R.id.page_sub_title)?.visibility = TextView.GONE
        view?.findViewById<TextView>(R.id.page_sub_title)?.isClickable = false
        view?.findViewById<TextView>(R.id.page_sub_title)?.isFocusable = false

        view?.findViewById<FrameLayout>(R.id.typeMarkView)?.visibility = FrameLayout.VISIBLE
        view?.findViewById<FrameLayout>(R.id.typeMarkView)?.isClickable = true
        view?.findViewById<FrameLayout>(R.id.typeMarkView)?.isFocusable = true

        view?.findViewById<FrameLayout>(R.id.menu_button)?.visibility = FrameLayout.VISIBLE
        view?.findViewById<FrameLayout>(R.id.menu_button)?.isClickable = true
        view?.findViewById<FrameLayout>(R.id.menu_button)?.isFocusable = true

        view?.findViewById<FrameLayout>(R.id.account_button)?.visibility = FrameLayout.VISIBLE
        view?.findViewById<FrameLayout>(R.id.account_button)?.isClickable = true
        view?.findViewById<FrameLayout>(R.id.account_button)?.isFocusable = true

        view?.setBackgroundColor(0)
    }

    /**
     * Does the opposite of applyMenuLayout and then writes the stored title and subtitle into
     * their views; if it is called before the view exists, the safe calls skip every line.
     */
    fun applyPageLayout() {
        view?.findViewById<FrameLayout>(R.id.typeMarkView)?.visibility = FrameLayout.GONE
        view?.findViewById<FrameLayout>(R.id.typeMarkView)?.isClickable = false
        view?.findViewById<FrameLayout>(R.id.typeMarkView)?.isFocusable = false

        view?.findViewById<FrameLayout>(R.id.menu_button)?.visibility = FrameLayout.GONE
        view?.findViewById<FrameLayout>(R.id.menu_button)?.isClickable = false
        view?.findViewById<FrameLayout>(R.id.menu_button)?.isFocusable = false

        view?.findViewById<FrameLayout>(R.id.account_button)?.visibility = FrameLayout.GONE
        view?.findViewById<FrameLayout>(R.id.account_button)?.isClickable = false
        view?.findViewById<FrameLayout>(R.id.account_button)?.isFocusable = false

        view?.findViewById<FrameLayout>(R.id.back_button)?.visibility = FrameLayout.VISIBLE
        view?.findViewById<FrameLayout>(R.id.back_button)?.isClickable = true
        view?.findViewById<FrameLayout>(R.id.back_button)?.isFocusable = true

        view?.findViewById<TextView>(R.id.page_title)?.visibility = TextView.VISIBLE
        view?.findViewById<TextView>(R.id.page_title)?.isClickable = true
        view?.findViewById<TextView>(R.id.page_title)?.isFocusable = true

        view?.findViewById<TextView>(R.id.page_sub_title)?.visibility = TextView.VISIBLE
        view?.findViewById<TextView>(R.id.page_sub_title)?.isClickable = true
        view?.findViewById<TextView>(R.id.page_sub_title)?.isFocusable = true

        val pageTitleTextView = view?.findViewById<TextView>(R.id.page_title)
        pageTitleTextView?.setText(pageTitle)

        val pageSubTitleTextView = view?.findViewById<TextView>(R.id.page_sub_title)
        pageSubTitleTextView?.setText(pageSubTitle)

        // Passing null as the theme resolves the colour without one; configure clears this
        // background afterwards when transparent is set.
        view?.setBackgroundColor(resources.getColor(R.color.page_bg_color, null));
    }
}
