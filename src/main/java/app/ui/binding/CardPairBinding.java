/*
 * Holds two card views, left and right, either of which may be null, so callers must check each
 * before use.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class CardPairBinding {
    public final @Nullable CardView cvLeft;

    public final @Nullable CardView cvRight;

    public CardPairBinding(@Nullable CardView cvLeft, @Nullable CardView cvRight) {
        this.cvLeft = cvLeft;
        this.cvRight = cvRight;
    }
}
