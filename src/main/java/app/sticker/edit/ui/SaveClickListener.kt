/*
 * Saves the editor's content as a PNG under a unique name in the sticker_tmp_asset directory and
 * reports where it went. On click a SaveFileTask is built for that path; if the filter view is
 * visible, the task is wrapped in the filter view's save callback and a render is requested,
 * otherwise the source view's bitmap is given to the task at once. On success the path goes to the
 * dialog's onResult, if set, and the dialog is dismissed; on failure the error is only logged and
 * the dialog stays open.
 */
package app.sticker.edit.ui

import android.view.View
import android.view.View.OnClickListener
import app.image.AppUtils
import app.image.FileUtil
import app.logging.Logger
import ja.burhanrashid52.photoeditor.FilterSaveCallback
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveFileTask
import ja.burhanrashid52.photoeditor.SaveSettings
import java.io.File

class SaveClickListener(private val fragment:AddEmojiDialog):OnClickListener {
    override fun onClick(v: View?) {
        val rootPath: File = FileUtil.getFileDir("sticker_tmp_asset")
        val desFile: File = File(rootPath, AppUtils.uniqueName() + ".png")
        val editor = fragment.requireEditor()
        val savePath = desFile.absolutePath
        val saveListener = object :
            PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String) {
                if(fragment.onResult!=null){
                    // The path passed on is desFile's, not the imagePath argument.
                    fragment.onResult!!(desFile.absolutePath)
                }
                fragment.dismiss()
            }


            override fun onFailure(exception: Exception) {
                Logger.logErrorWithThrowable(exception, "save edited image fail")
            }

        }
        // save with default settings; a visible filter view renders its bitmap first
        val saveSettings = SaveSettings.Builder().build()
        val editorView = editor.parentView
        val saveTask = SaveFileTask(editor, saveListener, saveSettings, savePath)
        if (editorView.filterView.visibility == View.VISIBLE) {
            val filterView = editorView.filterView
            filterView.onSaveBitmap = FilterSaveCallback(editorView, saveTask)
            filterView.isSaveImage = true
            filterView.requestRender()
        } else {
            saveTask.onBitmapReady(editorView.sourceView.bitmap)
        }
    }
}
