/*
 * A RelativeLayout that stacks three children: the source image, a filter view over it and a brush
 * drawing view on top. The filter and drawing views start hidden and are pinned to the source
 * image's vertical bounds through id 1. Whenever the source image changes, its bitmap is pushed
 * into the filter view, and setFilterEffect shows that view and renders the chosen effect.
 * clipSourceImage decides whether the source is as wide as its image or as wide as the parent.
 */
package ja.burhanrashid52.photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenranor.id.sticker.R;

public class PhotoEditorView extends RelativeLayout {

    /**
     * Field initializers run after super(context, attrs), so getContext() already returns the
     * constructor's context here.
     */
    public FilterImageView sourceView = new FilterImageView(getContext());
    public BrushDrawingView drawingView;
    public ImageFilterView filterView;

    /**
     * Defaults to false, so the constructor always gives the source a MATCH_PARENT width; only
     * setClipSourceImage changes it.
     */
    public boolean clipSourceImage;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //Setup image attribute
        RelativeLayout.LayoutParams imageParam = buildSourceLayoutParams(attrs);

        // A new photo becomes the filter view's source, shown again with the current filter.
        sourceView.onImageChangedListener = sourceBitmap -> {
            filterView.setSourceBitmap(sourceBitmap);
            // While the filter view is hidden only its bitmap is updated; rendering waits until
            // setFilterEffect makes it visible.
            if (filterView.getVisibility() == VISIBLE) {
                filterView.requestRender();
            }
        };

        // Setup filter view
        filterView = new ImageFilterView(getContext());
        filterView.setVisibility(GONE);
        // Ids 1, 2 and 3 tie the RelativeLayout rules together; the ALIGN rules below refer to id
        // 1, so changing the source's id would unpin both overlays.
        filterView.setId(3);
        // Without ALIGN_LEFT and ALIGN_RIGHT the filter view spans the full width, while the
        // drawing view below also matches the source's horizontal edges.
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // ALIGN_TOP and ALIGN_BOTTOM with id 1 pin this view to the source image's vertical bounds.
        params.addRule(CENTER_IN_PARENT, TRUE);
        params.addRule(ALIGN_TOP, 1);
        params.addRule(ALIGN_BOTTOM, 1);

        // Initialize drawing view
        drawingView = new BrushDrawingView(getContext());
        drawingView.setVisibility(GONE);
        drawingView.setId(2);
        RelativeLayout.LayoutParams drawingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        drawingParams.addRule(CENTER_IN_PARENT, TRUE);
        drawingParams.addRule(ALIGN_TOP, 1);
        drawingParams.addRule(ALIGN_BOTTOM, 1);
        drawingParams.addRule(ALIGN_LEFT, 1);
        drawingParams.addRule(ALIGN_RIGHT, 1);

        //Add all layouts in parent layout
        addView(sourceView, imageParam);
        addView(filterView, params);
        addView(drawingView, drawingParams);
    }

    @SuppressLint("Recycle")
    public final RelativeLayout.LayoutParams buildSourceLayoutParams(AttributeSet attrs) {
        RelativeLayout.LayoutParams imageParam;
        // Id and scaling are reapplied on every call, including the one from setClipSourceImage.
        sourceView.setId(1);
        sourceView.setAdjustViewBounds(true);
        // With adjustViewBounds, CENTER_INSIDE shrinks a large image to fit while keeping its
        // aspect ratio and never enlarges a small one.
        sourceView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // A null attrs skips XML reading, so setClipSourceImage rebuilds params without reloading
        // the drawable.
        if (attrs != null) {
            TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.PhotoEditorView);
            Drawable drawable = attr.getDrawable(R.styleable.PhotoEditorView_photo_src);
            if (drawable != null) {
                sourceView.setImageDrawable(drawable);
            }
            // The TypedArray must be recycled once read.
            attr.recycle();
        }

        // True gives a WRAP_CONTENT width that hugs the scaled image; false gives MATCH_PARENT.
        // Height is WRAP_CONTENT either way.
        imageParam = new RelativeLayout.LayoutParams(clipSourceImage ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParam.addRule(CENTER_IN_PARENT, TRUE);
        return imageParam;
    }

    public BrushDrawingView getDrawingView() {
        return drawingView;
    }

    public ImageView getSource() {
        return sourceView;
    }

    /**
     * Set true if you want clip source image bounds
     */
    public void setClipSourceImage(boolean clipSourceImage) {
        this.clipSourceImage = clipSourceImage;
        RelativeLayout.LayoutParams imageParam = buildSourceLayoutParams(null);
        sourceView.setLayoutParams(imageParam);
    }

    /**
     * Sets the given filter type on the filter view and renders it.
     *
     * @param type type of filter
     */
    public void setFilterEffect(PhotoFilter type) {
        filterView.setVisibility(VISIBLE);
        // The bitmap is read at call time, and the effect is set before requestRender so the
        // render uses the new type.
        filterView.setSourceBitmap(sourceView.getBitmap());
        filterView.currentEffect = type;
        filterView.requestRender();
    }
}
