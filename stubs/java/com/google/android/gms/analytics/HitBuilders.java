// Stand-in for com.google.android.gms.analytics.HitBuilders (play-services-analytics, not served by the
// Maven registry here). The builders build the hit maps (Map<String, String>) handed to Tracker.send.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {

    /**
     * Common part of the hit builders: custom dimensions ("&cdN") and metrics ("&cmN"), products
     * ("&prN.."), impressions grouped by list name ("&ilN.."), and a product action.
     */
    @SuppressWarnings("unchecked")
    public static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> params = new HashMap<>();
        private final List<Product> products = new ArrayList<>();
        private final Map<String, List<Product>> impressions = new LinkedHashMap<>();
        private ProductAction productAction;

        protected HitBuilder() {
        }

        /** Sets one param of the hit; a null value leaves it out. */
        protected T set(String name, String value) {
            if (value == null) {
                params.remove(name);
            } else {
                params.put(name, value);
            }
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public T setCustomMetric(int index, float metric) {
            return set("&cm" + index, Float.toString(metric));
        }

        public T addProduct(Product product) {
            if (product != null) {
                products.add(product);
            }
            return (T) this;
        }

        /** Impressions added under the same list name go into the same list. */
        public T addImpression(Product product, String impressionList) {
            if (product != null) {
                String list = impressionList == null ? "" : impressionList;
                List<Product> listProducts = impressions.get(list);
                if (listProducts == null) {
                    listProducts = new ArrayList<>();
                    impressions.put(list, listProducts);
                }
                listProducts.add(product);
            }
            return (T) this;
        }

        public T setProductAction(ProductAction action) {
            productAction = action;
            return (T) this;
        }

        /** Sets every param of the given map on the hit. */
        public T setAll(Map<String, String> params) {
            this.params.putAll(params);
            return (T) this;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>(params);
            for (int i = 0; i < products.size(); i++) {
                putAll(hit, "&pr" + (i + 1), products.get(i).getFields());
            }
            if (productAction != null) {
                putAll(hit, "&", productAction.getFields());
            }
            int listIndex = 1;
            for (Map.Entry<String, List<Product>> list : impressions.entrySet()) {
                String listPrefix = "&il" + listIndex++;
                hit.put(listPrefix + "nm", list.getKey());
                List<Product> listProducts = list.getValue();
                for (int i = 0; i < listProducts.size(); i++) {
                    putAll(hit, listPrefix + "pi" + (i + 1), listProducts.get(i).getFields());
                }
            }
            return hit;
        }

        private static void putAll(Map<String, String> hit, String prefix, Map<String, String> fields) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                hit.put(prefix + field.getKey(), field.getValue());
            }
        }
    }

    /** A screen view hit; the screen name is the one set on the tracker. */
    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }

    /** A timing hit: how long (value, in milliseconds) the variable of a category took. */
    public static class TimingBuilder extends HitBuilder<TimingBuilder> {

        public TimingBuilder(String category, String variable, long value) {
            set("&t", "timing");
            set("&utc", category);
            set("&utv", variable);
            set("&utt", Long.toString(value));
        }

        public TimingBuilder setLabel(String label) {
            return set("&utl", label);
        }
    }
}
