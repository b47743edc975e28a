package unnamed;

import a1.Unit;
import a1.m.a.Function2;
import a1.m.b.Intrinsics;
import a1.m.b.Lambda;
import app.sticker.core.feature.screen.editpack.StickerAtIndexTask;
import app.sticker.editpack.tasks.StickerImageIndexPicker;
import f.a.a.a.a.stickerpack.vo.StickerVO;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel;

import java.util.Objects;

/**
 * Sticker callback for ParentStickerFragment. Both kinds pass the position to an
 * EditStickerPackViewModel job and return Unit; other kinds throw NullPointerException.
 */
public final class EditStickerSaveAction extends Lambda implements Function2<Integer, StickerVO, Unit> {
    public final int kind;
    public final Object owner;

    public EditStickerSaveAction(int i, Object obj) {
        super(2);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind2 = this.kind;
        if (kind2 != 0) {
            if (kind2 == 1) {
                int intValue = ((Number) obj).intValue();
                StickerVO stickerVO = (StickerVO) obj2;
                // The StickerVO is checked but not passed on; only the position reaches the job.
                Intrinsics.e(stickerVO, "stickerVO");
                EditStickerPackFragment editStickerPackFragment = ((ParentStickerFragment) this.owner).fragment;
                int i = EditStickerPackFragment.DEFAULT_INDEX;
                EditStickerPackViewModel editStickerPackViewModel = editStickerPackFragment.getEditStickerPackViewModel();
                Objects.requireNonNull(editStickerPackViewModel);
                // Kind 1 runs StickerAtIndexTask, while kind 0 below runs StickerImageIndexPicker
                // with the same position.
                editStickerPackViewModel.launchDataLoad(new StickerAtIndexTask(editStickerPackViewModel, intValue, null));
                return Unit.INSTANCE;
            }
            throw null;
        } else {
            int intValue2 = ((Number) obj).intValue();
            StickerVO stickerVO2 = (StickerVO) obj2;
            Intrinsics.e(stickerVO2, "stickerVO");
            EditStickerPackFragment editStickerPackFragment2 = ((ParentStickerFragment) this.owner).fragment;
            int i2 = EditStickerPackFragment.DEFAULT_INDEX;
            EditStickerPackViewModel editStickerPackViewModel = editStickerPackFragment2.getEditStickerPackViewModel();
            Objects.requireNonNull(editStickerPackViewModel);
            editStickerPackViewModel.launchDataLoad(new StickerImageIndexPicker(editStickerPackViewModel, intValue2, null));
            return Unit.INSTANCE;
        }
    }
}
