// Stand-in for Play In-App Review (com.google.android.play.core.review.ReviewInfo): one use per
// review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    boolean used;

    ReviewInfo() {
    }
}
