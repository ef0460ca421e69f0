// Stand-in for com.google.android.gms.analytics.ecommerce.Product (play-services-analytics, not served
// by the Maven registry here). Holds the product fields that HitBuilders puts into a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Product {

    private final Map<String, String> fields = new LinkedHashMap<>();

    public Product setId(String id) {
        return put("id", id);
    }

    public Product setName(String name) {
        return put("nm", name);
    }

    public Product setCategory(String category) {
        return put("ca", category);
    }

    public Product setPrice(double price) {
        return put("pr", String.valueOf(price));
    }

    public Product setVariant(String variant) {
        return put("va", variant);
    }

    /** The fields set so far, by their hit param suffix (id, nm, ca, pr, va). */
    public Map<String, String> getFields() {
        return Collections.unmodifiableMap(fields);
    }

    private Product put(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
        return this;
    }

    @Override
    public String toString() {
        return "Product" + fields;
    }
}
