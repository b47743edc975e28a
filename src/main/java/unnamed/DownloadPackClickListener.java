package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.di.hilt.stickerpack.DownloadStickerPackDialog;
import app.di.hilt.stickerpack.PublishPackWithRewardAd;
import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.module.sticker_pack.DownloadStickerPackViewModel;

import java.util.Objects;

/**
 * Kind 0 publishes with a reward ad. Kind 1 dismisses the dialog and then pops back to
 * sticker_pack_dest. Kind 2 only dismisses it.
 */
public final class DownloadPackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;

    public DownloadPackClickListener(int kind, Object obj) {
        this.kind = kind;
        this.holder = obj;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                DownloadStickerPackViewModel downloadViewModel = ((DownloadStickerPackDialog) this.holder).getDownloadViewModel();
                Objects.requireNonNull(downloadViewModel);
                downloadViewModel.launchUI(new PublishPackWithRewardAd(downloadViewModel, null));
                return;
            case 1:
                ((DownloadStickerPackDialog) this.holder).dismiss();
                // Navigation happens after dismiss(). This is the only difference from kind 2.
                NavHostFragment.findNavController((DownloadStickerPackDialog) this.holder).popBackStack(R.id.sticker_pack_dest, true);
                return;
            case 2:
                ((DownloadStickerPackDialog) this.holder).dismiss();
                return;
            default:
                throw null;
        }
    }
}
