package unnamed;

import a1.Unit;
import a1.m.a.Function2;
import a1.m.b.Intrinsics;
import a1.m.b.Lambda;
import app.premium.dialog.PreviewStickerDialog;
import app.sticker.editpack.tasks.StickerImagePicker;
import f.a.a.a.a.stickerpack.vo.StickerVO;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel;
import v0.n.b.BackStackRecord;
import v0.n.b.FragmentManager;

import java.util.Objects;

/**
 * Sticker callback for ParentStickerFragment. Kind 0 starts StickerImagePicker and kind 1 previews
 * the sticker. The position is ignored in both, and other kinds throw NullPointerException.
 */
public final class EditStickerDialogAction extends Lambda implements Function2<Integer, StickerVO, Unit> {
    public final int kind;
    public final Object owner;

    public EditStickerDialogAction(int i, Object obj) {
        super(2);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind2 = this.kind;
        if (kind2 != 0) {
            if (kind2 != 1) {
                throw null;
            }
            ((Number) obj).intValue();
            StickerVO stickerVO = (StickerVO) obj2;
            Intrinsics.e(stickerVO, "stickerVO");
            FragmentManager childFragmentManager = ((ParentStickerFragment) this.owner).fragment.getChildFragmentManager();
            Intrinsics.d(childFragmentManager, "childFragmentManager");
            // The preview is added to the child FragmentManager with the tag UIDialogFragment.
            PreviewStickerDialog newInstance = PreviewStickerDialog.newInstance(stickerVO.sticker);
            Intrinsics.e(childFragmentManager, "manager");
            Intrinsics.e(newInstance, "dialog");
            BackStackRecord transaction = new BackStackRecord(childFragmentManager);
            Intrinsics.d(transaction, "beginTransaction()");
            transaction.f(0, newInstance, "UIDialogFragment", 1);
            // Exceptions while committing or running the transaction are printed and swallowed, so
            // invoke still returns Unit.
            try {
                transaction.j();
                childFragmentManager.C(true);
                childFragmentManager.K();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }
        ((Number) obj).intValue();
        Intrinsics.e((StickerVO) obj2, "stickerVO");
        EditStickerPackFragment editStickerPackFragment = ((ParentStickerFragment) this.owner).fragment;
        int i = EditStickerPackFragment.DEFAULT_INDEX;
        EditStickerPackViewModel editStickerPackViewModel = editStickerPackFragment.getEditStickerPackViewModel();
        Objects.requireNonNull(editStickerPackViewModel);
        // No StickerVO data reaches the picker job; only the view model is passed.
        editStickerPackViewModel.launchDataLoad(new StickerImagePicker(editStickerPackViewModel, null));
        return Unit.INSTANCE;
    }
}
