/*
 * Completion listener for the in-app review flow that only writes a debug log line, whatever the
 * task's outcome.
 */
package app.module.common

import app.logging.Logger
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

object LaunchReviewFlow : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Logger.logDebug("RateAppViewModel launch review flow.")
    }
}
