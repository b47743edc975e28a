package app.article;

import com.zenranor.id.sticker.module.article.ArticleFragment;

// Hilt fragment injector for ArticleFragment
public interface ArticleFragmentInjector {
    /**
     * Called at most once per fragment, by HiltArticleFragment.injectOnce on first attach.
     */
    void inject(ArticleFragment fragment);
}
