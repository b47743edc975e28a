/*
 * Copies each emitted image URL to the system clipboard as plain text and shows a long toast
 * confirming the copy, using the fragment's context for both.
 */
package app.search.sticker.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zenranor.id.sticker.R

internal class ClipboardCopyObserver(
    private val fragment: StickerFragment
) : Observer<String> {

    override fun onChanged(imageUrl: String) {
        val clipboard = fragment.context
            ?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copy_sticker_url", imageUrl)
        // The new clip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            fragment.requireContext(), R.string.copy_text_success, Toast.LENGTH_LONG
        ).show()
    }
}
