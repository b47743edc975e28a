package unnamed;

import a1.Unit;
import a1.m.a.Function1;
import a1.m.b.Intrinsics;
import a1.m.b.Lambda;
import app.ui.binding.PagerScreenBinding;
import app.emoji.ui.AddEmojiDialogFragment;
import app.emoji.ui.DraggableEmojiView;

/**
 * Emoji view callback for AddEmojiDialogFragment. Kind 0 removes the view and kind 1 selects it;
 * other kinds throw NullPointerException.
 */
public final class StickerViewRemoveAction extends Lambda implements Function1<DraggableEmojiView, Unit> {
    public final int kind;
    public final Object owner;

    public StickerViewRemoveAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind2 = this.kind;
        if (kind2 != 0) {
            if (kind2 == 1) {
                DraggableEmojiView draggableEmojiView = (DraggableEmojiView) obj;
                Intrinsics.e(draggableEmojiView, "it");
                AddEmojiDialogFragment addEmojiDialogFragment = (AddEmojiDialogFragment) this.owner;
                int i = AddEmojiDialogFragment.NO_INDEX;
                addEmojiDialogFragment.selectEmojiView(draggableEmojiView);
                return Unit.INSTANCE;
            }
            throw null;
        }
        DraggableEmojiView draggableEmojiView2 = (DraggableEmojiView) obj;
        Intrinsics.e(draggableEmojiView2, "it");
        AddEmojiDialogFragment addEmojiDialogFragment2 = (AddEmojiDialogFragment) this.owner;
        PagerScreenBinding pagerScreenBinding = addEmojiDialogFragment2.binding;
        Intrinsics.c(pagerScreenBinding);
        // The view is removed from both the layout and emojiViews so the list matches what is on
        // screen.
        pagerScreenBinding.layout.removeView(draggableEmojiView2);
        addEmojiDialogFragment2.emojiViews.remove(draggableEmojiView2);
        return Unit.INSTANCE;
    }
}
