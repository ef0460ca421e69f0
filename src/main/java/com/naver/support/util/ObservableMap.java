package com.naver.support.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A wrapper class with map
 */
public class ObservableMap<K, V> extends Observable<Map.Entry<K, V>> {

    /**
     * Not synchronized; concurrent put/remove from several threads is unguarded.
     */
    private final Map<K, V> map = new HashMap<>();
    private final PublishSubject<Map.Entry<K, V>> subject = PublishSubject.create();

    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public V get(K key) {
        return map.get(key);
    }

    public V remove(K key) {
        V removed = map.remove(key);
        // Only a key that held a non-null value emits; the emitted entry carries a null value to
        // signal removal.
        if (removed != null) {
            subject.onNext(newEntry(key, null));
        }
        return removed;
    }

    public Observable<V> observeKey(K key) {
        // Removal entries carry null and are dropped here, so observers of a key never see its
        // removal; key must be non-null.
        return filter(entry -> entry.getKey().equals(key))
                .filter(entry -> entry.getValue() != null)
                .map(Map.Entry::getValue);
    }

    @Override
    protected void subscribeActual(Observer<? super Map.Entry<K, V>> observer) {
        // Backed by a PublishSubject, so subscribers only see changes made after they subscribe.
        subject.subscribe(observer);
    }

    public V put(K key, V value) {
        V append = map.put(key, value);
        // Re-putting an equal value emits nothing and returns null, not the previous value.
        if (append != null && append.equals(value)) {
            return null;
        }
        subject.onNext(newEntry(key, value));
        return append;
    }

    public Observable<K> keys() {
        // Emits a key for every put and removal, including repeats of the same key.
        return map(Map.Entry::getKey);
    }

    private Map.Entry<K, V> newEntry(K key, V value) {
        return new MapEntry<>(key, value);
    }

    public int size() {
        return map.size();
    }

    public void clear() {
        // Keys are copied first because remove() mutates the map while iterating; each key emits
        // its own removal.
        List<K> keys = new ArrayList<>(map.keySet());
        for (K key : keys) {
            remove(key);
        }
    }

    private static class MapEntry<K, V> implements Map.Entry<K, V> {

        private K key;
        private V value;

        MapEntry(K key, V value) {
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
        public V setValue(V value) {
            V oldValue = this.value;
            this.value = value;
            return oldValue;
        }
    }
}
