// Stands in for Play In-App Review's ReviewManager (com.google.android.play:review): the review UI is
// a Play Store service, not rebuilt here. A request answers with a ReviewInfo; a launch shows nothing
// and completes at once. Tasks come from the served play-services-tasks.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    /** Review flows launched in this process (nothing else shows that a launch happened). */
    public static int launches;

    public Task<ReviewInfo> requestReviewFlow() {
        // This task never fails in this stub; on Play, a review request can fail with a
        // ReviewException.
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launches++;
        Log.i("ReviewManager", "review flow launched; no review UI on this host, so it completes at once");
        return Tasks.forResult(null);
    }
}
