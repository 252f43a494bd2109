package app.ui

import app.contest.AppState

import com.talletec.dailywinr.activities.MainActivity

class DeleteAccountResultAction(val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(yes: Boolean) {
        // The deletion flag is cleared on both outcomes, so a failed deletion does not leave the app
        // locked.
        AppState.getInstance().deleteRequested = false
        if (yes) {
            // Only success passes a callback that refreshes the activity; failure dismisses with a
            // no-op.
            activity.showModal(2, "Delete Account", "Your account has been flagged for deletion. Data may take up to 30 days to be completely removed from our systems.", MainActivityRefreshAction(activity))
        } else {
            activity.showModal(2, "Delete Account", "There was an issue deleting your account. Please try again later.", NoOpBooleanAction)
        }
    }
}
