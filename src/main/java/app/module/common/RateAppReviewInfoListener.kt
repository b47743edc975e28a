/*
 * Receives the result of a review-info request and stores it on the given RateAppViewModel so a
 * later review flow can use it.
 */
package app.module.common

import app.logging.Logger
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.zenranor.id.sticker.module.common.RateAppViewModel

class RateAppReviewInfoListener(private val viewModel: RateAppViewModel) :
    OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // On failure nothing is written, so viewModel.reviewInfo keeps its earlier value.
        if (task.isSuccessful) {
            viewModel.reviewInfo = task.result
            Logger.logDebug("RateAppViewModel got the reviewInfo.")
        }
    }
}
