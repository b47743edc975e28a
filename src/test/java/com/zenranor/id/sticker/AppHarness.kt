/*
 * Test helpers that run the app under Robolectric. startProviders runs the androidx startup
 * initializers. runSplash builds StartActivity and keeps settling until it starts another
 * activity. startToMain then builds MainActivity with that intent. settle is the waiting loop
 * every caller uses: it alternates fake main-looper time with short real sleeps so coroutine or
 * executor threads can post results back.
 */
package com.zenranor.id.sticker

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.startup.InitializationProvider
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.start.StartActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as the launcher does and runs the main looper (and the app's worker threads) until it settles. */
object AppHarness {

    /**
     * Call this before any activity is built, so initializers and file paths match the current
     * test's application.
     */
    fun startProviders() {
        // FileProvider caches each authority's roots statically; this test's application has new folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>?)?.clear()
        // The authority must match the manifest's startup provider, or its initializers do not
        // run.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zenranor.id.sticker.androidx-startup")
    }

    /** Advances the main looper in steps, letting background work finish, until [done] or the rounds run out. */
    fun settle(rounds: Int = 200, stepMillis: Long = 250, done: () -> Boolean = { false }): Boolean {
        // Each round advances fake time by stepMillis and then checks done. With the defaults that
        // is 200 × 250 ms, so 50 s of looper time and at least 8 s of real sleep.
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
            if (done()) return true
            // Real time for background threads; the fake clock alone does not move them.
            Thread.sleep(40)
        }
        // A final idle runs whatever became due, and done gets one last check.
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), StartActivity::class.java.name)

    /** Launches StartActivity and returns the intent the splash starts next (null if none). */
    fun runSplash(intent: Intent = launcherIntent()): Pair<StartActivity, Intent?> {
        startProviders()
        val start = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue it reads, so each started intent
        // is seen once. 400 rounds allows 100 s of looper time.
        settle(rounds = 400) { next = app.nextStartedActivity; next != null }
        return start to next
    }

    /** Launcher → splash → the MainActivity the splash starts. */
    fun startToMain(): MainActivity {
        val (_, next) = runSplash()
        checkNotNull(next) { "the splash started no activity" }
        check(next.component?.className == MainActivity::class.java.name) { "splash started ${next.component}" }
        // Building with the splash's own intent keeps any extras it set.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle(rounds = 12)
        return main
    }

    /** The texts of the visible TextViews under [view], in layout order. */
    fun visibleTexts(view: View): List<String> {
        // An invisible or gone view hides its whole subtree.
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        // Depth first, parent text before its children's.
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
        return own + children
    }
}
