/*
 * Key listener that resets the root layout's vertical translation to zero on Enter unless
 * ScreenLayout.isLargeScreen is set; it returns false, so keys are never consumed.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.contest.ScreenLayout;

public final class EnterKeyListener implements View.OnKeyListener {
	public final ConstraintLayout layout;

	public EnterKeyListener(final ConstraintLayout layout) {
		this.layout = layout;
	}

	@Override public final boolean onKey(final View source, final int keyCode, final KeyEvent event) {
		final ConstraintLayout root = layout;
		// The key action is not checked, so both press and release of Enter reset the translation.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			if (!ScreenLayout.isLargeScreen) root.setTranslationY(0.0f);
			return false;
		} else {
			return false;
		}
	}
}
