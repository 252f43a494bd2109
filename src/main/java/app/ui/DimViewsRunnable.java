/*
 * One step of a six-dot loading animation on LoadingFragment: dotFive goes to full opacity, the
 * other five to half, skipping any null dot, and the next step is queued.
 */
package app.ui;

import android.view.View;

import java.util.Timer;

public final class DimViewsRunnable implements Runnable {
	public final LoadingFragment owner;

	public DimViewsRunnable(final LoadingFragment owner, final long delay) {
		super();
		this.owner = owner;
	}

	@Override public final void run() {
		final LoadingFragment fragment = owner;

		// Highlight the fifth dot only, then schedule the next step.
		final View dotOne = fragment.dotOne;
		if (dotOne != null) dotOne.setAlpha(0.5f);

		final View dotTwo = fragment.dotTwo;
		if (dotTwo != null) dotTwo.setAlpha(0.5f);

		final View dotThree = fragment.dotThree;
		if (dotThree != null) dotThree.setAlpha(0.5f);

		final View dotFour = fragment.dotFour;
		if (dotFour != null) dotFour.setAlpha(0.5f);

		final View dotFive = fragment.dotFive;
		if (dotFive != null) dotFive.setAlpha(1.0f);

		final View dotSix = fragment.dotSix;
		if (dotSix != null) dotSix.setAlpha(0.5f);

		// Each run starts a new non-daemon Timer, so LoadingStartTask runs on that timer's thread
		// 150 ms later, with 150 also passed to it.
		new Timer("loadingOne", false).schedule(new LoadingStartTask(fragment, 150L), 150L);
	}
}
