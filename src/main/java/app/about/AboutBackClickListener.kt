/*
 * Turns a view click into a back press on the fragment's activity, and does nothing if no activity
 * is attached.
 */
package app.about

import android.view.View
import com.zenranor.id.sticker.module.about.AboutFragment

class AboutBackClickListener(private val fragment: AboutFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.activity?.onBackPressed()
    }
}
