/*
 * Holds the views of a search panel so callers reach them as typed final fields instead of
 * repeated lookups. The constructor receives every view already found and keeps the back button,
 * the two edit texts, the two image actions, the list and the root. It also keeps two child
 * bindings, one for the toolbar and one for the native ad. Nothing here looks views up, so the
 * caller must build those pieces first.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchPanelBinding {
    public final @NonNull Button bBack;

    public final @NonNull EditText etProductId;

    public final @NonNull EditText etProductName;

    public final @NonNull ImageView ivAction;

    public final @NonNull ImageView ivClose;

    public final @NonNull NativeAdBinding nativeAd;

    public final @NonNull RecyclerView rv;

    public final @NonNull ConstraintLayout rootView;

    public final @NonNull ToolbarBinding toolbar;

    /**
     * clInfo, tvEmpty and tvTitle are accepted in the layout's order but not stored, so no field
     * reaches them.
     */
    public SearchPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button bBack,
            @NonNull EditText etProductId, @NonNull EditText etProductName,
            @NonNull ImageView ivAction, @NonNull ImageView ivClose,
            @NonNull ConstraintLayout clInfo, @NonNull RecyclerView rv,
            @NonNull TextView tvEmpty, @NonNull TextView tvTitle,
            @NonNull NativeAdBinding nativeAd, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.bBack = bBack;
        this.etProductId = etProductId;
        this.etProductName = etProductName;
        this.ivAction = ivAction;
        this.ivClose = ivClose;
        this.rv = rv;
        this.nativeAd = nativeAd;
        this.toolbar = toolbar;
    }
}
