/*
 * Copies each observed progress value onto the start fragment's progress bar; binding must be
 * non-null whenever it fires.
 */
package app.start.init

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.start.StartFragment

class ProgressObserver(
    private val fragment: StartFragment
) : Observer<Int> {

    override fun onChanged(progress: Int) {
        val binding = fragment.binding
        binding!!.pbProgress.progress = progress
    }
}
