/*
 * LiveData observer whose behaviour is set by kind. The owner must be a MainFragment. For kind 1,
 * the matching command string moves the pack saved in EditStickerPackViewModel into
 * StickerPackViewModel, clears the saved copy, and moves from the main destination to the sticker
 * pack screen.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.data.local.entities.StickerPack;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel;
import com.zenranor.id.sticker.module.main.MainFragment;
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.base.ui.BaseFragment;
import app.sticker.editpack.tasks.ClearSavedStickerPackCoroutine;
import app.image.AppUtils;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import java.util.Objects;

/**
 * Observer owned by MainFragment. Kind 0 shows each emitted string as a toast, and kind 1 reacts
 * to one command string. Other kinds throw NullPointerException.
 */
public final class MainFragmentObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public MainFragmentObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T t) {
        // Kinds 0 and 1 cast t to String, so other value types throw ClassCastException.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            // Any other string is ignored.
            if (Intrinsics.areEqual((String) t, "check_to_open_sticker_pack_fragment")) {
                // The saved pack is read synchronously from LiveData, so it is whatever was last
                // posted.
                MainFragment mainFragment = (MainFragment) this.owner;
                StickerPack savedPack = mainFragment.getEditStickerPackViewModel().getSavedPack().getValue();
                // With no saved pack, the command does nothing and no navigation happens.
                if (savedPack != null) {
                    Intrinsics.checkNotNullExpressionValue(savedPack, "editStickerPackViewModel.save.value ?: return");
                    EditStickerPackViewModel editStickerPackViewModel = mainFragment.getEditStickerPackViewModel();
                    Objects.requireNonNull(editStickerPackViewModel);
                    // The pack was read before the clear job is launched, so the saved value is
                    // still handed on after the job clears it.
                    new ClearSavedStickerPackCoroutine(editStickerPackViewModel).invoke();
                    // The pack is set on StickerPackViewModel before navigating, so it is already
                    // in place when the pack screen opens.
                    mainFragment.getStickerPackViewModel().setStickerPack(savedPack);
                    Intrinsics.checkNotNullParameter(mainFragment, "$this$findNavController");
                    // findNavController searches from this fragment up through its parents for a
                    // NavHostFragment.
                    NavController navController = NavHostFragment.findNavController(mainFragment);
                    Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                    // Navigation goes through navigateFrom rather than calling navigate on the
                    // controller directly.
                    AppUtils.navigateFrom(navController, R.id.main_dest, new ActionOnlyNavDirections(R.id.main_dest_to_sticker_pack), null, 4);
                }
            }
        } else {
            BaseFragment baseFragment = (MainFragment) this.owner;
            String message = (String) t;
            // A null message throws here, so no empty toast is shown.
            Intrinsics.checkNotNullExpressionValue(message, "it");
            baseFragment.showToast(message);
        }
    }
}
