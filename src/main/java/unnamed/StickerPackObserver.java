package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.base.ui.BaseFragment;
import app.module.common.ReportDeleteStickerPackCoroutine;
import app.ui.binding.FragmentStickerPackBinding;

import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.data.local.entities.StickerPack;
import com.zenranor.id.sticker.module.common.ReportViewModel;
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment;

import a1.m.b.Intrinsics;

import java.util.Objects;

/**
 * kind 0 binds a StickerPack to the fragment's views. kind 1 reports the pack for deletion, leaves
 * the screen and refreshes the store. Other kinds throw NullPointerException.
 */
public final class StickerPackObserver<T> implements v0.r.y<T> {
    public final int kind;
    public final Object target;

    @Override
    public final void a(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                StickerPack stickerPack = (StickerPack) t;
                BaseFragment stickerPackFragment = (StickerPackFragment) this.target;
                int i2 = StickerPackFragment.defaultFlags;
                ReportViewModel reportViewModel = stickerPackFragment.getReportViewModel();
                Intrinsics.d(stickerPack, "it");
                Objects.requireNonNull(reportViewModel);
                Intrinsics.e(stickerPack, "stickerPack");
                reportViewModel.launch(new ReportDeleteStickerPackCoroutine(reportViewModel, stickerPack, null));
                ComponentActivity activity = ((StickerPackFragment) this.target).getActivity();
                // getActivity() returns null once the fragment is detached, so back navigation is
                // skipped then. The store refresh below still runs.
                if (activity != null) {
                    activity.onBackPressed();
                }
                StickerPackFragment.accessStoreViewModel((StickerPackFragment) this.target).refresh();
            } else {
                throw null;
            }
        } else {
            StickerPack stickerPack2 = (StickerPack) t;
            StickerPackFragment stickerPackFragment2 = (StickerPackFragment) this.target;
            FragmentStickerPackBinding fragmentStickerPackBinding = stickerPackFragment2.binding;
            Intrinsics.c(fragmentStickerPackBinding);
            // The tray image, name and publisher are set on every delivery, whatever the pack
            // type.
            String trayImageUrl = stickerPack2.getTrayImageUrl();
            ImageView imageView = fragmentStickerPackBinding.ivTray;
            Intrinsics.d(imageView, "ivTray");
            Intrinsics.e(imageView, "imageView");
            ((f.e.a.g) f.e.a.b.e(imageView.getContext()).g(trayImageUrl).m(new f.e.a.m.v.c.q(), true)).A(f.e.a.m.v.e.c.b()).w(imageView);
            TextView textView = fragmentStickerPackBinding.tvName;
            Intrinsics.d(textView, "tvName");
            textView.setText(stickerPack2.getName());
            TextView textView2 = fragmentStickerPackBinding.tvPublisher;
            Intrinsics.d(textView2, "tvPublisher");
            textView2.setText(stickerPack2.getPublisher());
            Intrinsics.d(stickerPack2, "stickerPack");
            FragmentStickerPackBinding fragmentStickerPackBinding2 = stickerPackFragment2.binding;
            Intrinsics.c(fragmentStickerPackBinding2);
            // Animated packs return early. tvType keeps its existing text and only its color
            // changes, and ivPlay becomes visible (0 is View.VISIBLE).
            if (stickerPack2.isAnimatedStickerPack()) {
                fragmentStickerPackBinding2.tvType.setTextColor(v0.i.c.a.b(stickerPackFragment2.requireContext(), R.color.color_666666));
                ImageView imageView2 = fragmentStickerPackBinding2.ivPlay;
                Intrinsics.d(imageView2, "ivPlay");
                imageView2.setVisibility(0);
                return;
            }
            // Static packs get a '#'-prefixed label and hide ivPlay (8 is View.GONE).
            TextView textView3 = fragmentStickerPackBinding2.tvType;
            Intrinsics.d(textView3, "tvType");
            StringBuilder sb = new StringBuilder();
            sb.append('#');
            sb.append(stickerPackFragment2.getString(R.string.static_));
            textView3.setText(sb.toString());
            fragmentStickerPackBinding2.tvType.setTextColor(v0.i.c.a.b(stickerPackFragment2.requireContext(), R.color.color_666666));
            ImageView imageView3 = fragmentStickerPackBinding2.ivPlay;
            Intrinsics.d(imageView3, "ivPlay");
            imageView3.setVisibility(8);
        }
    }

    public StickerPackObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
