package com.peldatia.vfan.feature.board.write;

import androidx.annotation.NonNull;

import com.naver.vapp.ui.mediaviewer.countrysearch.BaseCacheItem;
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo;
import com.peldatia.vfan.helper.FileCacheHelper;
import com.peldatia.vfan.util.storage.CacheStorageType;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps a short most-recent-first list of items per cache type, persisted as JSON through the file
 * cache and loaded once in the constructor.
 */
public final class ListCacheManager<T extends BaseCacheItem> {
    private List<T> items;

    private Gson gson = new Gson();

    /**
     * Sorts descending by updatedAt so the newest item comes first; for example, 200 sorts before
     * 100.
     */
    private Comparator<T> updatedAtComparator = new Comparator<T>() {
        @Override
        public int compare(T lhs, T rhs) {
            long l = lhs.getUpdatedAt();
            long r = rhs.getUpdatedAt();

            if (l < r) {
                return 1;
            } else if (l > r) {
                return -1;
            }
            return 0;
        }
    };

    private CacheType cacheType;

    public enum CacheType {
        COMMON("vfan_common_list_cache_key", 5) {
            @Override
            public Class getItemClass() {
                return BaseCacheItem.class;
            }
        },

        COUNTRY_INCLUDED("vfan_included_country_list_cache_key", 5) {
            @Override
            public Class getItemClass() {
                return CountryInfo.class;
            }
        },
        COUNTRY_EXCLUDED("vfan_excluded_country_list_cache_key", 5) {
            @Override
            public Class getItemClass() {
                return CountryInfo.class;
            }
        };

        private final String cacheKey;
        private final int maxSize;

        CacheType(String cacheKey, int maxSize) {
            this.cacheKey = cacheKey;
            this.maxSize = maxSize;
        }

        public abstract Class getItemClass();
    }

    public ListCacheManager(@NonNull CacheType cacheType) {
        // Despite the annotation, null is tolerated and falls back to COMMON.
        this.cacheType = cacheType == null ? CacheType.COMMON: cacheType;
        load();
        // Trimming after load caps a stored list that is longer than maxSize.
        trimToLimit();
    }

    /**
     * Drops items from the tail, which is the oldest under the newest-first order; each removal
     * also saves.
     */
    private void trimToLimit() {
        if (items == null) {
            return;
        }
        while (items.size() > cacheType.maxSize) {
            T target = items.get(items.size() - 1);
            remove(target);
        }
    }

    private void load() {
        String targetJson = FileCacheHelper.read(CacheStorageType.FILE, cacheType.cacheKey);
        synchronized (this) {
            // Gson returns null for a missing or empty cache string, which becomes an empty list.
            items = gson.fromJson(targetJson, new ListOfSomething(cacheType.getItemClass()));
            if (items == null) {
                items = new ArrayList<>();
            }
        }
        sortList(items, updatedAtComparator);
    }

    public List<T> add(T item) {
        if (item == null) {
            return items;
        }

        // The timestamp is set before the contains check, so the check relies on the item's equals
        // and not on updatedAt.
        item.setUpdatedAt(System.currentTimeMillis());

        // A duplicate is removed first so that re-adding it moves it to the front instead of
        // keeping two copies.
        boolean contains = items.contains(item);
        if (contains) {
            remove(item);
        }

        // 최신 항목을 맨 앞에 추가한다.
        synchronized (this) {
            items.add(0, item);
        }

        trimToLimit();

        save();

        return items;
    }

    /**
     * Null is ignored and the current list is returned unchanged.
     */
    public List<T> remove(T item) {
        if (item == null) {
            return items;
        }
        synchronized (this) {
            items.remove(item);
        }
        save();
        return items;
    }

    public void save() {
        String listString = gson.toJson(items, new ListOfSomething(cacheType.getItemClass()));
        FileCacheHelper.put(CacheStorageType.FILE, cacheType.cacheKey, listString);
    }

    /**
     * Raw types are used so this helper can take the typed list and comparator.
     */
    private void sortList(List list, Comparator comparator) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Collections.sort(list, comparator);
    }

    /**
     * Returns the live backing list, so callers see later changes to it.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * A hand-built List<elementType> type that tells Gson the element class at runtime, since T is
     * erased.
     */
    private class ListOfSomething<X> implements ParameterizedType {
        private Class<?> elementType;

        public ListOfSomething(Class<X> elementType) {
            this.elementType = elementType;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] {elementType};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
