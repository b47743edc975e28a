/*
 * Holds the views of the mine screen as public final fields, so the fragment reaches each row, ad
 * slot and debug control directly. Nothing is looked up here: the caller finds the views, builds
 * the nested ManagerItemBinding and AdItemBinding objects, and passes them all in one constructor
 * call. The @NonNull marks are not checked at runtime. A null argument is stored as it is and
 * fails only when that field is used.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of fragment_mine: the management and general rows, the two native-ad rows and the
 * debug buttons.
 */
public final class MineBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull Button mediationTestButton;
    public final @NonNull ConstraintLayout clDebugButtons;
    public final @NonNull ConstraintLayout srl;
    public final @NonNull TextView tvGeneral;
    public final @NonNull TextView tvManagement;
    public final @NonNull TextView tvToolBar;
    public final @NonNull ManagerItemBinding vAbout;
    public final @NonNull ManagerItemBinding vDownloadedPack;
    public final @NonNull ManagerItemBinding vDownloadedSticker;
    public final @NonNull View vGeneral;
    public final @NonNull AdItemBinding vMineNativeAd1;
    public final @NonNull AdItemBinding vMineNativeAd2;
    public final @NonNull ManagerItemBinding vPrivacyPolicy;
    public final @NonNull View vSpace;
    public final @NonNull ManagerItemBinding vTermsOfService;

    /**
     * The arguments are positional and many share a type, including five ManagerItemBinding and
     * two AdItemBinding. Swapping vAbout and vPrivacyPolicy, or the two ad slots, still compiles
     * but binds the wrong rows. The button arrives as bMediationTest and is kept as
     * mediationTestButton.
     */
    public MineBinding(@NonNull ConstraintLayout rootView, @NonNull Button bMediationTest,
            @NonNull ConstraintLayout clDebugButtons, @NonNull ConstraintLayout csContain,
            @NonNull ConstraintLayout srl, @NonNull TextView tvGeneral, @NonNull TextView tvManagement,
            @NonNull TextView tvToolBar, @NonNull ManagerItemBinding vAbout,
            @NonNull ManagerItemBinding vDownloadedPack, @NonNull ManagerItemBinding vDownloadedSticker,
            @NonNull View vGeneral, @NonNull AdItemBinding vMineNativeAd1,
            @NonNull AdItemBinding vMineNativeAd2, @NonNull ManagerItemBinding vPrivacyPolicy,
            @NonNull View vSpace, @NonNull ManagerItemBinding vTermsOfService) {
        this.rootView = rootView;
        this.mediationTestButton = bMediationTest;
        this.clDebugButtons = clDebugButtons;
        this.srl = srl;
        this.tvGeneral = tvGeneral;
        this.tvManagement = tvManagement;
        this.tvToolBar = tvToolBar;
        this.vAbout = vAbout;
        this.vDownloadedPack = vDownloadedPack;
        this.vDownloadedSticker = vDownloadedSticker;
        this.vGeneral = vGeneral;
        this.vMineNativeAd1 = vMineNativeAd1;
        this.vMineNativeAd2 = vMineNativeAd2;
        this.vPrivacyPolicy = vPrivacyPolicy;
        this.vSpace = vSpace;
        this.vTermsOfService = vTermsOfService;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
