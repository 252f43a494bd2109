// Stands in for Play In-App Review's ReviewInfo (com.google.android.play:review): the token a review
// request answers with, passed back to launchReviewFlow. It carries nothing here.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
