/*
 * Touch listener that calls performClick on the stored view when a finger lifts. Both switch
 * branches behave alike, so type makes no difference, and each event is consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ActionUpClickListener implements View.OnTouchListener {
	public final int type;
	public final View view;

	public ActionUpClickListener(final View view, final int type) {
		super();
		this.type = type;
		this.view = view;
	}

	@Override public final boolean onTouch(final View touched, final MotionEvent event) {
		switch (type) {
			case 0:
				final View button = view;
				if (event.getAction() == MotionEvent.ACTION_UP) button.performClick();
				break;
			default:
				final View target = view;
				if (event.getAction() == MotionEvent.ACTION_UP) target.performClick();
				break;
		}
		// Returning true even for ACTION_DOWN keeps the rest of the gesture coming to this
		// listener.
		return true;
	}
}
