package unnamed;

import app.sticker.editpack.tasks.DeleteStickerCoroutine;
import app.sticker.editpack.tasks.StickerImageIndexPicker;
import f.a.a.a.a.stickerpack.vo.StickerVO;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Sticker callback for EditStickerPackFragment. Both kinds pass the position to an
 * EditStickerPackViewModel job and return Unit; other kinds throw NullPointerException.
 */
public final class EditStickerSaveAction extends Lambda<Unit> implements Function2<Integer, StickerVO, Unit> {
    public final int kind;
    public final Object owner;

    public EditStickerSaveAction(int kind, Object owner) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Integer position, StickerVO item) {
        if (kind != 0) {
            if (kind == 1) {
                int intValue = ((Number) position).intValue();
                StickerVO stickerVO = (StickerVO) item;
                // The StickerVO is not passed on; only the position reaches the job.
                EditStickerPackFragment editStickerPackFragment = (EditStickerPackFragment) this.owner;
                EditStickerPackViewModel editStickerPackViewModel = editStickerPackFragment.getEditStickerPackViewModel();
                Objects.requireNonNull(editStickerPackViewModel);
                // Kind 1 deletes the sticker at the position, while kind 0 below runs
                // StickerImageIndexPicker with the same position.
                editStickerPackViewModel.launchDataLoad(new DeleteStickerCoroutine(editStickerPackViewModel, intValue, null));
                return Unit.INSTANCE;
            }
            throw null;
        } else {
            int intValue = ((Number) position).intValue();
            StickerVO stickerVO = (StickerVO) item;
            EditStickerPackFragment editStickerPackFragment = (EditStickerPackFragment) this.owner;
            EditStickerPackViewModel editStickerPackViewModel = editStickerPackFragment.getEditStickerPackViewModel();
            Objects.requireNonNull(editStickerPackViewModel);
            editStickerPackViewModel.launchDataLoad(new StickerImageIndexPicker(editStickerPackViewModel, intValue, null));
            return Unit.INSTANCE;
        }
    }
}
