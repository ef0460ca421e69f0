package com.naver.vapp.ui.globaltab.more.purchased;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.store.ItemPurchase;
import com.naver.vapp.model.store.Product;
import com.naver.vapp.model.store.TicketV2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Process-wide holder for purchased items. It pushes changes to observers and sends a
 * "purchases_video_change" broadcast.
 */
public enum PurchasesVideoManager {
    INSTANCE;

    private boolean initialized;
    private List<ItemPurchase> itemPurchases = new ArrayList<>();
    private CopyOnWriteArrayList<PurchaseslListener> listeners;
    private final SharedPreferences pref = VApplication.getContext().getSharedPreferences("purchases_video_pref", 0);

    public abstract static class Observer {
        private static int instanceCount;

        /**
         * Ids come from a static counter and are unique per instance, so two observers never
         * compare equal. The counter is not synchronized.
         */
        private final int id = instanceCount++;
        private final Set<ItemPurchase> items;
        private final Set<ItemPurchase> loadedItems = new HashSet<>();

        public abstract void onItemsChanged(@NonNull List<ItemPurchase> list);

        /**
         * Seeds loadedItems from the current purchases. That list is null, and the seed empty,
         * until the manager is initialized.
         */
        public Observer() {
            this(INSTANCE.getItemPurchases());
        }

        public Observer(@Nullable List<ItemPurchase> list) {
            if (list != null) {
                this.loadedItems.addAll(list);
            }
            this.items = new HashSet<>();
        }

        /**
         * Replaces both sets with the given list and then calls back. A null list throws at
         * addAll.
         */
        public void updateItems(List<ItemPurchase> list) {
            Set<ItemPurchase> set = this.items;
            if (set != null) {
                set.clear();
                this.items.addAll(list);
                this.loadedItems.clear();
                this.loadedItems.addAll(this.items);
                onItemsChanged(list);
            }
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || !(obj instanceof Observer)) {
                return false;
            }
            // Equality compares ids through hashCode, so it is identity in effect and keeps set
            // membership per instance.
            return this.id == obj.hashCode();
        }

        public int hashCode() {
            return this.id;
        }
    }

    public interface PurchaseslListener {
        void onResult(boolean success, ModelResult modelResult, Object responseModel);
    }

    private void addListenerInternal(PurchaseslListener purchaseslListener) {
        if (this.listeners == null) {
            this.listeners = new CopyOnWriteArrayList<>();
        }
        if (!this.listeners.contains(purchaseslListener)) {
            this.listeners.add(purchaseslListener);
        }
    }

    /**
     * Each listener is notified once and then the whole list is dropped. Listeners must register
     * again for the next result.
     */
    private void notifyListenerInternal(boolean success, ModelResult modelResult, Object responseModel) {
        CopyOnWriteArrayList<PurchaseslListener> copyOnWriteArrayList = this.listeners;
        if (copyOnWriteArrayList != null) {
            // Iterating a copy-on-write snapshot means listeners added during callbacks are not
            // called in this pass.
            for (PurchaseslListener listener : copyOnWriteArrayList) {
                listener.onResult(success, modelResult, responseModel);
            }
            this.listeners.clear();
            this.listeners = null;
        }
    }

    /**
     * Every observer receives the same live list object, not a copy.
     */
    public void notifyStateChange() {
        for (Observer observer : this.observers) {
            observer.updateItems(getItemPurchases());
        }
        VApplication.getContext().sendBroadcast(new Intent("purchases_video_change"));
    }

    /**
     * Appends to the existing items instead of replacing them. Calling it twice duplicates
     * entries.
     */
    public void setItemPurchases(List<ItemPurchase> list) {
        this.initialized = true;
        this.itemPurchases.addAll(list);
        notifyStateChange();
    }

    /**
     * Returns null, not an empty list, before any set or add and after clearFollowingState.
     */
    public List<ItemPurchase> getItemPurchases() {
        if (!this.initialized) {
            return null;
        }
        return this.itemPurchases;
    }

    /**
     * Observers receive null here, since initialized is false when they are notified.
     */
    public void clearFollowingState() {
        this.itemPurchases.clear();
        this.initialized = false;
        notifyStateChange();
    }

    public void addTicketPurchases(TicketV2 ticketV2) {
        ItemPurchase itemPurchase = new ItemPurchase();
        // Assumes ItemPurchase starts with at least one ticketInventory entry. Otherwise get(0)
        // throws.
        itemPurchase.ticketInventory.get(0).ticket = ticketV2;
        this.initialized = true;
        this.itemPurchases.add(itemPurchase);
        notifyStateChange();
    }

    public void addTicketPurchases(Product product) {
        ItemPurchase itemPurchase = new ItemPurchase();
        // Assumes a productInventory entry already exists at index 0.
        itemPurchase.productInventory.get(0).product = product;
        this.initialized = true;
        this.itemPurchases.add(itemPurchase);
        notifyStateChange();
    }

    public void addItemPurchases(List<ItemPurchase> list) {
        this.initialized = true;
        this.itemPurchases.addAll(list);
        notifyStateChange();
    }

    /**
     * A copy-on-write set lets observers be added or removed while a notification is running,
     * without breaking the loop.
     */
    private final CopyOnWriteArraySet<Observer> observers = new CopyOnWriteArraySet<>();

    public void addObserver(Observer observer) {
        this.observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        this.observers.remove(observer);
    }
}
