/*
 * Renders each new content string as HTML into the article fragment's text view.
 */
package app.article

import android.os.Build
import android.text.Html
import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.article.ArticleFragment

class ArticleContentObserver(private val fragment: ArticleFragment) : Observer<String> {
    override fun onChanged(content: String) {
        val tvContent = fragment.binding.tvContent
        // The flags overload of Html.fromHtml only exists from API 24 (N), so older devices use
        // the deprecated single-argument form. Compact mode separates block elements with single
        // line breaks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            @Suppress("DEPRECATION")
            tvContent.text = Html.fromHtml(content)
        } else {
            tvContent.text = Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_COMPACT
            )
        }
    }
}
