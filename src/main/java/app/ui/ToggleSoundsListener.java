/*
 * Touch listener with two behaviours chosen by kind. The leaderboard branch clicks, plays the tap
 * sound and shows page 1 on release. The profile branch is a sounds toggle that acts only while
 * the profile is editing and input is unlocked: it flips soundsOn, copies the new state into the
 * shared Analytics instance and its SOUNDS_ON preference, slides the toggle circle over 200 ms and
 * recolours it 100 ms later on a timer.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import ads.waterfall.Analytics;

import com.talletec.dailywinr.R;

import java.util.Timer;

/**
 * kind 0 serves a LeaderboardFragment owner; any other kind serves an UserProfileFragment owner.
 */
public final class ToggleSoundsListener implements View.OnTouchListener {
	public final int kind;
	public final View view;
	public final Object owner;

	public ToggleSoundsListener(final View view, final Fragment owner, final int kind) {
		super();
		this.kind = kind;
		this.view = view;
		this.owner = owner;
	}

	@Override public final boolean onTouch(final View touched, final MotionEvent event) {
		switch (kind) {
			case 0:
				final View target = view;
				final LeaderboardFragment leaderboard = (LeaderboardFragment) owner;

				if (event.getAction() == MotionEvent.ACTION_UP) {
					target.performClick();
					Analytics.getInstance().playSound(leaderboard.getContext(), "tap");
					leaderboard.showPage(1);
				}
				break;
			default:
				final View toggle = view;
				final UserProfileFragment account = (UserProfileFragment) owner;

				if (event.getAction() == MotionEvent.ACTION_UP) {
					toggle.performClick();
					// Outside editing, or while inputLocked is set, a release only clicks the
					// view.
					if (account.editing && !account.inputLocked) {
						// The circle is looked up inside the touched toggle, not in the whole
						// fragment layout.
						final View circle = toggle.findViewById(R.id.sounds_toggle_circle);
						if (account.soundsOn) {
							final int grey = account.getResources().getColor(R.color.toggle_grey, null);

							// The fragment flag and the Analytics soundEnabled field change at
							// once; apply writes the preference in the background.
							account.soundsOn = false;
							// Update preferences.
							final Analytics sound = Analytics.getInstance();
							sound.soundEnabled = false;
							final SharedPreferences prefs = sound.prefs;
							// Without prefs only the in-memory flag changes and the setting is not
							// kept.
							if (prefs != null) {
								prefs.edit().putBoolean("SOUNDS_ON", sound.soundEnabled).apply();
							}
							// Move circle to the left.
							final ObjectAnimator animator = ObjectAnimator.ofFloat(circle, "translationX", -account.toggleTravel);
							animator.setDuration(200L);
							animator.setStartDelay(0L);
							animator.start();
							// A new Timer per tap runs ButtonTintTask with grey after 100 ms,
							// halfway through the 200 ms slide.
							new Timer("toggle", false).schedule(new ButtonTintTask(circle, grey), 100L);
						} else {
							final int orange = account.getResources().getColor(R.color.mild_orange, null);

							account.soundsOn = true;
							// Update preferences.
							final Analytics sound = Analytics.getInstance();
							sound.soundEnabled = true;
							final SharedPreferences prefs = sound.prefs;
							// Without prefs only the in-memory flag changes and the setting is not
							// kept.
							if (prefs != null) {
								prefs.edit().putBoolean("SOUNDS_ON", sound.soundEnabled).apply();
							}
							// Move circle to the right.
							final ObjectAnimator animator = ObjectAnimator.ofFloat(circle, "translationX", account.toggleTravel);
							animator.setDuration(200L);
							animator.setStartDelay(0L);
							animator.start();
							// The on path uses ToggleTintTask with orange, where the off path uses
							// ButtonTintTask with grey.
							new Timer("toggle", false).schedule(new ToggleTintTask(circle, orange), 100L);
						}
					}
				}
				break;
		}

		return true;
	}
}
