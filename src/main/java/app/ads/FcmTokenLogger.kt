package app.ads

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

public object FcmTokenLogger : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {

        if (task.isSuccessful) {
            // Get new FCM registration token
            val token = task.result
            f.l.a.e.b("FCM Token = $token")

        }
    }

}
