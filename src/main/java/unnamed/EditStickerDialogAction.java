/*
 * Runs one of two actions for a sticker in an EditStickerPackFragment, which is the owner. It
 * either launches an image-picking job on the fragment's EditStickerPackViewModel or adds a
 * PreviewStickerDialog for the sticker to the fragment's child FragmentManager.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.premium.dialog.PreviewStickerDialog;
import app.sticker.editpack.tasks.StickerImagePicker;
import f.a.a.a.a.stickerpack.vo.StickerVO;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Sticker callback for EditStickerPackFragment. Kind 0 starts StickerImagePicker and kind 1 previews
 * the sticker. The position is ignored in both, and other kinds throw NullPointerException.
 */
public final class EditStickerDialogAction extends Lambda<Unit> implements Function2<Integer, StickerVO, Unit> {
    public final int kind;
    public final Object owner;

    public EditStickerDialogAction(int kind, Object owner) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Integer position, StickerVO item) {
        // Both branches unbox position before acting, so a null Integer throws
        // NullPointerException even though its value is never used.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            ((Number) position).intValue();
            StickerVO stickerVO = (StickerVO) item;
            FragmentManager childFragmentManager = ((EditStickerPackFragment) this.owner).getChildFragmentManager();
            PreviewStickerDialog newInstance = PreviewStickerDialog.newInstance(stickerVO.getSticker());
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            // Container id 0 adds the dialog without a parent view, under the tag
            // UIDialogFragment.
            transaction.add(0, newInstance, "UIDialogFragment");
            try {
                // executePendingTransactions makes the add happen now rather than later. Any
                // exception from commit or the flush is printed and swallowed, so the callback
                // still returns Unit.
                transaction.commit();
                childFragmentManager.executePendingTransactions();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }
        ((Number) position).intValue();
        EditStickerPackFragment editStickerPackFragment = (EditStickerPackFragment) this.owner;
        EditStickerPackViewModel editStickerPackViewModel = editStickerPackFragment.getEditStickerPackViewModel();
        // requireNonNull throws NullPointerException before any job is launched if the fragment
        // returns no view model.
        Objects.requireNonNull(editStickerPackViewModel);
        editStickerPackViewModel.launchDataLoad(new StickerImagePicker(editStickerPackViewModel, null));
        return Unit.INSTANCE;
    }
}
