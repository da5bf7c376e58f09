// Stand-in for the Play Billing library, which Maven Central does not serve: billing is not
// rebuilt here. It always answers unpaid; only a test's own call can put a purchase into it.
package com.android.billingclient.api;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
