// Stand-in for the in-house billing library (its store service can't be had here). Nothing is
// bought through it: every item answers unpaid, unless a test's own call records a purchase.
package com.fennotro.iaplibrary;

import android.content.Context;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingImpl {

    private static final Set<String> purchasedForTest = new HashSet<>();

    private BillingImpl() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: records that the item was bought. */
    public static void recordPurchaseForTest(String sku) {
        purchasedForTest.add(sku);
    }

    /** For tests only: forgets every recorded purchase. */
    public static void clearPurchasesForTest() {
        purchasedForTest.clear();
    }

    public boolean isItemPurchased(String sku) {
        return purchasedForTest.contains(sku);
    }

    public static class Builder {

        public Builder withInApp(List<String> skus) {
            return this;
        }

        public Builder withSubs(List<String> skus) {
            return this;
        }

        public BillingImpl build() {
            return new BillingImpl();
        }
    }
}
