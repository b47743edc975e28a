/*
 * Callbacks for a DraggableEmojiView placed in an AddEmojiDialogFragment, the owner. Kind 0
 * removes the view from both the fragment's layout and its emojiViews list, and kind 1 makes it
 * the selected emoji view. Other kinds throw NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.binding.PagerScreenBinding;
import app.emoji.ui.AddEmojiDialogFragment;
import app.emoji.ui.DraggableEmojiView;

public final class StickerViewRemoveAction extends Lambda<Unit> implements Function1<DraggableEmojiView, Unit> {
    public final int kind;
    public final Object owner;

    public StickerViewRemoveAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(DraggableEmojiView emojiView) {
        if (kind != 0) {
            if (kind == 1) {
                DraggableEmojiView draggableEmojiView = (DraggableEmojiView) emojiView;
                AddEmojiDialogFragment addEmojiDialogFragment = (AddEmojiDialogFragment) this.owner;
                addEmojiDialogFragment.selectEmojiView(draggableEmojiView);
                return Unit.INSTANCE;
            }
            throw null;
        }
        DraggableEmojiView draggableEmojiView = (DraggableEmojiView) emojiView;
        AddEmojiDialogFragment addEmojiDialogFragment = (AddEmojiDialogFragment) this.owner;
        PagerScreenBinding pagerScreenBinding = addEmojiDialogFragment.binding;
        // A null binding throws NullPointerException before either removal, so the layout and the
        // list are changed together or not at all.
        java.util.Objects.requireNonNull(pagerScreenBinding);
        pagerScreenBinding.layout.removeView(draggableEmojiView);
        // Dropping the view from emojiViews as well keeps the list matching the views still in the
        // layout.
        addEmojiDialogFragment.emojiViews.remove(draggableEmojiView);
        return Unit.INSTANCE;
    }
}
