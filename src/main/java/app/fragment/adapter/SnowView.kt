/*
 * A full-screen overlay view that animates falling snowflakes, all drawn with one bitmap. A
 * background thread moves and spins each flake about 30 times a second, drops flakes that pass the
 * bottom and adds new ones. onDraw paints the same list and calls invalidate, so it redraws
 * continuously. The thread and onDraw share the list and guard it with one lock object. The thread
 * starts in the constructor only when the drawable yields a bitmap, and stop() ends it and empties
 * the list.
 */
package app.fragment.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.zenranor.id.sticker.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Random

class SnowView(context: Context) : View(context) {

    /**
     * Per-flake state: scale multiplies the view-wide bitmap scale, velocity is pixels moved per
     * tick, and rotation is in degrees.
     */
    class Snowflake {
        var posX = 0f
        var posY = 0f
        var scale = 1f
        var velocity = 1f
        var rotation = 0f
        var alpha: Int = 255

        override fun toString(): String {
            return "Snow(x=$posX, y=$posY, scale=$scale, v=$velocity, rotate=$rotation)"
        }

    }

    /**
     * Game loop: each pass updates every flake under the lock, then sleeps, until stop() sets
     * stopped.
     */
    private inner class AnimationThread(name: String) : Thread(name) {
        override fun run() {
            super.run()
            try {
                while (!stopped) {
                    val now = System.currentTimeMillis()
                    synchronized(lock) {
                        // Finished flakes are collected and removed after the loop, because
                        // removing from the list while iterating over it would throw.
                        val removed: MutableList<Snowflake> = ArrayList()
                        for (item in snowflakes) {
                            item.posY += item.velocity
                            item.rotation += 1f
                            // The modulo keeps rotation below 360 degrees as it grows by one each
                            // tick.
                            if (item.rotation > 1f) {
                                item.rotation %= 360f
                            }
                            if (item.posY > screenHeight) {
                                removed.add(item)
                            }
                        }
                        snowflakes.removeAll(removed)

                        // Spawning is throttled: a new flake only while fewer than 20 exist and at
                        // least 1500 ms have passed since the last one. With lastSnowTime at 0,
                        // the first tick spawns at once.
                        if (snowflakes.size < 20) {
                            if (now - 1500 > lastSnowTime) {
                                val snow = createSnowflake(this@SnowView)
                                snowflakes.add(snow)
                                lastSnowTime = now
                            }
                        }
                    }//sync
                    // 33 ms between ticks gives roughly 30 updates per second.
                    sleep(33)
                }
            } catch (ex: Exception) {
                // An interrupt from stop() during sleep lands here and ends the loop.
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }


    companion object {

        /**
         * Example: scale 1.0 with random 0.5 gives velocity 2 + 0.5 * 3 * 1.0 = 3.5 px per tick
         * and alpha 50 + 160 = 210. Bigger flakes fall faster and look more opaque.
         */
        fun createSnowflake(v: SnowView): Snowflake {
            val random = Random()
            val snow = Snowflake()
            snow.posX = random.nextFloat() * v.screenWidth
            snow.scale = 0.8f + random.nextFloat() * 0.7f
            snow.velocity = 2 + Random().nextFloat() * 3 * snow.scale
            snow.rotation = Random().nextFloat() * 360f
            snow.alpha = (50 + snow.scale * 160).toInt()
            return snow
        }
    }

    /**
     * Checked by the thread on each pass. Once set by stop(), it is never cleared, so a stopped
     * view cannot restart.
     */
    private var stopped: Boolean = false

    private var lastSnowTime: Long = 0

    private var bitmapBounds: Rect
    private var matrix: Matrix
    /**
     * Converts the bitmap's own height to snowSize pixels. This is set once in init.
     */
    private var scale: Float
    private var paint: Paint
    private val lock: Any
    private var snowflakes: MutableList<Snowflake> = ArrayList()
    private var snowBitmap: Bitmap? = null
    private var animationThread: AnimationThread? = null
    private var screenWidth = 0f
    /**
     * Display height plus the status bar height; a flake is removed once posY exceeds it.
     */
    private var screenHeight = 0f
    private var snowSize = 0f

    init {
        bitmapBounds = Rect()
        matrix = Matrix()
        scale = 1f
        paint = Paint()
        lock = Any()

        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_blue_snow)
        if (drawable != null) {
            // Vector or other non-bitmap drawables are rendered once into an ARGB bitmap of their
            // intrinsic size.
            snowBitmap = if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else {
                val bmp = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                // The also block runs before draw is called, so the bounds are set before drawing.
                drawable.draw(Canvas(bmp).also {
                    drawable.setBounds(0, 0, it.width, it.height)
                })
                bmp
            }
        }

        // Screen metrics and the thread are only set up when a bitmap exists. Without one, the
        // view draws nothing.
        snowBitmap?.let {
            bitmapBounds.set(0, 0, it.width, it.height)
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            screenWidth = dm.widthPixels.toFloat()

            val wm1 = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm1 = DisplayMetrics()
            wm1.defaultDisplay.getMetrics(dm1)
            val displayHeight = dm1.heightPixels
            val resources = context.resources
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight: Int = resources.getDimensionPixelSize(resourceId)
            screenHeight = (displayHeight + statusBarHeight).toFloat()


            // The 16 dp flake size, converted to pixels with the system display density.
            snowSize = 16f * Resources.getSystem().displayMetrics.density

            snowBitmap?.let {
                // Example: density 2 gives snowSize 32; with a 64 px bitmap, scale becomes 0.5.
                scale = snowSize / it.height
            }
            // Started once the screen metrics are set, so the first flake uses them.
            animationThread = AnimationThread("javaClass").apply {
                start()
            }
        }
    }

    /**
     * Stops the thread and empties the list. A second call returns at once.
     */
    fun stop() {
        if (stopped) {
            return
        }
        try {
            stopped = true
            animationThread?.interrupt()
            animationThread = null
            snowflakes.clear()
        } catch (ex: InterruptedException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Reads the list under the same lock the thread uses, so a frame never shows half-updated
     * flakes.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        snowBitmap?.let { snow ->
            synchronized(lock) {
                for (item in snowflakes) {
                    val x = item.posX
                    val y = item.posY

                    // The matrix rotates about the bitmap's top-left corner, then scales. The
                    // canvas translation then places that corner at the flake's position.
                    matrix.reset()
                    matrix.postRotate(item.rotation)
                    matrix.postScale(scale * item.scale, scale * item.scale)

                    paint.alpha = item.alpha

                    // save and restore undo the translation so the next flake starts from the
                    // original canvas origin.
                    canvas?.save()
                    canvas?.translate(x, y)
                    canvas?.drawBitmap(snow, matrix, paint)
                    canvas?.restore()
                }
            }
        }
        // Requesting another frame after every draw keeps the animation running without a separate
        // timer.
        this.invalidate()
    }


}
