package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root is itself a NestedScrollView. The separate scrollView parameter is dropped and never
 * exposed.
 */
public final class DetailScreenBinding {
    public final NestedScrollView rootView;
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView1;
    public final ImageView imageView4;
    public final RecyclerView recyclerView;
    public final TextView textView2;
    /**
     * A nested binding for an included layout, so its views are reached through it.
     */
    public final IncludedToolbarBinding toolbarInclude;

    /**
     * layout1, layout3, both guidelines, imageView2, imageView3, scrollView, textView1, textView3
     * and textView4 are dropped. Same-typed arguments are matched only by position.
     */
    public DetailScreenBinding(NestedScrollView rootView, Button button1, Button button2, Button button3,
            Button button4, ConstraintLayout layout1, ConstraintLayout contentLayout, ConstraintLayout layout3,
            Guideline guideline1, Guideline guideline2, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, NestedScrollView scrollView, RecyclerView recyclerView,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            IncludedToolbarBinding toolbarInclude) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.contentLayout = contentLayout;
        this.imageView1 = imageView1;
        this.imageView4 = imageView4;
        this.recyclerView = recyclerView;
        this.textView2 = textView2;
        this.toolbarInclude = toolbarInclude;
    }
}
