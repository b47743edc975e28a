/*
 * Binds a subtitle row whose layout is a single TextView, so rootView is both the row and the
 * text.
 */
package app.sticker.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zenranor.id.sticker.R;

/**
 * Binding of item_pack_subtitle (view type 5).
 */
public final class ItemPackSubtitleBinding {
    public final @NonNull TextView rootView;

    public ItemPackSubtitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPackSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that bind receives the row; parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_pack_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackSubtitleBinding bind(@NonNull View rootView) {
        // Nothing is looked up; the cast throws if the root is not a TextView.
        return new ItemPackSubtitleBinding((TextView) rootView);
    }
}
