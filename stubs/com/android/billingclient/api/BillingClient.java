// Stand-in for the Play Billing library, which Maven Central does not serve: billing is not
// rebuilt here. It always answers unpaid; only a test's own call can put a purchase into it.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public static final class SkuType {
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class BillingResponse {
        public static final int OK = 0;

        private BillingResponse() {
        }
    }

    /** The purchase history of each SKU type: empty unless a test sets one. */
    private static final Map<String, List<Purchase>> purchaseHistory = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient() {
    }

    /** For tests only: replaces the purchase history of a SKU type. */
    public static void setPurchaseHistoryForTest(String skuType, List<Purchase> purchases) {
        purchaseHistory.put(skuType, new ArrayList<>(purchases));
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /** Nothing here starts a purchase flow, so no update ever reaches this listener. */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        List<Purchase> history = purchaseHistory.get(skuType);
        final List<Purchase> purchases = new ArrayList<>(history == null ? Collections.<Purchase>emptyList() : history);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseHistoryResponse(BillingResponse.OK, purchases);
            }
        });
    }
}
