package com.zenranor.id.sticker.module.cloud_message

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.image.toOpenAppAction
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.OpenAppAction
import com.zenranor.id.sticker.module.start.StartActivity

class CloudMessagingService : FirebaseMessagingService() {

    // Called when a message is received.
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Returns early, so data-only messages show nothing; their data is only read alongside a
        // notification payload.
        super.onMessageReceived(remoteMessage)

        // Check if message contains a notification payload.
        val notification = remoteMessage.notification ?: return

        // With SINGLE_TOP, a StartActivity already on top is reused and gets this intent through
        // onNewIntent instead of a new instance.
        val intent = Intent(this, StartActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        val data = remoteMessage.data
        // If the key is missing, the extra holds Gson's JSON for null, the string "null", so
        // readers must handle that.
        if (data.isNotEmpty()) {
            val openAppActionString = data["open_app_action"]
            val openAppAction: OpenAppAction? = openAppActionString?.toOpenAppAction()
            intent.putExtra("open_app_action", Gson().toJson(openAppAction))
        }

        // On API 26+ a notification posted to a channel that does not exist is not shown, so the
        // channel is ensured first.
        createNotificationChannel(this)

        // FLAG_IMMUTABLE is required from target SDK 31 on. Request code 0 with FLAG_UPDATE_CURRENT
        // means every notification shares one PendingIntent and the newest extras replace older
        // ones.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
            .setSmallIcon(R.drawable.ic_7a7a7a_logo)
            .setContentTitle(notification.title)
            .setColor(ContextCompat.getColor(this, R.color.green))
            .setContentText(notification.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        notification.imageUrl?.let { uri ->
            val target = Glide.with(this).asBitmap().load(uri).submit()
            // get() blocks until the image is loaded; this runs on the messaging service's
            // background thread, not the main thread.
            // An image that fails to load leaves the notification without a picture.
            val bitmap = try { target.get() } catch (e: Exception) { null } ?: return@let
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            builder.setLargeIcon(bitmap)
        }

        val builtNotification = builder.build()
        // A fixed id makes each new message replace the previous notification instead of stacking.
        NotificationManagerCompat.from(this).notify(7533967, builtNotification)
    }

    private fun createNotificationChannel(context: Context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only create the channel when it does not exist yet
            if (NotificationManagerCompat.from(context)
                    .getNotificationChannel(getString(R.string.notification_channel_id)) == null
            ) {
                val name = getString(R.string.notification_channel_name)
                val description = getString(R.string.notification_channel_description)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel =
                    NotificationChannel(getString(R.string.notification_channel_id), name, importance)
                channel.description = description

                // Register the channel with the system; you can't change the importance
                // or other notification behaviors after this
                NotificationManagerCompat.from(context).createNotificationChannel(channel)
            }
        }
    }

}
