package unnamed;

import a1.r.f_2;

import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.zenranor.id.sticker.module.common.PremiumViewModel;
import com.zenranor.id.sticker.module.common.ReportViewModel;

import a1.m.b.Intrinsics;
import app.ads.InAppBillingManager;
import app.sticker.core.feature.screen.base.BaseDialogFragment;
import app.module.common.UpgradeNowClickReport;
import app.premium.dialog.PremiumDialog;
import f.c.a.a.BillingClient;
import f.c.a.a.BillingFlowParams;
import v0.n.b.FragmentActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Clicks on PremiumDialog: kinds 0 and 2 call h(), and kind 1 starts the premium purchase. Other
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
                    ((PremiumDialog) this.owner).h();
                    return;
                }
                throw null;
            }
            BaseDialogFragment baseDialogFragment = (PremiumDialog) this.owner;
            int i = PremiumDialog.DEFAULT_INDEX;
            ReportViewModel reportViewModel = baseDialogFragment.getReportViewModel();
            Objects.requireNonNull(reportViewModel);
            // The click is reported before any check, so it is counted even when no billing flow
            // starts.
            reportViewModel.launchDataLoad(new UpgradeNowClickReport(reportViewModel, null));
            PremiumViewModel premiumViewModel = ((PremiumDialog) this.owner).getPremiumViewModel();
            FragmentActivity activity = ((PremiumDialog) this.owner).requireActivity();
            Intrinsics.d(activity, "requireActivity()");
            Objects.requireNonNull(premiumViewModel);
            Intrinsics.e(activity, "activity");
            String skuId = premiumViewModel.skuConfig.getSkuId();
            // The purchase stops silently in four cases: f_2.l(skuId) holds, no SkuDetails exist
            // for the id, the manager is locked, or it has no client.
            if (!f_2.l(skuId)) {
                SkuDetails skuDetails = premiumViewModel.billingManager.getSkuDetails(skuId);
                if (skuDetails != null) {
                    InAppBillingManager billingManager = premiumViewModel.billingManager;
                    f.j.a.a<Purchase> upgradeToPremium = premiumViewModel._upgradeToPremium;
                    Objects.requireNonNull(billingManager);
                    Intrinsics.e(activity, "activity");
                    Intrinsics.e(skuDetails, "skuDetails");
                    Intrinsics.e(upgradeToPremium, "_upgradeToPremium");
                    if (!billingManager.locked) {
                        BillingClient client = billingManager.client;
                        if (client != null) {
                            // This is set before launching and replaces any earlier purchaseEvent
                            // with this view model's _upgradeToPremium.
                            billingManager.purchaseEvent = upgradeToPremium;
                            ArrayList<SkuDetails> list = new ArrayList<>();
                            list.add(skuDetails);
                            // Rules for the SKU list: it must not be empty and must have no null
                            // entry. With several entries, all must share b() and c() unless
                            // either side is play_pass_subs.
                            if (list.isEmpty()) {
                                throw new IllegalArgumentException("SkuDetails must be provided.");
                            }
                            int size = list.size();
                            for (int j = 0; j < size; j++) {
                                if (list.get(j) == null) {
                                    throw new IllegalArgumentException("SKU cannot be null.");
                                }
                            }
                            if (list.size() > 1) {
                                SkuDetails first = list.get(0);
                                String type = first.b();
                                int typeCount = list.size();
                                for (int j = 0; j < typeCount; j++) {
                                    SkuDetails other = list.get(j);
                                    if (!type.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                            && !type.equals(other.b())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String packageName = first.c();
                                int packageCount = list.size();
                                for (int j = 0; j < packageCount; j++) {
                                    SkuDetails other = list.get(j);
                                    if (!type.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                            && !packageName.equals(other.c())) {
                                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                                    }
                                }
                            }
                            // Fill the flow parameters field by field, as the builder would
                            BillingFlowParams flowParams = new BillingFlowParams();
                            // a is true only when the first entry's c() is non-empty. b, c and d
                            // stay null, e is 0 and g is false.
                            flowParams.a = !list.get(0).c().isEmpty();
                            flowParams.b = null;
                            flowParams.d = null;
                            flowParams.c = null;
                            flowParams.e = 0;
                            flowParams.f = list;
                            flowParams.g = false;
                            Intrinsics.d(flowParams, "BillingFlowParams.newBui\u2026ils)\n            .build()");
                            // The launch result goes no further than this check.
                            Intrinsics.d(client.launchBillingFlow(activity, flowParams), "client.launchBillingFlow(activity, flowParams)");
                        }
                    }
                }
            }
            return;
        }
        ((PremiumDialog) this.owner).h();
    }
}
