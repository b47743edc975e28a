/*
 * Holds the dialog's root, four preview images, each paired with the play mark of the same number,
 * and the watch and no texts. All of them are handed in by the constructor. Slot n uses ivPreviewN
 * together with ivPlayN, so code filling slot 2 uses ivPreview2 and ivPlay2.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of dialog_rewarded_interstitial that RewardedInterstitialDialog fills: four sticker
 * previews with their play marks, and the watch and no buttons.
 */
public final class RewardedInterstitialBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull ImageView ivPlay1;
    public final @NonNull ImageView ivPlay2;
    public final @NonNull ImageView ivPlay3;
    public final @NonNull ImageView ivPlay4;

    public final @NonNull ImageView ivPreview1;
    public final @NonNull ImageView ivPreview2;
    public final @NonNull ImageView ivPreview3;
    public final @NonNull ImageView ivPreview4;

    public final @NonNull TextView tvNo;

    public final @NonNull TextView tvWatch;

    /**
     * Nine ImageView arguments run in a row: ivHalfCircle, then ivPlay1 to ivPlay4, then
     * ivPreview1 to ivPreview4. A shift by one still compiles and puts play marks where previews
     * belong. tvNo and tvWatch are also same-typed neighbours of tvTitle.
     */
    public RewardedInterstitialBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clStickerPreview,
            @NonNull ImageView ivHalfCircle, @NonNull ImageView ivPlay1, @NonNull ImageView ivPlay2,
            @NonNull ImageView ivPlay3, @NonNull ImageView ivPlay4, @NonNull ImageView ivPreview1,
            @NonNull ImageView ivPreview2, @NonNull ImageView ivPreview3,
            @NonNull ImageView ivPreview4, @NonNull LottieAnimationView lavRateApp,
            @NonNull ConstraintLayout v, @NonNull TextView tvDesc, @NonNull TextView tvNo,
            @NonNull TextView tvTitle, @NonNull TextView tvWatch) {
        this.rootView = rootView;
        this.ivPlay1 = ivPlay1;
        this.ivPlay2 = ivPlay2;
        this.ivPlay3 = ivPlay3;
        this.ivPlay4 = ivPlay4;
        this.ivPreview1 = ivPreview1;
        this.ivPreview2 = ivPreview2;
        this.ivPreview3 = ivPreview3;
        this.ivPreview4 = ivPreview4;
        this.tvNo = tvNo;
        this.tvWatch = tvWatch;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
