/*
 * Receives the finished FCM registration token task and writes the token through Logger.logError,
 * but only when the task succeeded. A failed task is silently ignored.
 */
package app.ads

import app.logging.Logger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

public object FcmTokenLogger : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {

        if (task.isSuccessful) {
            // Get new FCM registration token
            val token = task.result
            Logger.logError("FCM Token = $token")

        }
    }

}
