/*
 * Handles touches on the contest enter button. A release restores the button and, for a signed-in
 * user, checks the selected ticket count before sending a contests/enter request with the contest
 * id and entry count. The fragment's isEntering flag blocks a second request while one is in
 * flight, and EntryCountCallback gets a ClaimTicketsAction to run on the reply.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.waterfall.Analytics;

import app.contest.AccountManager;
import app.contest.ContestRepository;
import app.contest.EntryCountCallback;
import app.contest.Preferences;
import app.contest.ScratchState;

import db.ApiClient;

import org.json.JSONObject;

public final class ContestEnterListener implements View.OnTouchListener {
	public final FrameLayout frame;
	public final ContestFragment owner;
	public final View view;
	public final TextView text;

	public ContestEnterListener(final FrameLayout frame, final ContestFragment owner, final View view, final TextView text) {
		super();
		this.frame = frame;
		this.owner = owner;
		this.view = view;
		this.text = text;
	}

	@Override public final boolean onTouch(final View touched, final MotionEvent event) {
		try {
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
					// Alpha is restored here, and dimmed again while an entry is in flight.
					button.setElevation(fragment.savedElevation);
					button.setAlpha(1.0f);
					// With no user from getUser, the release only restores the button.
					final Preferences account = AccountManager.Companion.getInstance().getUser();
					if (account != null) {
						final int count = fragment.selectedTickets;
						// Zero tickets, more than account.height, or a pending entry each end the
						// handler; e.g. 3 selected with height 2 sends nothing.
						if (count == 0) return true;
						if (count > account.height) return true;
						if (fragment.isEntering) return true;

						Analytics.getInstance().playSound(fragment.getContext(), "select_ticket");
						// Set before sending, so a second release during the request stops at the
						// isEntering check; this handler only sets it.
						fragment.isEntering = true;
						button.setAlpha(0.5f);

						final ContestRepository repository = ContestRepository.Companion.getInstance();
						final ScratchState contest = fragment.contest;
						final int contestId = contest.id;
						final int entries = fragment.selectedTickets;
						final Context context = fragment.requireContext();
						final ClaimTicketsAction onClaimed = new ClaimTicketsAction(fragment, label, target, button);
						final JSONObject body = new JSONObject();
						// JSONObject.put declares the checked JSONException, which the surrounding
						// try and sneakyThrow carry out of onTouch.
						body.put("contest_id", contestId);
						body.put("entries", entries);
						ApiClient.Companion.getInstance().request("contests/enter", context, body, new EntryCountCallback(repository, contestId, entries, onClaimed));
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					button.setElevation(fragment.savedElevation);
					button.setAlpha(1.0f);
			}
			return true;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as JSONException unchanged.
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the same object is thrown; the return type only
		// lets the caller write throw.
		throw (T) thrown;
	}
}
