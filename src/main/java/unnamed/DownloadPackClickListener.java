package unnamed;

import android.view.View;
import app.di.hilt.stickerpack.DownloadStickerPackDialog;
import app.di.hilt.stickerpack.PublishPackWithRewardAd;
import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.module.sticker_pack.DownloadStickerPackViewModel;

import java.util.Objects;

/**
 * Kind 0 publishes with a reward ad. Kind 1 calls h() and then navigates to sticker_pack_dest.
 * Kind 2 only calls h().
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
                DownloadStickerPackViewModel value = (DownloadStickerPackViewModel) ((DownloadStickerPackDialog) this.holder).downloadViewModel.getValue();
                Objects.requireNonNull(value);
                value.launchUI(new PublishPackWithRewardAd(value, null));
                return;
            case 1:
                ((DownloadStickerPackDialog) this.holder).h();
                // Navigation happens after h(). This is the only difference from kind 2.
                v0.i.b.e.x((DownloadStickerPackDialog) this.holder).h(R.id.sticker_pack_dest, true);
                return;
            case 2:
                ((DownloadStickerPackDialog) this.holder).h();
                return;
            default:
                throw null;
        }
    }
}
