// Stand-in for Play In-App Review (com.google.android.play.core.review.ReviewManager). The review
// card is not drawn here; each launched flow is counted in launchedFlows. As with the service,
// the result never tells whether the user reviewed.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

public class ReviewManager {
    public static final AtomicInteger launchedFlows = new AtomicInteger();

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        if (activity == null || reviewInfo == null || reviewInfo.used) {
            return Tasks.forException(new IllegalArgumentException("A ReviewInfo and an activity are needed, once per flow"));
        }
        reviewInfo.used = true;
        launchedFlows.incrementAndGet();
        return Tasks.forResult(null);
    }
}
