/*
 * Failure listener that ignores the exception entirely, so a failed task has no effect.
 */
package app.deeplink

import com.google.android.gms.tasks.OnFailureListener

object NoOpFailureListener: OnFailureListener {
    override fun onFailure(exception: Exception) {
        //Do nothing
    }
}
