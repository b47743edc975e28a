/*
 * Holds a card's root view, its button and its icon, exactly as passed to the constructor and with
 * no checks.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class CardActionBinding {
    public final CardView rootView;
    public final Button button;
    public final ImageView icon;

    public CardActionBinding(CardView rootView, Button button, ImageView icon) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
    }

}
