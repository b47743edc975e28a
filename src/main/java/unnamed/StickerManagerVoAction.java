package unnamed;

import a1.Unit;
import a1.m.a.Function2;
import a1.m.b.Intrinsics;
import a1.m.b.Lambda;
import app.premium.dialog.PreviewStickerDialog;
import app.sticker.manager.DeleteStickerAction;
import app.sticker.model.StickerManagerVO;
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerFragment;
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel;
import v0.n.b.BackStackRecord;
import v0.n.b.FragmentManager;

import java.util.Objects;

/**
 * Sticker manager callback for ParentStickerManagerFragment. Kind 0 previews the sticker and kind
 * 1 deletes it. The position is ignored, and other kinds throw NullPointerException.
 */
public final class StickerManagerVoAction extends Lambda implements Function2<Integer, StickerManagerVO, Unit> {
    public final int kind;
    public final Object owner;

    public StickerManagerVoAction(int i, Object obj) {
        super(2);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind2 = this.kind;
        if (kind2 != 0) {
            if (kind2 == 1) {
                ((Number) obj).intValue();
                StickerManagerVO stickerManagerVO = (StickerManagerVO) obj2;
                Intrinsics.e(stickerManagerVO, "vo");
                StickerManagerFragment stickerManagerFragment = ((ParentStickerManagerFragment) this.owner).fragment;
                int i = StickerManagerFragment.DEFAULT_INDEX;
                StickerManagerViewModel stickerManagerViewModel = stickerManagerFragment.getStickerManagerViewModel();
                Objects.requireNonNull(stickerManagerViewModel);
                Intrinsics.e(stickerManagerVO, "stickerManagerVO");
                // Deletion runs as a view model job; the fragment itself is not updated here.
                stickerManagerViewModel.launchDataLoad(new DeleteStickerAction(stickerManagerViewModel, stickerManagerVO, null));
                return Unit.INSTANCE;
            }
            throw null;
        }
        ((Number) obj).intValue();
        StickerManagerVO stickerManagerVO2 = (StickerManagerVO) obj2;
        Intrinsics.e(stickerManagerVO2, "StickerManagerVO");
        FragmentManager childFragmentManager = ((ParentStickerManagerFragment) this.owner).fragment.getChildFragmentManager();
        Intrinsics.d(childFragmentManager, "childFragmentManager");
        PreviewStickerDialog newInstance = PreviewStickerDialog.newInstance(stickerManagerVO2.sticker);
        Intrinsics.e(childFragmentManager, "manager");
        Intrinsics.e(newInstance, "dialog");
        BackStackRecord transaction = new BackStackRecord(childFragmentManager);
        Intrinsics.d(transaction, "beginTransaction()");
        // This follows the same preview flow as EditStickerDialogAction: the child FragmentManager
        // and the tag UIDialogFragment.
        transaction.f(0, newInstance, "UIDialogFragment", 1);
        // A failed commit is printed and swallowed, so invoke still returns Unit.
        try {
            transaction.j();
            childFragmentManager.C(true);
            childFragmentManager.K();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
