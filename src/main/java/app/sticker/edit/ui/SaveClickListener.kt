package app.sticker.edit.ui

import android.view.View
import android.view.View.OnClickListener
import app.image.CoroutineUtils
import app.image.FileUtil
import java.io.File

class SaveClickListener(private val fragment:AddEmojiDialog):OnClickListener {
    override fun onClick(v: View?) {
        val rootPath: File = FileUtil.getFileDir("sticker_tmp_asset")
        // Each save writes a new .png under sticker_tmp_asset.
        val desFile: File = File(rootPath, CoroutineUtils.uniqueName() + ".png")
        val editor = fragment.requireEditor()
        val savePath = desFile.absolutePath
        val saveListener = object :
            y0.a.a.o.b {
            override fun a(imagePath: String) {
                // The result is the path chosen here, not the imagePath argument.
                if(fragment.onResult!=null){
                    fragment.onResult!!(desFile.absolutePath)
                }
                fragment.dismiss()
            }


            override fun onFailure(exception: Exception) {

            }

        }
        // save with default settings; a visible filter view renders its bitmap first
        val photoEditor = editor as y0.a.a.q
        val saveSettings = y0.a.a.y(y0.a.a.y.b(), null)
        val editorView = photoEditor.a
        val saveTask = y0.a.a.r(photoEditor, saveListener, saveSettings, savePath)
        // If the filter view is visible, the save task is handed to it and a render is requested;
        // otherwise the task runs at once on the current image.
        if (editorView.h.visibility == View.VISIBLE) {
            val filterView = editorView.h
            filterView.o = y0.a.a.t(editorView, saveTask)
            filterView.p = true
            filterView.requestRender()
        } else {
            saveTask.a(editorView.f.c())
        }
    }
}
