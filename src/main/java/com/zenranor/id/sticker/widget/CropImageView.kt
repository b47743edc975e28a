/*
 * Lets the user mark a region of a bitmap with a freehand path or a dragged rectangle, and
 * produces a copy that holds only that region. Touches move status from START through DRAWING to
 * END. onDraw shows the plain source, then the source with the outline being drawn, and at END
 * fills the shape into maskBitmap and blends the source through it with DST_IN into croppedBitmap,
 * which it then shows. The source, both buffers and touch coordinates all use view pixels from the
 * top-left corner, with no scaling. Setting cropType or calling resetCrop returns to START, and
 * every status change is reported to changeListener.
 */
package com.zenranor.id.sticker.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.zenranor.id.sticker.R

import app.image.dp

class CropImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs), View.OnTouchListener {
    /**
     * Any assignment clears the crop, even of the same type. The listener then hears twice: once
     * from the status setter inside resetCrop and once here.
     */
    var cropType = CropType.NONE
        set(value) {
            field = value
            resetCrop()
            changeListener?.onChanged(field, status)
        }

    var changeListener: CropChangeListener? = null
    /**
     * Kept here because setImageBitmap does not pass the bitmap on to the ImageView, and onDraw
     * draws from this field.
     */
    private var sourceBitmap: Bitmap? = null

    var status = CropStatus.START
        /**
         * Every assignment notifies the listener, even when the value is unchanged.
         */
        private set(value) {
            field = value
            changeListener?.onChanged(cropType, field)
        }

    /**
     * View-sized buffer whose alpha marks the kept region; with DST_IN only its alpha matters, not
     * its color.
     */
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    /**
     * View-sized result buffer. getCroppedImageBitmap returns this same object, which is rewritten
     * on each END draw and cleared on reset.
     */
    private var croppedBitmap: Bitmap? = null
    private var croppedCanvas: Canvas? = null
    /**
     * Dashes are 8dp long with 4dp gaps. They are drawn over the solid white handlePaint stroke of
     * the same width, so the outline shows green dashes on white.
     */
    private val dashPaint = Paint().apply {
        strokeWidth = 4.dp.toFloat()
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.green)
        pathEffect = DashPathEffect(arrayOf(8.dp.toFloat(), 4.dp.toFloat()).toFloatArray(), 0f)
    }
    private val handlePaint = Paint().apply {
        strokeWidth = 4.dp.toFloat()
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    /**
     * Opaque fill for the mask; the red never shows, and only its full alpha counts.
     */
    private val fillPaint = Paint().apply {
        strokeWidth = 4.dp.toFloat()
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL_AND_STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.RED
    }
    /**
     * DST_IN keeps destination pixels only where the mask has alpha, and scales their alpha by the
     * mask's alpha.
     */
    private val maskPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
    private val bitmapPaint = Paint()
    private val cropPath = Path()
    private val cropRect = RectF()

    /**
     * Without this registration onTouch never runs and no crop can begin; a touch listener set
     * from outside replaces it.
     */
    init {
        setOnTouchListener(this)
    }

    /**
     * cropPath and cropRect are left as they are, because the next ACTION_DOWN in START replaces
     * them.
     */
    fun resetCrop() {
        status = CropStatus.START
        maskCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        croppedCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        invalidate()
    }

    fun getImageBitmap() = sourceBitmap

    fun getCroppedImageBitmap() = croppedBitmap

    /**
     * super.onDraw is not called, so the ImageView's drawable and scale type play no part; the
     * source is drawn unscaled at the origin.
     */
    override fun onDraw(canvas: Canvas?) {
        when (status) {
            CropStatus.START -> {
                sourceBitmap?.let {
                    canvas?.drawBitmap(it, 0f, 0f, bitmapPaint)
                }
            }
            CropStatus.DRAWING -> {
                sourceBitmap?.let {
                    canvas?.drawBitmap(it, 0f, 0f, bitmapPaint)
                }
                when (cropType) {
                    CropType.MANUAL -> {
                        canvas?.drawPath(cropPath, handlePaint)
                        canvas?.drawPath(cropPath, dashPaint)
                    }
                    CropType.RECT -> {
                        canvas?.drawRect(cropRect, handlePaint)
                        canvas?.drawRect(cropRect, dashPaint)
                    }
                    CropType.NONE -> Unit
                }
            }
            CropStatus.END -> {
                // The mask is rebuilt on every draw, so clearing it first keeps an earlier shape
                // from surviving into this one.
                maskCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                when (cropType) {
                    CropType.MANUAL -> {
                        maskCanvas?.drawPath(cropPath, fillPaint)
                    }
                    CropType.RECT -> {
                        maskCanvas?.drawRect(cropRect, fillPaint)
                    }
                    CropType.NONE -> Unit
                }
                // Keep only the source pixels covered by the mask, then show the result
                maskBitmap?.let {
                    // Cleared first because the source is drawn over existing content; where the
                    // source is smaller than the buffer or translucent, old cropped pixels would
                    // otherwise show through.
                    croppedCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    sourceBitmap?.let { bitmap ->
                        croppedCanvas?.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
                    }
                    croppedCanvas?.drawBitmap(it, 0f, 0f, maskPaint)
                    croppedBitmap?.let { bitmap ->
                        canvas?.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
                    }
                }
            }
        }
    }

    /**
     * The event is reported as handled in every case, including CropType.NONE and after END. A
     * gesture can only start in START, so after END touches do nothing until resetCrop runs or
     * cropType is set.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (cropType) {
            CropType.MANUAL -> {
                // Compared against action, not the masked action, so a second finger going down or
                // up carries a pointer index and matches no branch.
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (status == CropStatus.START) {
                            cropPath.reset()
                            cropPath.moveTo(motionEvent.x, motionEvent.y)
                            status = CropStatus.DRAWING
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (status == CropStatus.DRAWING) {
                            cropPath.lineTo(motionEvent.x, motionEvent.y)
                            invalidate()
                        }
                    }
                    // A cancelled gesture is committed the same way as a lift.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (status == CropStatus.DRAWING) {
                            // close joins the last point back to the start so the mask fill has a
                            // closed outline.
                            cropPath.close()
                            status = CropStatus.END
                            invalidate()
                        }
                    }
                }
            }
            CropType.RECT -> {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (status == CropStatus.START) {
                            // Starts as a zero-size rectangle at the touch point, and that corner
                            // stays fixed while dragging.
                            cropRect.set(motionEvent.x, motionEvent.y, motionEvent.x, motionEvent.y)
                            status = CropStatus.DRAWING
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (status == CropStatus.DRAWING) {
                            // Values are not sorted. Starting at (100,100) and moving to (40,60)
                            // gives left 100, top 100, right 40, bottom 60.
                            cropRect.set(cropRect.left, cropRect.top, motionEvent.x, motionEvent.y)
                            invalidate()
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (status == CropStatus.DRAWING) {
                            status = CropStatus.END
                            invalidate()
                        }
                    }
                }
            }
            CropType.NONE -> Unit
        }
        return true
    }

    /**
     * Both buffers take the view's width and height, not the bitmap's; a null bitmap drops them.
     * Before layout (zero size) they are made once the view gets its size.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        this.sourceBitmap = bm
        sourceBitmap?.takeIf { width > 0 && height > 0 }?.let {
            // Fresh blank buffers replace any old ones on each call. Status is kept, so in END the
            // next draw crops the new image with the existing shape.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)?.let { bitmap ->
                maskBitmap = bitmap
                maskCanvas = Canvas(bitmap)
            }
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)?.let { bitmap ->
                croppedBitmap = bitmap
                croppedCanvas = Canvas(bitmap)
            }
        } ?: run {
            maskBitmap = null
            maskCanvas = null
            croppedBitmap = null
            croppedCanvas = null
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds both buffers at the new size from the same source.
        setImageBitmap(sourceBitmap)
    }

    /**
     * START shows the source, DRAWING adds the live outline, and END shows the cropped result.
     */
    enum class CropStatus {
        START,
        DRAWING,
        END
    }

    enum class CropType {
        MANUAL,
        RECT,
        NONE
    }

    /**
     * Called with the current type and status on each status assignment and on each cropType
     * assignment.
     */
    interface CropChangeListener {
        fun onChanged(type: CropType, status: CropStatus)
    }
}
