/*
 * Builds the share screen by inflating its layout and, on large screens, narrowing the top frame
 * to 60% of the display width. It then gives each of five share buttons its own touch listener,
 * each built from the button, the main view and this fragment. shareApp is the action those
 * listeners can call. It sends a plain-text ACTION_SEND intent through the system chooser,
 * carrying a link and a title.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.contest.AccountManager
import app.contest.ScreenLayout
import com.talletec.dailywinr.R

/**
 * A simple [Fragment] subclass.
 */
class ShareFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val importArgs = arguments
        if(importArgs != null) {
            val param1 = importArgs.getString("param1")
            val param2 = importArgs.getString("param2")
        }
    }

    /**
     * Touch listeners are attached without a performClick override on the buttons, which Android
     * lint flags under ClickableViewAccessibility.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val mainView = inflater.inflate(R.layout.fragment_share, container, false)

        val facebookButton = mainView.findViewById<FrameLayout>(R.id.facebook_share)
        val twitterButton = mainView.findViewById<FrameLayout>(R.id.twitter_share)
        val instaButton = mainView.findViewById<FrameLayout>(R.id.instagram_share)
        val snapShareButton = mainView.findViewById<FrameLayout>(R.id.snap_share)
        val googleButton = mainView.findViewById<FrameLayout>(R.id.google_share)

        val devicePixels = DisplayMetrics()
        // For example, on a large screen 1080 px wide, 1080 × 0.6 = 648, so the top frame becomes
        // 648 px wide with wrap-content height.
        if (ScreenLayout.helper.isLargeScreen) {
            activity?.windowManager?.defaultDisplay?.getMetrics(devicePixels)
            val screenWidthPixels = devicePixels.widthPixels
            val topLayout = mainView.findViewById<ConstraintLayout>(R.id.share_top_frame)
            val widthAmount = (screenWidthPixels * 0.6).toInt()
            // FrameLayout.LayoutParams are set on the top frame, so its parent is expected to
            // accept FrameLayout layout parameters.
            val targetLayout = FrameLayout.LayoutParams( widthAmount,
                ConstraintLayout.LayoutParams.WRAP_CONTENT)
            topLayout.layoutParams = targetLayout
        }

        facebookButton.setOnTouchListener(ButtonTouchListener(facebookButton, mainView, this, 4))
        twitterButton.setOnTouchListener(MultiTouchListener(twitterButton, mainView, this, 2))
        instaButton.setOnTouchListener(ShareCloseTouchListener(instaButton, this, mainView))
        // This constructor fixes branch 1 of ButtonTouchListener2, so releasing the snap button
        // calls shareApp on this fragment.
        snapShareButton.setOnTouchListener(ButtonTouchListener2(snapShareButton, mainView, this))
        googleButton.setOnTouchListener(MultiTouchListener2(googleButton, mainView, this, 2))
        return mainView
    }

    fun shareApp() {
        val url: String
        // When a user is present, the shared link is built from that user's zipCode field.
        // Otherwise a fixed link is used.
        if (AccountManager.getInstance().user != null) {
            url = "https://" + AccountManager.getInstance().user!!.zipCode
        } else {
            url = "https://prizespin.example"
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, url)
        intent.putExtra(Intent.EXTRA_TITLE, "Win free gift cards with PrizeSpin!")
        intent.type = "text/plain"
        // A null chooser title leaves the system's default heading, while EXTRA_TITLE travels
        // inside the wrapped intent.
        startActivity(Intent.createChooser(intent, null))
    }
}
