package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.binding.PagerScreenBinding;
import app.emoji.ui.AddEmojiDialogFragment;
import app.emoji.ui.DraggableEmojiView;

/**
 * Emoji view callback for AddEmojiDialogFragment. Kind 0 removes the view and kind 1 selects it;
 * other kinds throw NullPointerException.
 */
public final class StickerViewRemoveAction extends Lambda<Unit> implements Function1<DraggableEmojiView, Unit> {
    public final int kind;
    public final Object owner;

    public StickerViewRemoveAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Unit invoke(DraggableEmojiView obj) {
        int kind2 = this.kind;
        if (kind2 != 0) {
            if (kind2 == 1) {
                DraggableEmojiView draggableEmojiView = (DraggableEmojiView) obj;
                AddEmojiDialogFragment addEmojiDialogFragment = (AddEmojiDialogFragment) this.owner;
                addEmojiDialogFragment.selectEmojiView(draggableEmojiView);
                return Unit.INSTANCE;
            }
            throw null;
        }
        DraggableEmojiView draggableEmojiView2 = (DraggableEmojiView) obj;
        AddEmojiDialogFragment addEmojiDialogFragment2 = (AddEmojiDialogFragment) this.owner;
        PagerScreenBinding pagerScreenBinding = addEmojiDialogFragment2.binding;
        java.util.Objects.requireNonNull(pagerScreenBinding);
        // The view is removed from both the layout and emojiViews so the list matches what is on
        // screen.
        pagerScreenBinding.layout.removeView(draggableEmojiView2);
        addEmojiDialogFragment2.emojiViews.remove(draggableEmojiView2);
        return Unit.INSTANCE;
    }
}
