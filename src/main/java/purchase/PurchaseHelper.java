/*
 * Wraps a billing client for a single listener. The constructor builds the client, sends its
 * purchase-update callbacks to the listener and starts the connection at once; the setup result
 * then arrives through onServiceConnected. A caller can check isServiceConnected before querying,
 * ask for purchase history per SKU type, and close the client with endConnection. The listener
 * field is assigned before the client is built because both anonymous callbacks read it.
 */
package purchase;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Connects to the billing client as soon as it is created and hands its answers to the
 * listener, on the main thread, after the caller has returned.
 */
public class PurchaseHelper {

    /**
     * Built and connected in the constructor; isServiceConnected reports its readiness, which
     * stays false until setup has finished successfully.
     */
    private final BillingClient billingClient;
    private final PurchaseHelperListener purchaseHelperListener;

    public interface PurchaseHelperListener {
        void onServiceConnected(int resultCode);

        void onSkuQueryResponse(List<SkuDetails> skuDetailsList);

        void onPurchasehistoryResponse(List<Purchase> purchases);

        void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases);
    }

    public PurchaseHelper(Context context, PurchaseHelperListener listener) {
        // Set before the client exists, so neither callback below can read this field while it is
        // still null.
        this.purchaseHelperListener = listener;
        billingClient = BillingClient.newBuilder(context).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                purchaseHelperListener.onPurchasesUpdated(responseCode, purchases);
            }
        }).build();
        // Success and failure codes alike are passed straight to onServiceConnected, so the
        // listener decides what a failed setup means.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                purchaseHelperListener.onServiceConnected(responseCode);
            }
        });
    }

    public boolean isServiceConnected() {
        return billingClient.isReady();
    }

    /**
     * Asks for the purchase history of that SKU type. Only a successful answer reaches
     * onPurchasehistoryResponse.
     */
    public void getPurchasedItems(String skuType) {
        billingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchases) {
                // An error code or a null list produces no callback at all, while an OK answer
                // with an empty list still gets through.
                if (responseCode == BillingClient.BillingResponse.OK && purchases != null)
                    purchaseHelperListener.onPurchasehistoryResponse(purchases);
            }
        });
    }

    /**
     * Closes the client built in the constructor; isServiceConnected reports false afterwards.
     */
    public void endConnection() {
        billingClient.endConnection();
    }
}
