package com.naver.vapp.iab.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * IabHelper 를 통해 구매한 아이템에 대하여 정보를 제공한다.
 */
public class Inventory {

    /**
     * Duplicates are kept; addPurchase does not check whether the purchase is already present.
     */
    private List<Purchase> purchases = new ArrayList<>();

    public Inventory() {
    }

    public void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    public void removePurchase(Purchase purchase) {
        purchases.remove(purchase);
    }

    /**
     * A null list throws NullPointerException.
     */
    public void addPurchases(List<Purchase> purchases) {
        this.purchases.addAll(purchases);
    }

    public void clear() {
        this.purchases.clear();
    }

    public void merge(Inventory inventory) {
        this.purchases.addAll(inventory.getPurchases());
    }

    /**
     * Returns a read-only view, so callers must use add or remove to change the contents.
     */
    public List<Purchase> getPurchases() {
        return Collections.unmodifiableList(purchases);
    }

}
