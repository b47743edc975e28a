package unnamed;

import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.zenranor.id.sticker.module.common.PremiumViewModel;
import com.zenranor.id.sticker.module.common.ReportViewModel;

import androidx.fragment.app.FragmentActivity;
import app.ads.InAppBillingManager;
import app.base.ui.BaseDialogFragment;
import app.module.common.UpgradeNowClickReport;
import app.premium.dialog.PremiumDialog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.hadilq.liveevent.LiveEvent;
import kotlin.text.StringsKt;

import java.util.Objects;

/**
 * Clicks on PremiumDialog: kinds 0 and 2 dismiss it, and kind 1 starts the premium purchase. Other
 * kinds throw NullPointerException.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public PurchaseClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind2 = this.kind;
        if (kind2 != 0) {
            if (kind2 != 1) {
                if (kind2 == 2) {
                    ((PremiumDialog) this.owner).dismiss();
                    return;
                }
                throw null;
            }
            BaseDialogFragment baseDialogFragment = (PremiumDialog) this.owner;
            ReportViewModel reportViewModel = baseDialogFragment.getReportViewModel();
            Objects.requireNonNull(reportViewModel);
            // The click is reported before any check, so it is counted even when no billing flow
            // starts.
            reportViewModel.launchDataLoad(new UpgradeNowClickReport(reportViewModel, null));
            PremiumViewModel premiumViewModel = ((PremiumDialog) this.owner).getPremiumViewModel();
            FragmentActivity activity = ((PremiumDialog) this.owner).requireActivity();
            Objects.requireNonNull(premiumViewModel);
            String skuId = premiumViewModel.getRemoteConfigRepository().getPremiumProductId();
            // The purchase stops silently in four cases: the id is blank, no SkuDetails exist
            // for the id, the user is already premium, or the manager has no client.
            if (!StringsKt.isBlank(skuId)) {
                InAppBillingManager billingManager = premiumViewModel.getInAppBillingManager();
                SkuDetails skuDetails = billingManager.findSkuDetails(skuId);
                if (skuDetails != null) {
                    LiveEvent<Purchase> upgradeToPremium = premiumViewModel.getPurchaseEvents();
                    if (!billingManager.isPremium()) {
                        BillingClient client = billingManager.billingClient;
                        if (client != null) {
                            // This is set before launching and replaces any earlier listener
                            // with this view model's purchase events.
                            billingManager.premiumListener = upgradeToPremium;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build();
                            // The launch result goes no further; the outcome arrives in
                            // onPurchasesUpdated.
                            client.launchBillingFlow(activity, flowParams);
                        }
                    }
                }
            }
            return;
        }
        ((PremiumDialog) this.owner).dismiss();
    }
}
