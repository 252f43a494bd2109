/*
 * On finger release, clicks the stored view, plays the tap sound and shows page 4 of the
 * LeaderboardFragment; every touch event is consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import ads.waterfall.Analytics;

public final class TapSelectListener implements View.OnTouchListener {
	public final View view;
	public final LeaderboardFragment owner;

	public TapSelectListener(final View view, final LeaderboardFragment owner) {
		super();
		this.view = view;
		this.owner = owner;
	}

	@Override public final boolean onTouch(final View touched, final MotionEvent event) {
		final View target = view;
		final LeaderboardFragment fragment = owner;

		if (event.getAction() == MotionEvent.ACTION_UP) {
			target.performClick();
			Analytics.getInstance().playSound(fragment.getContext(), "tap");
			// Sibling listeners show pages 6, 5 and 1 for the other leaderboard buttons.
			fragment.showPage(4);
		}

		return true;
	}
}
