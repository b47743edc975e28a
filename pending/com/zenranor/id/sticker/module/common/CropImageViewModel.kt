/*
 * Tracks the images shown on a crop screen. setImageFilePath adds each path to filePaths, then
 * emits it as a one-shot event on a coroutine. saveBitmapToTempFile writes a bitmap as a PNG with
 * a generated name into the sticker_tmp_asset directory and returns that file.
 */
package com.zenranor.id.sticker.module.common

import util.FileNameGenerator
import util.StorageUtils
import util.BitmapUtils
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import java.io.File
import repository.ConvertRepository
import base.BaseViewModel
import livedata.EventLiveData

class CropImageViewModel(private val convertRepository: ConvertRepository) : BaseViewModel() {
    enum class CropMode {
        NONE, MANUAL, RECT
    }

    /**
     * Grows by one on each setImageFilePath call, duplicates included, and nothing here clears it.
     */
    val filePaths = ArrayList<String>()

    private val mutableFilePath = EventLiveData<String>()
    val filePath: LiveData<String> = mutableFilePath

    private val mutableBitmap = EventLiveData<Bitmap>()
    val bitmap: LiveData<Bitmap> = mutableBitmap

    private val mutableDone = EventLiveData<Boolean>()
    val done: LiveData<Boolean> = mutableDone

    private val mutableCropMode = EventLiveData<CropMode>()
    val cropMode: LiveData<CropMode> = mutableCropMode

    fun setImageFilePath(filePath: String) {
        // The path is added synchronously, so it is already in filePaths when observers receive
        // the emitted event.
        filePaths.add(filePath)
        launch {
            mutableFilePath.emit(filePath)
        }
    }

    /**
     * Writes on the calling thread inside apply, before the File is returned.
     */
    fun saveBitmapToTempFile(bmp: Bitmap) : File {
        val directory = StorageUtils.getDirectory("sticker_tmp_asset")
        val bitmapFile = File(directory, "${FileNameGenerator.generate()}.png").apply {
            BitmapUtils.saveToFile(bmp, this, Bitmap.CompressFormat.PNG)
        }
        return bitmapFile
    }
}
