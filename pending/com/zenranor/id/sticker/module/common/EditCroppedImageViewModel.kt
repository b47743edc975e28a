/*
 * Holds the editing state of a cropped-image screen as one-shot LiveData events: the active edit
 * mode and erase mode, which colour slot is being edited and its colour value, plus streams for
 * image bitmaps, an enabled flag and an image file. changeMode and selectColorType do their work
 * in coroutines started through launch. changeMode emits the new mode, then sets erasing to NONE,
 * and for TEXT it selects the text slot, which emits textColor. textColor and strokeColor are
 * plain fields set by the screen; color only carries the slot that was selected last.
 */
package com.zenranor.id.sticker.module.common

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.LiveData
import java.io.File
import base.BaseViewModel
import livedata.EventLiveData

class EditCroppedImageViewModel : BaseViewModel() {

    enum class EditMode {
        NONE, ADJUST, TEXT
    }

    enum class EraseMode {
        RESTORE, ERASE, NONE
    }

    enum class ColorType {
        TEXT, STROKE
    }

    /**
     * Both bitmaps are nullable, so one event can carry the original image, the cropped one, or
     * only one of them.
     */
    data class ImageBitmaps(val originalImageBitmap: Bitmap?, val croppedImageBitmap: Bitmap?)

    private val mutableImageBitmaps = EventLiveData<ImageBitmaps>()
    val imageBitmaps : LiveData<ImageBitmaps> = mutableImageBitmaps

    private val mutableIsEnabled = EventLiveData<Boolean>()
    val isEnabled : LiveData<Boolean> = mutableIsEnabled

    private val mutableEditMode = EventLiveData<EditMode>()
    val editMode : LiveData<EditMode> = mutableEditMode

    private val mutableEraseMode = EventLiveData<EraseMode>()
    val eraseMode : LiveData<EraseMode> = mutableEraseMode

    private val mutableColorType = EventLiveData<ColorType>()
    val colorType : LiveData<ColorType> = mutableColorType
    private val mutableColor = EventLiveData<Int>()
    val color : LiveData<Int> = mutableColor
    /**
     * These defaults, white text on a black stroke, are what selectColorType emits until the
     * screen assigns new values.
     */
    var textColor = Color.WHITE
    var strokeColor = Color.BLACK

    private val mutableImageFile = EventLiveData<File>()
    val imageFile : LiveData<File> = mutableImageFile

    /**
     * Entering any edit mode also resets erasing to NONE. TEXT mode additionally shows the text
     * colour.
     */
    fun changeMode(editMode: EditMode) {
        launch {
            mutableEditMode.emit(editMode)
            mutableEraseMode.emit(EraseMode.NONE)
            if (editMode == EditMode.TEXT) {
                // selectColorType starts a coroutine of its own, so its colour events come after
                // the mode and erase events emitted above.
                selectColorType(ColorType.TEXT)
            }
        }
    }

    fun selectColorType(colorType: ColorType) {
        launch {
            mutableColorType.emit(colorType)
            when (colorType) {
                // The colour is read when the coroutine runs, so a change made before then is what
                // gets emitted.
                ColorType.TEXT -> mutableColor.emit(textColor)
                ColorType.STROKE -> mutableColor.emit(strokeColor)
            }
        }
    }
}
