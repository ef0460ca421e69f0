package com.naver.vapp.ui.channeltab.writing.shareoption.country;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.naver.vapp.shared.util.CacheStorageType;
import com.naver.vapp.ui.channeltab.writing.helper.FileCacheHelper;
import com.naver.vapp.ui.mediaviewer.countrysearch.BaseCacheItem;
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Most-recent-first list kept in a file cache under the type's key, capped at the type's maximum
 * size and written back after each change.
 */
public final class ListCacheManager<T extends BaseCacheItem> {
    public enum CacheType {
        /**
         * Each type has its own storage key, and getClazz gives the element class Gson uses to
         * read and write the list.
         */
        COMMON("vfan_common_list_cache_key", 5) {
            @Override
            public Class getClazz() {
                return BaseCacheItem.class;
            }
        },
        COUNTRY_INCLUDED("vfan_included_country_list_cache_key", 5) {
            @Override
            public Class getClazz() {
                return CountryInfo.class;
            }
        },
        COUNTRY_EXCLUDED("vfan_excluded_country_list_cache_key", 5) {
            @Override
            public Class getClazz() {
                return CountryInfo.class;
            }
        };
        
        private final String KEY;
        private final int MAXIMUM_SIZE;

        public abstract Class getClazz();

        private CacheType(String key, int max_size) {
            this.KEY = key;
            this.MAXIMUM_SIZE = max_size;
        }
    }

    // Describes List<X> to Gson for the element class chosen at runtime
    public class ListOfSomething<X> implements ParameterizedType {
        private Class<?> wrapped;

        public ListOfSomething(Class<X> wrapped2) {
            this.wrapped = wrapped2;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{this.wrapped};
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

    private List<T> cacheItems;
    private CacheType cacheType;
    private Gson gson = new Gson();
    /**
     * Sorts newest first: a larger updatedAt comes earlier, so the oldest item sits at the end.
     */
    private Comparator<T> updatedAtComparator = new Comparator<T>() {
        @Override
        public int compare(T lhs, T rhs) {
            long tLhsTime = lhs.getUpdatedAt();
            long tRhsTime = rhs.getUpdatedAt();
            if (tLhsTime < tRhsTime) {
                return 1;
            }
            if (tLhsTime > tRhsTime) {
                return -1;
            }
            return 0;
        }
    };

    /**
     * A null type falls back to COMMON. The file is loaded and then trimmed, so an oversized
     * stored list is cut back to the cap.
     */
    public ListCacheManager(@NonNull CacheType type) {
        if (type == null) {
            type = CacheType.COMMON;
        }
        this.cacheType = type;
        loadFromFile();
        trimToMaximumSize();
    }

    /**
     * Drops items from the end, which is the oldest after sorting; each removal saves the file.
     * Example: 7 stored with a cap of 5 gives two removals.
     */
    private void trimToMaximumSize() {
        if (this.cacheItems != null) {
            while (this.cacheItems.size() > this.cacheType.MAXIMUM_SIZE) {
                removeCacheItem(this.cacheItems.get(this.cacheItems.size() - 1));
            }
        }
    }

    private void loadFromFile() {
        String json = FileCacheHelper.readCache(CacheStorageType.FILE, this.cacheType.KEY);
        synchronized (this) {
            // Missing or unparsable-to-null content yields an empty list, so cacheItems is never
            // null after loading.
            this.cacheItems = gson.fromJson(json, new ListOfSomething(this.cacheType.getClazz()));
            if (this.cacheItems == null) {
                this.cacheItems = new ArrayList();
            }
        }
        sortCacheItems(this.cacheItems, this.updatedAtComparator);
    }

    private void sortCacheItems(List<T> list, Comparator comparator) {
        if (list != null && !list.isEmpty()) {
            Collections.sort(list, comparator);
        }
    }

    /**
     * A null item is ignored. Otherwise the item is stamped with the current time and moved to the
     * front; an equal existing entry is removed first so there are no duplicates.
     */
    public List<T> addCacheItem(T item) {
        if (item == null) {
            return this.cacheItems;
        }
        item.setUpdatedAt(System.currentTimeMillis());
        // Relies on the element's equals to detect an existing entry.
        if (this.cacheItems.contains(item)) {
            removeCacheItem(item);
        }
        synchronized (this) {
            this.cacheItems.add(0, item);
        }
        // Trims after inserting, so a full list loses its oldest entry.
        trimToMaximumSize();
        saveToFile();
        return this.cacheItems;
    }

    /**
     * Returns the live list rather than a copy; changes made to it bypass the lock and the file.
     */
    public List<T> getCacheItems() {
        return this.cacheItems;
    }

    public List<T> removeCacheItem(T item) {
        if (item == null) {
            return this.cacheItems;
        }
        synchronized (this) {
            this.cacheItems.remove(item);
        }
        saveToFile();
        return this.cacheItems;
    }

    /**
     * Writes with the same element type used for reading, so the stored JSON round-trips.
     */
    public void saveToFile() {
        FileCacheHelper.writeCache(CacheStorageType.FILE, this.cacheType.KEY, this.gson.toJson(this.cacheItems, new ListOfSomething(this.cacheType.getClazz())));
    }
}
