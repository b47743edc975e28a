// Stand-in for Google Play Billing (the Play Store's billing service can't be reached here): connects, unpaid, prices listed, purchase flow USER_CANCELED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The account holds no purchase; only a test's own {@link #setTestPurchases} call gives it one. */
public final class BillingClient {
    private static List<Purchase> testPurchases = Collections.emptyList();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the purchases the account holds from now on (none by default). */
    public static void setTestPurchases(List<Purchase> purchases) {
        testPurchases = new ArrayList<>(purchases);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always reports OK on the next main-looper turn; no service is bound, so it never reports
        // a disconnect, unlike the library.
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        // The product type is ignored, so every test purchase comes back for either type.
        List<Purchase> purchases = new ArrayList<>(testPurchases);
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    /** Details for each asked product id, at the stand-in's price of 1.99 USD. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                details.add(new SkuDetails(new org.json.JSONObject().put("productId", sku).put("type", params.getSkuType())
                        .put("price", "$1.99").put("price_amount_micros", 1990000L).put("price_currency_code", "USD").toString()));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Always OK, whatever the token, and the purchase itself is left as it was.
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    /** The flow opens and the user backs out of it, unless a test set a purchase of this product. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (purchase.getSkus().contains(params.skuDetails.getSku())) bought.add(purchase);
        }
        main.post(() -> {
            if (bought.isEmpty()) listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            else listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought);
        });
        return result(BillingResponseCode.OK);
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            // Does nothing here, while the library's builder records that pending purchases are
            // supported.
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }
}
