package tv.vlive.util;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.MapChangeRegistry;
import androidx.databinding.ObservableMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ArrayMap that notifies map-change callbacks and remembers the order in which keys were put.
 */
public class ObservableOrderArrayMap<K, V> extends ArrayMap<K, V> implements ObservableMap<K,V> {

  private transient MapChangeRegistry callbacks;
  /**
   * The order of insertion is kept separately; put appends a key only when the list does not
   * already hold it.
   */
  private List<K> keys = new ArrayList<>();

  private void notifyChange(Object key) {
    if (callbacks != null) {
      callbacks.notifyCallbacks(this, 0, key);
    }
  }

  /**
   * Throws when the map is empty, because keys.get(0) is then out of range.
   */
  public V firstValue() {
    return get(keys.get(0));
  }

  @Override
  public void addOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> onMapChangedCallback) {
    if (callbacks == null) {
      callbacks = new MapChangeRegistry();
    }
    callbacks.add(onMapChangedCallback);
  }

  public void removeFirst() {
    K removeKey = keys.get(0);
    if (null != removeKey) {
      remove(removeKey);
      keys.remove(removeKey);
    }
  }

  @Override
  public void clear () {
    // Clearing an empty map sends no notification; the null key in the notification means the
    // whole map changed.
    if (!isEmpty()) {
      super.clear();
      keys.clear();
      notifyChange(null);
    }
  }

  @Nullable
  @Override
  public V get (Object key) {
    return super.get(key);
  }

  @Override
  public V put (K key, V value) {
    super.put(key, value);
    if (!keys.contains(key)) {
      keys.add(key);
    }
    notifyChange(key);
    return value;
  }

  @Override
  public boolean removeAll(Collection<?> collection) {
    boolean result = false;
    for (Object object : collection) {
        int index = indexOfKey(object);
        if (index >= 0) {
            result = true;
            removeAt(index);
        }
    }
    return result;
  }

  @Override
  public V removeAt (int index) {
    final K key = keyAt(index);
    final V oldValue = super.removeAt(index);
    // A null value stored under a key is not removed from the order list and sends no
    // notification.
    if (oldValue != null) {
      keys.remove(key);
      notifyChange(key);
    }
    return oldValue;
  }

  @Override
  public void removeOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> onMapChangedCallback) {
    if (callbacks != null) {
      callbacks.remove(onMapChangedCallback);
    }
  }

  @Override
  public boolean retainAll (Collection<?> collection) {
    boolean result = false;
    // Iterates backwards so removeAt does not shift indexes that are still to be checked.
    for (int i = size() - 1; i >= 0; i--) {
      if (!collection.contains(keyAt(i))) {
          removeAt(i);
          result = true;
      }
    }
    return result;
  }

  @Override
  public V setValueAt (int index, V v) {
    K key = keyAt(index);
    V returnValue = super.setValueAt(index, v);
    notifyChange(key);
    return returnValue;
  }
}
