// Stand-in for emoji2-views' EmojiTextView (emoji2-views is not served here): a TextView wired to emoji2's served EmojiTextViewHelper.
package androidx.emoji2.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class EmojiTextView extends TextView {
    private EmojiTextViewHelper helper;

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper().updateTransformationMethod();
    }

    /**
     * Created on first use, as TextView's constructor already calls setFilters and setAllCaps; it processes emoji once EmojiCompat
     * is configured (androidx.startup's EmojiCompatInitializer) and leaves the text as it is before.
     */
    private EmojiTextViewHelper helper() {
        if (helper == null) helper = new EmojiTextViewHelper(this, false);
        return helper;
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(helper().getFilters(filters));
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        helper().setAllCaps(allCaps);
    }
}
