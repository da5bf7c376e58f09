// Stand-in for the Play Billing library, which Maven Central does not serve: billing is not
// rebuilt here. It always answers unpaid; only a test's own call can put a purchase into it.
package com.android.billingclient.api;

/** No SKU query is made here, so none is ever created. */
public class SkuDetails {
}
