/*
 * Groups the article screen's views into final fields that the constructor sets once, from views
 * already found elsewhere; it looks nothing up itself.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of fragment_article: close button, title and the article text.
 */
public final class ArticleBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView ivClose;
    public final @NonNull TextView tvContent;
    public final @NonNull TextView tvTitle;
    public final @NonNull TextView tvToolBar;

    public ArticleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ConstraintLayout clContent, @NonNull TextView tvContent,
            @NonNull TextView tvTitle, @NonNull TextView tvToolBar) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvToolBar = tvToolBar;
    }

    /**
     * Returns the same ConstraintLayout that was passed as the first constructor argument.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
