package tv.vlive.ui.home.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.v2.store.ItemPurchase;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Process-wide holder of video purchases; changes go to registered observers and to a
 * "purchases_video_change" broadcast.
 */
public enum PurchasesVideoManager {
    INSTANCE;

    private List<ItemPurchase> purchases;
    /**
     * Separates "not loaded yet" from "loaded but empty": getPurchases returns null until an add
     * or restore runs, and again after clearPurchases.
     */
    private boolean purchased;
    private final SharedPreferences prefs;
    private final CopyOnWriteArraySet<Observer> observers;
    private CopyOnWriteArrayList<PurchaseslListener> listeners;

    /**
     * Identity is a per-instance id, so two observers are equal only if they are the same
     * instance; this keeps the observer set from collapsing distinct observers.
     */
    public abstract static class Observer {
        private static int instanceCount;
        private final int id;
        private final Set<ItemPurchase> seenPurchases;
        private final Set<ItemPurchase> snapshot;

        /**
         * The baseline is whatever is known now; it is null before any purchase data has loaded.
         */
        public Observer() {
            this(PurchasesVideoManager.INSTANCE.getPurchases());
        }

        public Observer(@Nullable List<ItemPurchase> baseline) {
            // Counter is unsynchronised, so ids are unique only if observers are created on one
            // thread.
            id = instanceCount++;
            seenPurchases = new HashSet<>();
            if (baseline != null) {
                seenPurchases.addAll(baseline);
            }
            snapshot = new HashSet<>();
        }

        protected abstract void onPurchasesChanged(@NonNull List<ItemPurchase> purchases);

        void update(List<ItemPurchase> newPurchases) {
            // A null list, meaning nothing loaded yet, is not delivered to observers.
            if (snapshot == null || newPurchases == null) {
                return;
            }
            snapshot.clear();
            snapshot.addAll(newPurchases);
            seenPurchases.clear();
            seenPurchases.addAll(snapshot);
            onPurchasesChanged(newPurchases);
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) {
                return true;
            }
            if (another == null) {
                return false;
            }
            if (another instanceof Observer) {
                // Compares against the other observer's hashCode, which is its id.
                return this.id == another.hashCode();
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.id;
        }
    }

    public interface PurchaseslListener {
        void onPurchaseResult(boolean success, ModelResult modelResult, Object result);
    }

    PurchasesVideoManager() {
        purchases = new ArrayList<>();
        prefs = VApplication.getAppContext().getSharedPreferences("purchases_video_pref", 0);
        observers = new CopyOnWriteArraySet<>();
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void clearPurchases() {
        // Observers are notified but receive nothing, since getPurchases now returns null.
        purchases.clear();
        purchased = false;
        notifyObservers();
    }

    public void addTicketPurchase(Ticket ticket) {
        ItemPurchase purchase = new ItemPurchase();
        purchase.ticketInventory.get(0).ticket = ticket;
        this.purchased = true;
        this.purchases.add(purchase);
        this.notifyObservers();
    }
    public void addProductPurchase(Product product) {
        ItemPurchase purchase = new ItemPurchase();
        purchase.productInventory.get(0).product = product;
        this.purchased = true;
        this.purchases.add(purchase);
        this.notifyObservers();
    }

    public void addPurchases(List<ItemPurchase> purchases) {
        this.purchased = true;
        this.purchases.addAll(purchases);
        this.notifyObservers();
    }

    /**
     * Same as addPurchases: entries are appended, not replaced, so restoring twice duplicates
     * them.
     */
    public void restorePurchases(List<ItemPurchase> purchases) {
        this.purchased = true;
        this.purchases.addAll(purchases);
        this.notifyObservers();
    }

    public List<ItemPurchase> getPurchases() {
        if (!this.purchased) {
            return null;
        }
        return this.purchases;
    }

    private void addListener(PurchaseslListener listener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void notifyListeners(boolean success, ModelResult mr, Object result) {
        if (listeners == null) {
            return;
        }

        // Each listener fires at most once; the list is dropped after one round.
        for (PurchaseslListener listener : listeners) {
            listener.onPurchaseResult(success, mr, result);
        }
        listeners.clear();
        listeners = null;
    }

    /**
     * Observers are walked on the calling thread; the broadcast is sent even when no observer is
     * registered.
     */
    public void notifyObservers() {
        for (Observer observer : observers) {
            observer.update(getPurchases());
        }

        final Context context = VApplication.getAppContext();
        context.sendBroadcast(new Intent("purchases_video_change"));
    }
}
