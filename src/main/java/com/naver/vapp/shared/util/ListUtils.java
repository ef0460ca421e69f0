package com.naver.vapp.shared.util;

import android.util.LongSparseArray;
import android.util.SparseArray;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * dest may be null; a new list is then made on the first added item, so always use the
     * returned list.
     */
    public static <T> List<T> addAllItems(List<T> dest, List<T> src) {
        return addAllIf(dest, null, src);
    }

    /**
     * Items for which predicate throws are skipped; a null predicate adds every item.
     */
    public static <T> List<T> addAllIf(List<T> dest, final Predicate<T> predicate, List<T> src) {
        if (isEmptyOrNull(src)) {
            return dest;
        }

        for (T item : src) {
            dest = addIf(dest, predicate, item);
        }

        return dest;
    }

    public static <T> List<T> addAllIfNotNull(List<T> dest, List<T> src) {
        return addAllIf(dest, ObjectUtils::isNotNull, src);
    }

    /**
     * Returns the index of key, or -(insertion point + 1) when absent, relying on keys kept sorted
     * ascending.
     */
    public static int binarySearchIntKey(SparseArray<?> sparseArray, int key) {
        int low = 0;
        int high = sparseArray.size() - 1;

        while (low <= high) {
            // Unsigned shift keeps the midpoint non-negative even if low + high overflows int.
            int mid = (low + high) >>> 1;
            long midVal = sparseArray.keyAt(mid);

            if (midVal < key) {
                low = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                return mid;  // key found
            }
        }

        return -(low + 1);  // key not found.
    }

    public static int binarySearchLongKey(LongSparseArray<?> longSparseArray, long key) {
        int low = 0;
        int high = longSparseArray.size() - 1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midVal = longSparseArray.keyAt(mid);

            if (midVal < key) {
                low = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                return mid;  // key found
            }
        }

        return -(low + 1);  // key not found.
    }

    public static <T> List<T> concat(List<T> lhs, List<T> rhs) {
        return union(lhs, rhs, null);
    }

    public static <T> List<T> copy(List<T> src) {
        return copyWith(src, null);
    }

    /**
     * Items whose copier throws are dropped, so the copy can be shorter than src.
     */
    public static <T> List<T> copyWith(List<T> src, Function<T, T> itemCopier) {
        if (src == null) {
            return null;
        }

        if (itemCopier == null) {
            return new ArrayList<>(src);
        }

        List<T> dest = new ArrayList<>(src.size());
        for (T item : src) {
            try {
                dest.add(itemCopier.apply(item));
            } catch (Exception ignored) {
            }
        }

        return dest;
    }

    /**
     * Null sorts after non-null; lists of different sizes compare by size alone, and with no
     * comparator equal-sized lists compare equal.
     */
    public static <T> int compareLists(List<T> lhs, List<T> rhs, Comparator<T> itemComparator) {
        if (lhs == rhs) {
            return 0;
        }

        if (lhs == null) {
            return 1;
        }

        if (rhs == null) {
            return -1;
        }

        int diff = lhs.size() - rhs.size();
        if (diff != 0) {
            return diff;
        }

        if (itemComparator == null) {
            return 0;
        }

        for (int i = 0; i < lhs.size(); i++) {
            diff = itemComparator.compare(lhs.get(i), rhs.get(i));
            if (diff != 0) {
                return diff;
            }
        }

        return 0;
    }

    public static boolean containsItem(List<?> list, Object item) {
        return !isEmptyOrNull(list) && list.contains(item);
    }

    public static <T> boolean containsMatching(List<T> list, T item, Comparator<T> itemComparator) {
        return indexOfMatching(list, item, itemComparator) >= 0;
    }

    /**
     * Exceptions from the consumer are swallowed per item so one failure does not stop the rest.
     */
    public static <T> List<T> forEachSafe(List<T> list, Consumer<T> itemConsumer) {
        if (list != null && itemConsumer != null) {
            for (T item : list) {
                try {
                    itemConsumer.accept(item);
                } catch (Exception ignored) {
                }
            }
        }

        return list;
    }

    /**
     * A throwing predicate counts as rejection; a null dest is replaced only when an item is
     * actually added.
     */
    public static <T> List<T> addIf(List<T> dest, final Predicate<T> predicate, T item) {
        if (predicate != null) {
            try {
                if (!predicate.test(item)) {
                    return dest;
                }
            } catch (Exception ignored) {
                return dest;
            }
        }

        if (dest == null) {
            dest = new ArrayList<>();
        }

        dest.add(item);
        return dest;
    }

    public static <T> List<T> addIfNotNull(List<T> dest, T item) {
        return addIf(dest, ObjectUtils::isNotNull, item);
    }

    public static <T> List<T> addItem(List<T> dest, T item) {
        return addIf(dest, null, item);
    }

    public static <T> List<T> appendLongSparseValues(List<T> dest, LongSparseArray<T> src) {
        if (dest == null || src == null) {
            return dest;
        }

        for (int i = 0; i < src.size(); i++) {
            T item = src.valueAt(i);
            dest.add(item);
        }

        return dest;
    }

    public static <T> List<T> appendSparseValues(List<T> dest, SparseArray<T> src) {
        if (dest == null || src == null) {
            return dest;
        }

        for (int i = 0; i < src.size(); i++) {
            T item = src.valueAt(i);
            dest.add(item);
        }

        return dest;
    }

    public static <T> boolean equalsLists(List<T> a, List<T> b, Comparator<T> itemComparator) {
        if (a == null) {
            return b == null;
        }

        if (b == null) {
            return false;
        }

        int size = a.size();
        if (size != b.size()) {
            return false;
        }

        for (int i = 0; i < size; i++) {
            if (itemComparator != null) {
                T t1 = a.get(i);
                T t2 = b.get(i);
                int result = itemComparator.compare(t1, t2);
                if (result != 0) {
                    return false;
                }
            } else if (!ObjectUtils.objectsEqual(a.get(i), b.get(i))) {
                return false;
            }
        }

        return true;
    }

    public static <T> T findFirst(List<T> list, Predicate<T> predicate) {
        int index = indexOfFirst(list, predicate);
        return index < 0 ? null : list.get(index);
    }

    public static <T> T findMatching(List<T> list, T item, Comparator<T> itemComparator) {
        int index = indexOfMatching(list, item, itemComparator);
        return index < 0 ? null : list.get(index);
    }

    /**
     * Items whose predicate throws are left out; the empty-array result is immutable.
     */
    public static <T> List<T> filterArray(final Predicate<T> predicate, T... src) {
        if (src.length == 0) {
            return Collections.emptyList();
        }

        List<T> dest = new ArrayList<>(src.length);
        for (T item : src) {
            try {
                if (predicate == null || predicate.test(item)) {
                    dest.add(item);
                }
            } catch (Exception ignored) {
            }
        }
        return dest;
    }

    public static <T> List<T> firstN(List<T> list, int size) {
        return safeSubList(list, 0, size);
    }

    public static <T> int indexOfFirst(List<T> list, Predicate<T> predicate) {
        if (isEmptyOrNull(list) || predicate == null) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            try {
                if (predicate.test(list.get(i))) {
                    return i;
                }
            } catch (Exception ignored) {
            }
        }

        return -1;
    }

    /**
     * Without a comparator matching uses equals, and a null item is never found even if the list
     * holds null.
     */
    public static <T> int indexOfMatching(List<T> list, T item, Comparator<T> itemComparator) {
        if (itemComparator != null) {
            return indexOfFirst(list, item1 -> itemComparator.compare(item1, item) == 0);
        }

        if (isEmptyOrNull(list) || item == null) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            T first = list.get(i);
            if (item.equals(first)) {
                return i;
            }
        }

        return -1;
    }

    public static boolean isEmptyOrNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isValidIndex(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }

    public static <T> List<T> listOf(T... item) {
        return filterArray(null, item);
    }

    public static <T> List<T> fromSparseArray(SparseArray<T> src) {
        if (src == null) {
            return null;
        }

        ArrayList<T> result = new ArrayList<>(src.size());
        return appendSparseValues(result, src);
    }

    public static <T> List<T> fromLongSparseArray(LongSparseArray<T> src) {
        if (src == null) {
            return null;
        }

        ArrayList<T> result = new ArrayList<>(src.size());
        return appendLongSparseValues(result, src);
    }

    public static int[] toIntArray(List<Integer> src) {
        if (isEmptyOrNull(src)) {
            return new int[0];
        }

        int[] result = new int[src.size()];
        int index = 0;
        for (Integer i : src) {
            result[index++] = i;
        }

        return result;
    }

    public static long[] toLongArray(List<Long> src) {
        if (isEmptyOrNull(src)) {
            return new long[0];
        }

        long[] result = new long[src.size()];
        int index = 0;
        for (Long i : src) {
            result[index++] = i;
        }

        return result;
    }

    public static String toStringSafe(List<?> src) {
        return src == null ? "null" : src.toString();
    }

    public static <T> List<T> nullToEmpty(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    public static <T> List<T> nullToEmptyList(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * Indices are clamped to the list bounds, but the result is a view backed by list, and start
     * past end still throws.
     */
    public static <T> List<T> safeSubList(List<T> list, int startIndex, int endIndex) {
        if (list == null) {
            return null;
        }

        return list.subList(
                startIndex < 0 ? 0 : startIndex,
                endIndex >= list.size() ? list.size() : endIndex);
    }

    public static int sizeOf(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * When either side is empty the other list itself is returned, not a copy, so callers should
     * not mutate it assuming ownership.
     */
    public static <T> List<T> union(List<T> lhs, List<T> rhs, Comparator<T> itemComparator) {
        if (lhs == null && rhs == null) {
            return null;
        }

        if (isEmptyOrNull(lhs)) {
            return rhs;
        }

        if (isEmptyOrNull(rhs)) {
            return lhs;
        }

        List<T> dst = new ArrayList<>(lhs.size() + rhs.size());
        dst.addAll(lhs);

        if (itemComparator == null) {
            dst.addAll(rhs);
        } else {
            // With a comparator, rhs items matching any lhs item are dropped; duplicates within
            // rhs are kept.
            nextRhsItem:
            for (T rhsItem : rhs) {
                for (T dstItem : lhs) {
                    if (itemComparator.compare(dstItem, rhsItem) == 0) {
                        continue nextRhsItem;
                    }
                }
                dst.add(rhsItem);
            }
        }

        return dst;
    }

    public static <T> boolean removeElement(final List<T> list, T value) {
        return removeMatching(list, value, null);
    }

    /**
     * Removes only the first match; list must be mutable when a match exists.
     */
    public static <T> boolean removeMatching(List<T> list, final T value, Comparator<T> valueComparator) {
        int index = ListUtils.indexOfMatching(list, value, valueComparator);
        if (index < 0) {
            return false;
        }

        list.remove(index);
        return true;
    }
}
