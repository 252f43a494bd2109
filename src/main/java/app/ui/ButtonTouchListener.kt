/*
 * Gives pressed-state feedback on a view and, when the finger lifts, runs the host screen's
 * action. On ACTION_DOWN the target is dimmed to half alpha, and for some screens its elevation is
 * saved on the host fragment and set to zero. On ACTION_UP the extra view gets a performClick, a
 * "tap" sound plays through Analytics, the look is restored and a host-specific callback runs.
 * ACTION_CANCEL only restores the look. The type decides which fragment class host is cast to and
 * which view class target is cast to, so a mismatched combination fails with a ClassCastException
 * at the first touch.
 */
package app.ui

import ads.waterfall.Analytics
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.contest.MessageAction
import com.talletec.dailywinr.activities.MainActivity

class ButtonTouchListener(
    val target: View?,
    val extra: View,
    val host: Fragment,
    val type: Int
) : View.OnTouchListener {

    /**
     * Takes host before extra and forwards to the primary constructor with those two swapped;
     * target stays nullable.
     */
    constructor(target: FrameLayout?, host: Fragment, extra: View, type: Int) : this(target, extra, host, type)

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Type 0 expects an ActionCardFragment, 1 a ContestFragment, 2 a MessagePanelFragment and
        // 3 a MainMenuFragment; any other value falls to the ShareFragment branch.
        when (type) {
            0 -> {
                val frame = target as FrameLayout
                val fragment = host as ActionCardFragment
                val button = extra
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The elevation is kept on the fragment so ACTION_UP or ACTION_CANCEL can
                        // put back the value that is zeroed on the next line.
                        fragment.cardElevation = frame.elevation
                        frame.elevation = 0f
                        frame.alpha = 0.5f
                    }

                    MotionEvent.ACTION_UP -> {
                        // The extra view's own click listener runs first, before the sound, the
                        // restore and the fragment callbacks below.
                        button.performClick()
                        Analytics.getInstance().playSound(fragment.context, "tap")
                        frame.elevation = fragment.cardElevation
                        frame.alpha = 1f
                        if (fragment.tapListener != null) {
                            // tapListener is always passed true; onCardTapped runs next whether or
                            // not a listener is set.
                            fragment.tapListener!!.invoke(true)
                        }
                        fragment.onCardTapped()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        frame.elevation = fragment.cardElevation
                        frame.alpha = 1f
                    }
                }
                // Returning true consumes the gesture, so the view keeps receiving the later UP
                // and CANCEL events; other actions such as ACTION_MOVE are consumed and ignored.
                return true
            }

            1 -> {
                // Only this branch tolerates a null target: the dimming and restore steps are
                // skipped, but the click, sound and contest display still run.
                val card = target as FrameLayout?
                val cFragment = host as ContestFragment
                val bLink = extra
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (card != null) {
                            cFragment.savedElevation = card.elevation
                            card.elevation = 0f
                            card.alpha = 0.5f
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        bLink.performClick()
                        Analytics.getInstance().playSound(cFragment.context, "tap")
                        if (card != null) {
                            card.elevation = cFragment.savedElevation
                            card.alpha = 1f
                        }
                        // showContest runs only when the fragment holds a contest and is attached
                        // to a MainActivity; the contest's userWon flag is passed with it.
                        if (cFragment.contest != null && cFragment.activity is MainActivity) {
                            (cFragment.activity as MainActivity).showContest(
                                cFragment.contest!!,
                                cFragment.contest!!.userWon
                            )
                        }
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        if (card != null) {
                            card.elevation = cFragment.savedElevation
                            card.alpha = 1f
                        }
                    }
                }
                return true
            }

            2 -> {
                val button = target as ImageView
                val iconLink = extra
                val fragment = host as MessagePanelFragment
                when (event.action) {
                    // This branch changes only alpha; the image's elevation is left as it is.
                    MotionEvent.ACTION_DOWN -> button.alpha = 0.5f
                    MotionEvent.ACTION_UP -> {
                        iconLink.performClick()
                        Analytics.getInstance().playSound(fragment.context, "tap")
                        button.alpha = 1f
                        if (fragment.onPanelAction != null) {
                            // Releasing the button reports MessageAction.close to the panel's
                            // owner.
                            fragment.onPanelAction!!.invoke(MessageAction.close)
                        }
                    }

                    MotionEvent.ACTION_CANCEL -> button.alpha = 1f
                }
                return true
            }

            3 -> {
                val frame = target as FrameLayout
                val buttonView = extra
                val fragment = host as MainMenuFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.savedElevation = frame.elevation
                        frame.elevation = 0f
                        frame.alpha = 0.5f
                    }

                    MotionEvent.ACTION_UP -> {
                        buttonView.performClick()
                        Analytics.getInstance().playSound(fragment.context, "tap")
                        frame.elevation = fragment.savedElevation
                        frame.alpha = 1f
                        if (fragment.onDismiss != null) {
                            fragment.onDismiss!!.invoke(true)
                        }
                        // closeMenu runs after the dismiss callback, and it runs even when
                        // onDismiss is null.
                        fragment.closeMenu()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        frame.elevation = fragment.savedElevation
                        frame.alpha = 1f
                    }
                }
                return true
            }

            else -> {
                val frame = target as FrameLayout
                val shareButton = extra
                val fragment = host as ShareFragment
                when (event.action) {
                    // The share button only dims; no elevation is saved, so the fragment needs no
                    // elevation field.
                    MotionEvent.ACTION_DOWN -> frame.alpha = 0.5f
                    MotionEvent.ACTION_UP -> {
                        shareButton.performClick()
                        Analytics.getInstance().playSound(fragment.context, "tap")
                        frame.alpha = 1f
                        fragment.shareApp()
                    }

                    MotionEvent.ACTION_CANCEL -> frame.alpha = 1f
                }
                return true
            }
        }
    }
}
