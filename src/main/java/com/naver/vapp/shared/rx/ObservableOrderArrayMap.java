package com.naver.vapp.shared.rx;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.CallbackRegistry;
import androidx.databinding.MapChangeRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("serial")
public class ObservableOrderArrayMap<K, V> extends ArrayMap<K, V> implements androidx.databinding.ObservableMap<K, V> {

    private transient MapChangeRegistry changeRegistry;
    private List<K> orderedKeys = new ArrayList<>();

    private void notifyChange(Object key) {
        CallbackRegistry registry = changeRegistry;
        if (registry != null) {
            // The int argument is passed as 0 for every change.
            registry.notifyCallbacks(this, 0, key);
        }
    }

    public V getFirstValue() {
        // Throws when the map is empty.
        return this.get(orderedKeys.get(0));
    }

    @Override
    public void addOnMapChangedCallback(androidx.databinding.ObservableMap.OnMapChangedCallback<? extends androidx.databinding.ObservableMap<K, V>, K, V> callback) {
        if (changeRegistry == null) {
            changeRegistry = new MapChangeRegistry();
        }
        changeRegistry.add(callback);
    }

    public void removeFirst() {
        // Throws when empty. The key is taken from orderedKeys, so these two collections must stay
        // in step.
        K key = orderedKeys.get(0);
        if (key != null) {
            remove(key);
            orderedKeys.remove(key);
        }
    }

    @Override
    public void clear() {
        if (!isEmpty()) {
            super.clear();
            orderedKeys.clear();
            // A null key tells callbacks that everything changed.
            notifyChange(null);
        }
    }

    @Nullable
    @Override
    public V get(Object key) {
        return super.get(key);
    }

    @Override
    public V put(K key, V value) {
        super.put(key, value);
        // Putting an existing key keeps its place in orderedKeys, and it
        // returns the new value rather than the old one.
        if (!orderedKeys.contains(key)) {
            orderedKeys.add(key);
        }
        notifyChange(key);
        return value;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean removedAny = false;
        for (Object key : collection) {
            int index = indexOfKey(key);
            if (index >= 0) {
                removedAny = true;
                removeAt(index);
            }
        }
        return removedAny;
    }

    @Override
    public V removeAt(int index) {
        K key = keyAt(index);
        V removedValue = super.removeAt(index);
        // A key whose value was null is left in orderedKeys and no callback fires.
        if (removedValue != null) {
            orderedKeys.remove(key);
            notifyChange(key);
        }
        return removedValue;
    }

    @Override
    public void removeOnMapChangedCallback(androidx.databinding.ObservableMap.OnMapChangedCallback<? extends androidx.databinding.ObservableMap<K, V>, K, V> callback) {
        CallbackRegistry registry = changeRegistry;
        if (registry != null) {
            registry.remove(callback);
        }
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        int oldSize = size();
        boolean changed = false;
        // Counts down so that removing an entry does not shift the indices still to be checked.
        for (int i = oldSize - 1; i >= 0; i--) {
            if (!collection.contains(keyAt(i))) {
                removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public V setValueAt(int index, V value) {
        K key = keyAt(index);
        V old = super.setValueAt(index, value);
        // Notifies even when the new value equals the old one.
        notifyChange(key);
        return old;
    }
}
