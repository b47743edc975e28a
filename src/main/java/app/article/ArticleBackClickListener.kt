/*
 * Turns a click into a back press on the article fragment's activity, and ignores it when the
 * fragment has no activity.
 */
package app.article

import android.view.View
import com.zenranor.id.sticker.module.article.ArticleFragment

class ArticleBackClickListener(private val fragment: ArticleFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
