/*
 * Calls performClick on the stored view when a finger lifts and consumes every touch event.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TapClickListener implements View.OnTouchListener {
	public final View view;

	public TapClickListener(final View view) {
		this.view = view;
	}

	@Override public final boolean onTouch(final View touched, final MotionEvent event) {
		final View target = view;
		if (event.getAction() == MotionEvent.ACTION_UP) target.performClick();
		return true;
	}
}
