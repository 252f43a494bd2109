/*
 * One touch listener class shared by three buttons, chosen by type: a message panel label, a main
 * menu close button and a share button. Each branch dims its target on ACTION_DOWN, restores it on
 * CANCEL, and on UP clicks the view, plays the tap sound, restores the target and runs the owner's
 * action. Target and owner are kept as Object and cast inside onTouch, so the constructor
 * arguments must match the type.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ads.waterfall.Analytics;

import app.contest.AppState;
import app.contest.MessageAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiTouchListener implements View.OnTouchListener {
	public final int type;
	/**
	 * Cast per branch; a target of the wrong class fails with ClassCastException on the first
	 * touch.
	 */
	public final Object target;
	public final View view;
	public final Object owner;

	// type 0: TextView in a MessagePanelFragment, 1: FrameLayout in a MainMenuFragment,
	// otherwise: FrameLayout in a ShareFragment.
	public MultiTouchListener(final View target, final View view, final Fragment owner, final int type) {
		super();
		this.type = type;
		this.target = target;
		this.view = view;
		this.owner = owner;
	}

	/**
	 * Fixes type to 1 and takes its arguments in a different order from the general constructor.
	 */
	public MultiTouchListener(final FrameLayout target, final MainMenuFragment owner, final View view) {
		type = 1;
		this.target = target;
		this.owner = owner;
		this.view = view;
	}

	@Override public final boolean onTouch(final View touched, final MotionEvent event) {
		switch (type) {
			case 0:
				final TextView label = (TextView) target;
				final View labelView = view;
				final MessagePanelFragment panel = (MessagePanelFragment) owner;

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						label.setAlpha(0.5f);
						break;
					case MotionEvent.ACTION_UP:
						labelView.performClick();
						Analytics.getInstance().playSound(panel.getContext(), "tap");
						label.setAlpha(1.0f);
						final Function1 onPanelAction = panel.onPanelAction;
						if (onPanelAction != null) {
							// Runs only when the panel has set its callback, passing
							// MessageAction.action.
							onPanelAction.invoke(MessageAction.action);
						}
						break;
					case MotionEvent.ACTION_CANCEL:
						label.setAlpha(1.0f);
				}
				break;
			case 1:
				final FrameLayout closeButton = (FrameLayout) target;
				final MainMenuFragment menu = (MainMenuFragment) owner;
				final View menuView = view;

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Saved on the menu and put back on UP or CANCEL, as in the contest
						// listeners.
						menu.savedElevation = closeButton.getElevation();
						closeButton.setElevation(0.0f);
						closeButton.setAlpha(0.5f);
						break;
					case MotionEvent.ACTION_UP:
						menuView.performClick();
						Analytics.getInstance().playSound(menu.getContext(), "tap");
						closeButton.setElevation(menu.savedElevation);
						closeButton.setAlpha(1.0f);
						// Cleared before the callbacks run, so they already see pending as false.
						AppState.Companion.instance().pending = false;
						final Function1 onClose = menu.onDismiss;
						if (onClose != null) {
							// Both callbacks are optional: onDismiss gets false, onResult gets
							// false and an empty string, and closeMenu runs after both.
							onClose.invoke(false);
						}
						final Function2 onConfirm = menu.onResult;
						if (onConfirm != null) {
							onConfirm.invoke(false, "");
						}
						menu.closeMenu();
						break;
					case MotionEvent.ACTION_CANCEL:
						closeButton.setElevation(menu.savedElevation);
						closeButton.setAlpha(1.0f);
				}
				break;
			// Any type other than 0 or 1 lands here.
			default:
				final FrameLayout shareButton = (FrameLayout) target;
				final View shareView = view;
				final ShareFragment share = (ShareFragment) owner;

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						shareButton.setAlpha(0.5f);
						break;
					case MotionEvent.ACTION_UP:
						shareView.performClick();
						Analytics.getInstance().playSound(share.getContext(), "tap");
						shareButton.setAlpha(1.0f);
						share.shareApp();
						break;
					case MotionEvent.ACTION_CANCEL:
						shareButton.setAlpha(1.0f);
				}
		}

		return true;
	}
}
