package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.data.local.entities.StickerPack;
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel;
import com.zenranor.id.sticker.module.main.MainFragment;
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel;

import a1.m.b.Intrinsics;
import app.base.ui.BaseFragment;
import app.sticker.editpack.tasks.ClearSavedStickerPackCoroutine;
import app.image.CoroutineUtils;
import v0.r.Observer;
import v0.t.ActionOnlyNavDirections;

import java.util.Objects;

/**
 * Observer owned by MainFragment. Kind 0 shows each emitted string as a toast, and kind 1 reacts
 * to one command string. Other kinds throw NullPointerException.
 */
public final class ObserverAdapter<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public ObserverAdapter(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(T t) {
        int kind2 = this.kind;
        if (kind2 != 0) {
            if (kind2 != 1) {
                throw null;
            }
            // Any other string is ignored.
            if (Intrinsics.a((String) t, "check_to_open_sticker_pack_fragment")) {
                MainFragment mainFragment = (MainFragment) this.owner;
                StickerPack d = ((EditStickerPackViewModel) mainFragment.editStickerPackViewModel.getValue()).save.d();
                // With no saved pack, the command does nothing and no navigation happens.
                if (d != null) {
                    Intrinsics.d(d, "editStickerPackViewModel.save.value ?: return");
                    EditStickerPackViewModel editStickerPackViewModel = (EditStickerPackViewModel) mainFragment.editStickerPackViewModel.getValue();
                    Objects.requireNonNull(editStickerPackViewModel);
                    // The pack was read before the clear job is launched, so the saved value is
                    // still handed on after the job clears it.
                    editStickerPackViewModel.launchJob(new ClearSavedStickerPackCoroutine(editStickerPackViewModel, null));
                    ((StickerPackViewModel) mainFragment.stickerPackViewModel.getValue()).setStickerPack(d);
                    Intrinsics.f(mainFragment, "$this$findNavController");
                    NavController navController = NavHostFragment.findNavController(mainFragment);
                    Intrinsics.b(navController, "NavHostFragment.findNavController(this)");
                    // Navigation goes through navigateSafely rather than calling navigate on the
                    // controller directly.
                    CoroutineUtils.navigateSafely(navController, R.id.main_dest, new ActionOnlyNavDirections(R.id.main_dest_to_sticker_pack), null, 4);
                }
            }
        } else {
            BaseFragment baseFragment = (MainFragment) this.owner;
            String str = (String) t;
            Intrinsics.d(str, "it");
            baseFragment.showToast(str);
        }
    }
}
