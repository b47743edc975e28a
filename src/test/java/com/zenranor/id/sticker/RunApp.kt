/*
 * Brings up the local server before AppHarness starts the main activity, so that start-up requests
 * reach it, and stops the server in finally whatever fails in between. Twenty settle rounds let
 * queued work finish before the decor view is read for its texts and drawn.
 */
package com.zenranor.id.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import app.stub.http.LocalStickerServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's run command: starts the HTTP stand-in, then the app as the launcher does, and shows the
 * screen it settles on (its visible texts, and a screenshot in target/screen.png). Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @Test
    fun run() {
        val server = LocalStickerServer.startForApp()
        try {
            val main = AppHarness.startToMain()
            AppHarness.settle(rounds = 20)
            val root = main.window.decorView
            println("Screen: ${main.javaClass.simpleName}")
            AppHarness.visibleTexts(root).forEach { println("  $it") }
            // coerceAtLeast(1) keeps createBitmap from rejecting a zero width or height when the
            // decor view has not been laid out.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/screen.png")
        } finally {
            server.stop()
        }
    }
}
