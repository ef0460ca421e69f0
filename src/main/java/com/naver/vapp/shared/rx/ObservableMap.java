package com.naver.vapp.shared.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map that emits an entry for every change; a removal emits the key with a null value.
 */
public class ObservableMap<K, V> extends Observable<Map.Entry<K, V>> {

    private final Map<K, V> entries = new HashMap<>();

    private final PublishSubject<Map.Entry<K, V>> changes = PublishSubject.create();

    private Map.Entry<K, V> createEntry(K key, V value) {
        return new MapEntry<>(key, value);
    }

    public void clear() {
        // The keys are copied first, since remove changes the map while it is iterated.
        List<K> keys = new ArrayList<>(entries.keySet());
        for (K k : keys) {
            remove(k);
        }
    }

    public boolean containsKey(K key) {
        return entries.containsKey(key);
    }

    public V get(K key) {
        return entries.get(key);
    }

    public Observable<K> keys() {
        return map(kvEntry -> kvEntry.getKey());
    }

    public V put(K key, V value) {
        V old = entries.put(key, value);
        // Putting an equal value emits nothing and returns null, not the old value.
        if (old != null && old.equals(value)) {
            return null;
        }
        changes.onNext(createEntry(key, value));
        return old;
    }

    public V remove(K key) {
        V old = entries.remove(key);
        // Removing an absent key, or a key mapped to null, emits nothing.
        if (old != null) {
            changes.onNext(createEntry(key, null));
        }
        return old;
    }

    public int size() {
        return entries.size();
    }

    public Observable<V> observeValue(K key) {
        // Emits values for one key, skipping removals; keys must be non-null because equals is
        // called on them.
        return this.filter(kvEntry -> {
            return kvEntry.getKey().equals(key);
        }).filter(kvEntry -> {
            return kvEntry.getValue() != null;
        }).map(kvEntry -> {
            return kvEntry.getValue();
        });
    }

    @Override
    public void subscribeActual(Observer<? super Map.Entry<K, V>> observer) {
        changes.subscribe(observer);
    }

    /**
     * Simple mutable entry; setValue changes only this entry, never the map.
     */
    public static class MapEntry<K, V> implements Map.Entry<K, V> {

        private K key;
        private V value;

        public MapEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V object) {
            V oldValue = this.value;
            this.value = object;
            return oldValue;
        }
    }

}
