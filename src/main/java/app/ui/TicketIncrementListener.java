/*
 * Handles touches on a ContestFragment button that raises the ticket count. A press flattens and
 * dims the button, and a release clicks the target, plays the tap sound, restores the button and,
 * for a signed-in user, raises selectedTickets by one up to that user's height value before
 * rewriting the label. DOWN must come first, since it saves the elevation that UP and CANCEL
 * restore.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.waterfall.Analytics;

import app.contest.AccountManager;
import app.contest.Preferences;

import text.TextHelper;

public final class TicketIncrementListener implements View.OnTouchListener {
	public final FrameLayout frame;
	public final ContestFragment owner;
	public final View view;
	public final TextView text;

	public TicketIncrementListener(final FrameLayout frame, final ContestFragment owner, final View view, final TextView text) {
		super();
		this.frame = frame;
		this.owner = owner;
		this.view = view;
		this.text = text;
	}

	@Override public final boolean onTouch(final View touched, final MotionEvent event) {
		final FrameLayout button = frame;
		final ContestFragment fragment = owner;
		final View target = view;
		final TextView label = text;

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				fragment.savedElevation = button.getElevation();
				button.setElevation(0.0f);
				button.setAlpha(0.5f);
				break;
			case MotionEvent.ACTION_UP:
				target.performClick();
				Analytics.getInstance().playSound(fragment.getContext(), "tap");
				button.setElevation(fragment.savedElevation);
				button.setAlpha(1.0f);

				// With no user from getUser, the release only restores the button.
				final Preferences account = AccountManager.Companion.getInstance().getUser();
				if (account != null) {
					final int count = fragment.selectedTickets;
					final int limit = account.height;
					// Stops once the count has reached the limit; e.g. 3 selected with height 3
					// returns with no change.
					if (count >= limit) return true;

					final int next = count + 1;
					// After the check above count is below limit, so next never exceeds it; e.g. 2
					// of 3 becomes 3.
					if (next <= limit) {
						fragment.selectedTickets = next;
						// Only exactly one gets the singular suffix; every other count reads "
						// tickets".
						if (fragment.selectedTickets == 1) {
							TextHelper.appendCountText(new StringBuilder(), fragment.selectedTickets, " ticket", label);
						} else {
							TextHelper.appendCountText(new StringBuilder(), fragment.selectedTickets, " tickets", label);
						}
					}
				}
				break;
			// Cancel restores the look without clicking or changing the count.
			case MotionEvent.ACTION_CANCEL:
				button.setElevation(fragment.savedElevation);
				button.setAlpha(1.0f);
		}

		return true;
	}
}
