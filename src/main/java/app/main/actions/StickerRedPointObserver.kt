/*
 * Shows or hides the sticker red point in the main fragment when the observed flag changes.
 */
package app.main.actions

import android.view.View
import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.main.MainFragment

internal class StickerRedPointObserver(private val fragment: MainFragment) : Observer<Boolean> {
    override fun onChanged(visible: Boolean) {
        // The binding must exist while this observer is active; otherwise the non-null assertion
        // throws.
        fragment.binding!!.ivStickerRedPoint.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
