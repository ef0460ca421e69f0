// Stand-in for com.google.android.gms.analytics.ecommerce.ProductAction (play-services-analytics, not
// served by the Maven registry here). Holds the action and transaction fields that HitBuilders puts
// into a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProductAction {

    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_CHECKOUT = "checkout";

    private final Map<String, String> fields = new LinkedHashMap<>();

    public ProductAction(String action) {
        put("pa", action);
    }

    public ProductAction setTransactionId(String transactionId) {
        return put("ti", transactionId);
    }

    public ProductAction setTransactionAffiliation(String transactionAffiliation) {
        return put("ta", transactionAffiliation);
    }

    public ProductAction setTransactionRevenue(double revenue) {
        return put("tr", String.valueOf(revenue));
    }

    /** The fields set so far, by their hit param name without "&" (pa, ti, ta, tr). */
    public Map<String, String> getFields() {
        return Collections.unmodifiableMap(fields);
    }

    private ProductAction put(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
        return this;
    }

    @Override
    public String toString() {
        return "ProductAction" + fields;
    }
}
