/*
 * Drives the app's outside entry points under Robolectric and checks where each one lands. Shared
 * links go through DeepLinkActivity and the splash into MainActivity. Push messages go through
 * CloudMessagingService into a notification whose tap intent replays that same path. A package
 * broadcast ends in an analytics log line, the GDPR debug screen writes shared preferences, and a
 * remote config flag controls the snow overlay. Screens are reached by building each started
 * activity from the intent its predecessor started, while AppHarness.settle lets queued work run
 * for a bounded number of rounds.
 */
package com.zenranor.id.sticker

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.Navigation
import app.AppGlobals
import app.stub.http.LocalStickerServer
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.module.cloud_message.CloudMessagingService
import com.zenranor.id.sticker.module.deep_link.DeepLinkActivity
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.start.StartActivity
import com.zenranor.id.sticker.receiver.InstallListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EntryPointsJobsTest {

    /**
     * A getter, so each access reads the application Robolectric set up for the current test
     * rather than one captured when the instance was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test because remote config overrides and the stored open-app action are
     * process-wide; left set, the snow flag or a push's action could steer the next test's
     * start-up.
     */
    @After
    fun reset() {
        FirebaseRemoteConfig.setRemoteValuesForTest(emptyMap())
        AppGlobals.openAppActionJson = ""
    }

    @Test
    fun deepLinkOpensThatStorePacksScreen() {
        val main = openDeepLink("cats")
        assertEquals(R.id.sticker_pack_dest, destination(main))
        // The identifier from the link's query parameter must reach the shared view model, not
        // only the navigation state.
        assertEquals("cats", main.stickerPackViewModel.stickerPack?.identifier)
    }

    @Test
    fun deepLinkWithUnknownIdLandsOnTheMainScreen() {
        // openDeepLink waits for the pack screen, so for an id with no pack it spends its whole
        // round budget and then returns on whatever screen is current.
        val main = openDeepLink("no_such_pack")
        assertEquals(R.id.main_dest, destination(main))
        assertNull(main.stickerPackViewModel.stickerPack)
    }

    @Test
    fun pushMessageShowsANotificationThatOpensTheAppAtThePack() {
        val service = Robolectric.setupService(CloudMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.title", "New pack")
            putString("gcm.n.body", "Dogs are here")
            // The action is a JSON string inside the message data; its value names the pack the
            // tap should open.
            putString("open_app_action", """{"action":"open_sticker_pack_fragment","value":"dogs"}""")
        }))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(app.getString(R.string.notification_channel_id), notification.channelId)
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        assertEquals("New pack", shadowOf(notification).contentTitle.toString())
        assertEquals("Dogs are here", shadowOf(notification).contentText.toString())

        val tap = shadowOf(notification.contentIntent)
        // The tap intent must carry FLAG_IMMUTABLE; the bitwise and is non-zero only when that
        // flag bit is set.
        assertTrue("PendingIntent immutable", tap.flags and android.app.PendingIntent.FLAG_IMMUTABLE != 0)
        val intent = tap.savedIntent
        assertEquals(StartActivity::class.java.name, intent.component?.className)
        // runSplash takes the tap intent through StartActivity and yields the intent the splash
        // starts next, which must target MainActivity.
        val (_, next) = AppHarness.runSplash(intent)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        AppHarness.settle(rounds = 200) { destination(main) == R.id.sticker_pack_dest }
        assertEquals(R.id.sticker_pack_dest, destination(main))
        assertEquals("dogs", main.stickerPackViewModel.stickerPack?.identifier)
    }

    @Test
    fun pushActionWithoutAKnownActionOpensTheMainScreenWithoutACrash() {
        val server = LocalStickerServer.startForApp()
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Crashes on any thread, including background work started while handling the action, are
        // gathered here instead of ending the run; the list is locked because they can arrive from
        // several threads.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes.add(e) } }
        try {
            val service = Robolectric.setupService(CloudMessagingService::class.java)
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("gcm.n.title", "New pack")
                // The action JSON has a value but no action key, so no known action can match.
                putString("open_app_action", """{"value":"dogs"}""")
            }))
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val (_, next) = AppHarness.runSplash(shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent)
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            // The condition turns true only on a crash, so a passing run uses all 40 rounds, which
            // gives delayed work the chance to fail before the list is checked.
            AppHarness.settle(rounds = 40) { synchronized(crashes) { crashes.isNotEmpty() } }
            assertEquals(emptyList<Throwable>(), synchronized(crashes) { crashes.toList() })
            assertEquals(R.id.main_dest, destination(main))
        } finally {
            // The previous handler is put back even when an assertion fails, so later tests keep
            // the normal crash behaviour.
            Thread.setDefaultUncaughtExceptionHandler(previous)
            server.stop()
        }
    }

    @Test
    fun pushMessageWhoseImageDoesNotLoadStillShowsItsNotification() {
        val server = LocalStickerServer.startForApp()
        try {
            val service = Robolectric.setupService(CloudMessagingService::class.java)
            // Android hands messages to the service off the main thread, where the image is fetched.
            val delivery = Thread {
                service.onMessageReceived(RemoteMessage(Bundle().apply {
                    putString("gcm.n.title", "New pack")
                    putString("gcm.n.image", server.baseUrl() + "banners/missing.png")
                }))
            }
            delivery.start()
            // Waits until the delivery thread has ended, so any notification has been posted
            // before the manager is read.
            AppHarness.settle(rounds = 200) { !delivery.isAlive }
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            assertEquals("New pack", shadowOf(shadowOf(manager).allNotifications.single()).contentTitle.toString())
        } finally {
            server.stop()
        }
    }

    @Test
    fun packageBroadcastReportsAppChange() {
        ShadowLog.clear()
        val broadcast = Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.whatsapp")).putExtra("referrer", "utm_source=x")
        // Confirms through the package manager that the manifest routes this broadcast to
        // InstallListener and to no other receiver.
        val receivers = app.packageManager.queryBroadcastReceivers(broadcast, 0).map { it.activityInfo.name }
        assertEquals(listOf(InstallListener::class.java.name), receivers)
        // Android creates the manifest's receiver and hands it the broadcast.
        InstallListener().onReceive(app, broadcast)
        AppHarness.settle(rounds = 4)
        // Events are read from the log lines Robolectric captured under the analytics tag; the log
        // was cleared at the start, so only this broadcast counts, and exactly one event is
        // expected.
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event app_change") }
        assertEquals(events.toString(), 1, events.size)
        val event = events.single()
        // The event must carry the package name from the data URI, the broadcast action and the
        // referrer extra as given.
        assertTrue(event, event.contains("pkg=com.whatsapp") && event.contains("action=${Intent.ACTION_PACKAGE_ADDED}") &&
            event.contains("referrer=utm_source=x"))
    }

    @Test
    fun gdprDebugSwitchAndResetStoreThePreferences() {
        val activity = Robolectric.buildActivity(GDPRDebugActivity::class.java).setup().get()
        val prefs = app.getSharedPreferences("GDPR", Context.MODE_PRIVATE)
        val switch = activity.findViewById<SwitchCompat>(R.id.switch_gdpr)
        assertFalse(switch.isChecked)
        switch.performClick()
        // The switch writes its state into the GDPR preferences file under the EEA key.
        assertTrue(prefs.getBoolean("EEA", false))
        val deviceId = activity.findViewById<TextView>(R.id.tv_gdpr_device_id)
        deviceId.performClick()
        // A tap on the device id line fills it with exactly 32 upper-case hex digits.
        assertTrue(deviceId.text.toString(), Regex("[0-9A-F]{32}").matches(deviceId.text))
        activity.findViewById<TextView>(R.id.tv_reset_gdpr).performClick()
        // Reset removes the EEA key altogether rather than writing false.
        assertFalse(prefs.contains("EEA"))
    }

    @Test
    fun snowOverlayFollowsRemoteConfig() {
        FirebaseRemoteConfig.setRemoteValuesForTest(mapOf("is_snow_view_shown" to "true"))
        val main = AppHarness.startToMain()
        val snow = main.snowView
        assertNotNull("snow view shown", snow)
        // The overlay must be added into the content layout, not merely created.
        assertSame(main.binding.contentLayout, snow!!.parent)

        FirebaseRemoteConfig.setRemoteValuesForTest(mapOf("is_snow_view_shown" to "false"))
        // A second start picks up the new value; the first MainActivity is not checked again.
        val plain = AppHarness.startToMain()
        assertNull("no snow view", plain.snowView)
    }

    /** Android starts DeepLinkActivity for the shared link; the splash then starts MainActivity. */
    private fun openDeepLink(identifier: String): MainActivity {
        AppHarness.startProviders()
        // The link names DeepLinkActivity by class, so no intent resolution is involved.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/pack?identifier=$identifier"))
            .setClassName(app, DeepLinkActivity::class.java.name)
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        val started = shadowOf(app)
        var next: Intent? = null
        // Polls the started-activity queue each round until the splash launches its next screen.
        AppHarness.settle(rounds = 400) { next = started.nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Stops early once the pack screen shows; otherwise returns after 200 rounds on the
        // current screen.
        AppHarness.settle(rounds = 200) { destination(main) == R.id.sticker_pack_dest }
        return main
    }

    /**
     * Null when the nav controller has no current destination.
     */
    private fun destination(main: MainActivity) =
        Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id
}
