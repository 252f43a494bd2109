/*
 * Handles touches on a ContestFragment button that lowers the ticket count. A press flattens and
 * dims the button, and a release clicks the target view, plays the tap sound, restores the button
 * and cuts selectedTickets by one, rewriting the label. The elevation saved on ACTION_DOWN is what
 * UP or CANCEL restore, so a DOWN must come first.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.waterfall.Analytics;

import text.TextHelper;

public final class CardTouchListener implements View.OnTouchListener {
	public final FrameLayout frame;
	public final ContestFragment owner;
	public final View view;
	public final TextView text;

	public CardTouchListener(final FrameLayout frame, final ContestFragment owner, final View view, final TextView text) {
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
				// Stored on the fragment, a slot that TicketIncrementListener and
				// ContestEnterListener also write.
				fragment.savedElevation = button.getElevation();
				button.setElevation(0.0f);
				button.setAlpha(0.5f);
				break;
			case MotionEvent.ACTION_UP:
				target.performClick();
				Analytics.getInstance().playSound(fragment.getContext(), "tap");
				button.setElevation(fragment.savedElevation);
				button.setAlpha(1.0f);
				final int count = fragment.selectedTickets;
				// The count never goes below zero; at 0 the release changes neither count nor
				// label.
				if (count > 0) {
					fragment.selectedTickets = count - 1;
					// Only exactly one gets the singular suffix; e.g. 2 drops to 1 and reads "
					// ticket", while 0 would read " tickets".
					if (fragment.selectedTickets == 1) {
						TextHelper.appendCountText(new StringBuilder(), fragment.selectedTickets, " ticket", label);
					} else {
						TextHelper.appendCountText(new StringBuilder(), fragment.selectedTickets, " tickets", label);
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
