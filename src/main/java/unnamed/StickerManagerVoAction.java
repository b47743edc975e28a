/*
 * Runs one of two actions for a StickerManagerVO in a StickerManagerFragment, which is the owner.
 * It either adds a PreviewStickerDialog for the item's sticker to the fragment's child
 * FragmentManager or launches a DeleteStickerAction job on the fragment's StickerManagerViewModel.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.premium.dialog.PreviewStickerDialog;
import app.sticker.manager.DeleteStickerAction;
import app.sticker.model.StickerManagerVO;
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerFragment;
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Sticker manager callback for StickerManagerFragment. Kind 0 previews the sticker and kind
 * 1 deletes it. The position is ignored, and other kinds throw NullPointerException.
 */
public final class StickerManagerVoAction extends Lambda<Unit> implements Function2<Integer, StickerManagerVO, Unit> {
    public final int kind;
    public final Object owner;

    public StickerManagerVoAction(int kind, Object owner) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Integer position, StickerManagerVO item) {
        // Both branches unbox position first, so a null Integer throws NullPointerException
        // although its value is discarded.
        if (kind != 0) {
            if (kind == 1) {
                ((Number) position).intValue();
                StickerManagerVO stickerManagerVO = (StickerManagerVO) item;
                StickerManagerFragment stickerManagerFragment = (StickerManagerFragment) this.owner;
                StickerManagerViewModel stickerManagerViewModel = stickerManagerFragment.getStickerManagerViewModel();
                // requireNonNull throws NullPointerException before anything is launched if the
                // fragment returns no view model.
                Objects.requireNonNull(stickerManagerViewModel);
                // Unlike the preview, the delete job receives the whole StickerManagerVO, not just
                // its sticker.
                stickerManagerViewModel.launchDataLoad(new DeleteStickerAction(stickerManagerViewModel, stickerManagerVO, null));
                return Unit.INSTANCE;
            }
            throw null;
        }
        ((Number) position).intValue();
        StickerManagerVO stickerManagerVO = (StickerManagerVO) item;
        FragmentManager childFragmentManager = ((StickerManagerFragment) this.owner).getChildFragmentManager();
        PreviewStickerDialog newInstance = PreviewStickerDialog.newInstance(stickerManagerVO.getSticker());
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Container id 0 adds the dialog without a parent view, under the tag UIDialogFragment.
        transaction.add(0, newInstance, "UIDialogFragment");
        try {
            transaction.commit();
            // Flushing here shows the preview immediately. Failures of commit or the flush are
            // printed and ignored, and Unit is still returned.
            childFragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
