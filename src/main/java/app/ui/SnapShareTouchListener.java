/*
 * Gives a control on one of two fragments a pressed-button feel and runs the fragment's action on
 * release. A press dims the container to half opacity. A release restores it, clicks the target
 * view, plays the "tap" sound and then runs the action. A cancel only restores the look. The
 * constructor used sets kind, which picks the branch in onTouch and the type the owner is cast to.
 */
package app.ui;

import ads.waterfall.Analytics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class SnapShareTouchListener implements View.OnTouchListener {
    /**
     * 0 means the owner is a MainMenuFragment and 1 a ReferralFragment; onTouch treats any value
     * other than 0 as the referral case.
     */
    public final int kind;

    public final FrameLayout container;

    public final View target;

    public final Object owner;

    /**
     * Returns true for every event, so the listener consumes the whole gesture; actions other than
     * down, up and cancel, such as moves, change nothing.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                FrameLayout container = this.container;
                MainMenuFragment owner = (MainMenuFragment) this.owner;
                View target = this.target;
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_CANCEL) {
                            container.setElevation(owner.savedElevation);
                            container.setAlpha(1.0F);
                        }
                    } else {
                        target.performClick();
                        Analytics.getInstance().playSound(owner.getContext(), "tap");
                        container.setElevation(owner.savedElevation);
                        container.setAlpha(1.0F);
                        // The dismiss callback is optional and, when set, gets true before the
                        // menu closes.
                        kotlin.jvm.functions.Function1 tapCallback = owner.onDismiss;
                        if (tapCallback != null) {
                            tapCallback.invoke(Boolean.TRUE);
                        }
                        owner.closeMenu();
                    }
                } else {
                    // The elevation is saved on the fragment before it is zeroed, so up and cancel
                    // restore the value seen at press time; an up with no earlier down restores
                    // whatever the fragment last held.
                    owner.savedElevation = container.getElevation();
                    container.setElevation(0.0F);
                    container.setAlpha(0.5F);
                }
                return true;
            }
            default: {
                FrameLayout container = this.container;
                View target = this.target;
                ReferralFragment owner = (ReferralFragment) this.owner;
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_CANCEL) {
                            container.setAlpha(1.0F);
                        }
                    } else {
                        target.performClick();
                        Analytics.getInstance().playSound(owner.getContext(), "tap");
                        container.setAlpha(1.0F);
                        owner.shareReferralLink();
                    }
                } else {
                    // Unlike the menu branch, the referral branch only dims and never changes
                    // elevation.
                    container.setAlpha(0.5F);
                }
                return true;
            }
        }
    }

    /**
     * Takes the view second and the fragment third, while the menu constructor takes the fragment
     * second; this order is what tells the two overloads apart.
     */
    public SnapShareTouchListener(
            FrameLayout frameLayout,
            View view,
            ReferralFragment referralFragment
    ) {
        this.kind = 1;
        this.container = frameLayout;
        this.target = view;
        this.owner = referralFragment;
    }

    public SnapShareTouchListener(
            FrameLayout frameLayout,
            MainMenuFragment mainMenuFragment,
            View view
    ) {
        this.kind = 0;
        this.container = frameLayout;
        this.owner = mainMenuFragment;
        this.target = view;
    }
}
