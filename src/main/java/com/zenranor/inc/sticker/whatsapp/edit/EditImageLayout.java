/*
 * Creates one centred TextView child in the constructor and keeps it hidden until showTextTool is
 * called, while the screen sets its text and colour through the setters. getOperationBitmap then
 * renders this layout, with that child, into a new ARGB_8888 bitmap. The setters work before or
 * after the tool is shown, because they only change the TextView.
 */
package com.zenranor.inc.sticker.whatsapp.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The text layer laid over the image being edited: a centred text tool whose text and colour the
 * screen sets, drawn on its own into an operation bitmap the size of this layout.
 */
public class EditImageLayout extends FrameLayout {
    private final TextView textTool;

    public EditImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textTool = new TextView(context);
        textTool.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        textTool.setGravity(Gravity.CENTER);
        // GONE keeps the text out of both layout and drawing, so getOperationBitmap draws no text
        // until showTextTool runs.
        textTool.setVisibility(GONE);
        addView(textTool, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showTextTool() {
        textTool.setVisibility(VISIBLE);
    }

    public void setTextToolColor(int color) {
        textTool.setTextColor(color);
    }

    public void setTextToolText(String text) {
        textTool.setText(text);
    }

    /** The text layer alone, on a transparent bitmap of this layout's size. */
    public Bitmap getOperationBitmap() {
        // The size comes from the last layout pass, so call this only after the view is laid out;
        // a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders this layout's own background and its children, so the text appears only
        // while it is visible.
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
