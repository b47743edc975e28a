package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * kind 0 binds a StickerPack to the fragment's views. kind 1 reports the pack for deletion, leaves
 * the screen and refreshes the store. Other kinds throw NullPointerException.
 */
public final class StickerPackObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                StickerPack stickerPack = (StickerPack) t;
                BaseFragment stickerPackFragment = (StickerPackFragment) this.target;
                int i2 = StickerPackFragment.defaultFlags;
                ReportViewModel reportViewModel = stickerPackFragment.getReportViewModel();
                Objects.requireNonNull(reportViewModel);
                reportViewModel.launchDataLoad(new ReportDeleteStickerPackCoroutine(reportViewModel, stickerPack, null));
                FragmentActivity activity = ((StickerPackFragment) this.target).getActivity();
                // getActivity() returns null once the fragment is detached, so back navigation is
                // skipped then. The store refresh below still runs.
                if (activity != null) {
                    activity.onBackPressed();
                }
                ((StickerPackFragment) this.target).getStoreViewModel().refresh();
            } else {
                throw null;
            }
        } else {
            StickerPack stickerPack2 = (StickerPack) t;
            StickerPackFragment stickerPackFragment2 = (StickerPackFragment) this.target;
            FragmentStickerPackBinding fragmentStickerPackBinding = stickerPackFragment2.getBinding();
            Objects.requireNonNull(fragmentStickerPackBinding);
            // The tray image, name and publisher are set on every delivery, whatever the pack
            // type.
            String trayImageUrl = stickerPack2.getTrayImageUrl();
            ImageView imageView = fragmentStickerPackBinding.ivTray;
            Glide.with(imageView.getContext()).load(trayImageUrl).transform(new FitCenter()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            TextView textView = fragmentStickerPackBinding.tvName;
            textView.setText(stickerPack2.getName());
            TextView textView2 = fragmentStickerPackBinding.tvPublisher;
            textView2.setText(stickerPack2.getPublisher());
            FragmentStickerPackBinding fragmentStickerPackBinding2 = stickerPackFragment2.getBinding();
            Objects.requireNonNull(fragmentStickerPackBinding2);
            // Animated packs return early. tvType keeps its existing text and only its color
            // changes, and ivPlay becomes visible (0 is View.VISIBLE).
            if (stickerPack2.isAnimatedStickerPack()) {
                fragmentStickerPackBinding2.tvType.setTextColor(ContextCompat.getColor(stickerPackFragment2.requireContext(), R.color.color_666666));
                ImageView imageView2 = fragmentStickerPackBinding2.ivPlay;
                imageView2.setVisibility(0);
                return;
            }
            // Static packs get a '#'-prefixed label and hide ivPlay (8 is View.GONE).
            TextView textView3 = fragmentStickerPackBinding2.tvType;
            StringBuilder sb = new StringBuilder();
            sb.append('#');
            sb.append(stickerPackFragment2.getString(R.string.static_));
            textView3.setText(sb.toString());
            fragmentStickerPackBinding2.tvType.setTextColor(ContextCompat.getColor(stickerPackFragment2.requireContext(), R.color.color_666666));
            ImageView imageView3 = fragmentStickerPackBinding2.ivPlay;
            imageView3.setVisibility(8);
        }
    }

    public StickerPackObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
