/*
 * Observer of StickerPack values for a StickerPackFragment target. Kind 0 fills the header: a tray
 * image loaded with Glide, name, publisher, a type label and play icon that depend on whether the
 * pack is animated. Kind 1 reports the pack for deletion through ReportViewModel, leaves the
 * screen with a back press, then refreshes the store view model. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.base.ui.BaseFragment;
import app.module.common.ReportDeleteStickerPackCoroutine;
import app.ui.binding.FragmentStickerPackBinding;

import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.data.local.entities.StickerPack;
import com.zenranor.id.sticker.module.common.ReportViewModel;
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment;

import java.util.Objects;

public final class StickerPackObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(T t) {
        if (kind != 0) {
            if (kind == 1) {
                StickerPack stickerPack = (StickerPack) t;
                BaseFragment stickerPackFragment = (StickerPackFragment) this.target;
                ReportViewModel reportViewModel = stickerPackFragment.getReportViewModel();
                Objects.requireNonNull(reportViewModel);
                // The report coroutine is launched on the view model before the back press.
                reportViewModel.launchDataLoad(new ReportDeleteStickerPackCoroutine(reportViewModel, stickerPack, null));
                FragmentActivity activity = ((StickerPackFragment) this.target).getActivity();
                // getActivity is null once the fragment is detached; the back press is then
                // skipped.
                if (activity != null) {
                    activity.onBackPressed();
                }
                ((StickerPackFragment) this.target).getStoreViewModel().refresh();
            } else {
                throw null;
            }
        } else {
            StickerPack stickerPack = (StickerPack) t;
            StickerPackFragment stickerPackFragment = (StickerPackFragment) this.target;
            FragmentStickerPackBinding fragmentStickerPackBinding = stickerPackFragment.getBinding();
            // A null binding fails with NullPointerException; the second lookup below is checked
            // the same way.
            Objects.requireNonNull(fragmentStickerPackBinding);
            String trayImageUrl = stickerPack.getTrayImageUrl();
            ImageView imageView = fragmentStickerPackBinding.ivTray;
            // The image is scaled with FitCenter to fit the view, keeping its aspect ratio, and
            // cross-fades in when loaded.
            Glide.with(imageView.getContext()).load(trayImageUrl).transform(new FitCenter()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            fragmentStickerPackBinding.tvName.setText(stickerPack.getName());
            fragmentStickerPackBinding.tvPublisher.setText(stickerPack.getPublisher());
            FragmentStickerPackBinding fragmentStickerPackBinding2 = stickerPackFragment.getBinding();
            Objects.requireNonNull(fragmentStickerPackBinding2);
            // Animated packs return early. tvType keeps its existing text and only its color
            // changes, and ivPlay becomes visible.
            if (stickerPack.isAnimatedStickerPack()) {
                fragmentStickerPackBinding2.tvType.setTextColor(ContextCompat.getColor(stickerPackFragment.requireContext(), R.color.color_666666));
                fragmentStickerPackBinding2.ivPlay.setVisibility(View.VISIBLE);
                return;
            }
            // Static packs get a '#'-prefixed label and hide ivPlay.
            StringBuilder sb = new StringBuilder();
            sb.append('#');
            sb.append(stickerPackFragment.getString(R.string.static_));
            // If R.string.static_ resolved to "Static", tvType would read "#Static".
            fragmentStickerPackBinding2.tvType.setText(sb.toString());
            fragmentStickerPackBinding2.tvType.setTextColor(ContextCompat.getColor(stickerPackFragment.requireContext(), R.color.color_666666));
            // Both branches set ivPlay, so rebinding a different pack always leaves the icon in
            // the right state; GONE also frees its layout space.
            fragmentStickerPackBinding2.ivPlay.setVisibility(View.GONE);
        }
    }

    public StickerPackObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
