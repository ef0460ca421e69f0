package com.naver.support.util;

import android.util.LongSparseArray;
import android.util.SparseArray;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Null-tolerant list helpers; most treat a null list as empty, and callback exceptions are
 * swallowed silently.
 */
public final class ListUtils
{
    private ListUtils()
    {
    }

    public static boolean isValidIndex(List<?> list, int index)
    {
        return list != null && index >= 0 && index < list.size();
    }

    public static boolean isEmpty(List<?> list)
    {
        return list == null || list.isEmpty();
    }

    public static <T> List<T> concat(List<T> list1, List<T> list2)
    {
        return concatDistinct(list1, list2, null);
    }

    public static <T> boolean remove(List<T> list, T object)
    {
        return removeBy(list, object, null);
    }

    public static int size(List<?> list)
    {
        return list == null ? 0 : list.size();
    }

    public static int[] toIntArray(List<Integer> list)
    {
        if (isEmpty(list)) {
            return new int[0];
        } else {
            int[] array = new int[list.size()];
            int i = 0;
            for (Integer item : list) {
                array[i++] = item;
            }
            return array;
        }
    }

    public static String toStringSafe(List<?> list)
    {
        return list == null ? "null" : list.toString();
    }

    public static <T> List<T> copy(List<T> list)
    {
        return map(list, null);
    }

    /**
     * A predicate that throws counts as no match for that element, and the scan continues.
     */
    public static <T> int indexOfMatch(List<T> list, Predicate<T> predicate)
    {
        if (isEmpty(list) || predicate == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            try {
                if (predicate.test(list.get(i)))
                    return i;
            } catch (Exception ignored) {
            }
        }
        return -1;
    }

    /**
     * Returns one of the inputs itself, not a copy, when the other is null or empty, so callers
     * may then change a caller's list.
     */
    public static <T> List<T> concatDistinct(List<T> list1, List<T> list2, Comparator<T> comparator)
    {
        if (list1 == null && list2 == null) {
            return null;
        } else if (isEmpty(list1)) {
            return list2;
        } else if (isEmpty(list2)) {
            return list1;
        } else {
            List<T> mergedList = new ArrayList<>(list1.size() + list2.size());
            mergedList.addAll(list1);
            if (comparator == null) {
                mergedList.addAll(list2);
            } else {
                // Only list2 items are checked against list1; duplicates inside list2 itself are
                // all kept.
                for (T item2 : list2) {
                    boolean match = false;
                    for (T item1 : list1) {
                        if (comparator.compare(item1, item2) == 0) {
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        mergedList.add(item2);
                    }
                }
            }
            return mergedList;
        }
    }

    public static <T> boolean removeBy(List<T> list, T object, Comparator<T> comparator)
    {
        int index = indexOfBy(list, object, comparator);
        if (index < 0) {
            return false;
        }
        list.remove(index);
        return true;
    }

    /**
     * Items whose function throws are dropped, so the result can be shorter than the input.
     */
    public static <T> List<T> map(List<T> list, Function<T, T> function)
    {
        if (list == null) {
            return null;
        } else if (function == null) {
            return new ArrayList<>(list);
        } else {
            List<T> newList = new ArrayList<>(list.size());
            for (T item : list) {
                try {
                    T newItem = function.apply(item);
                    newList.add(newItem);
                } catch (Exception ignored) {
                }
            }
            return newList;
        }
    }

    /**
     * Raw empty list; it is immutable, so adding to the result throws when the input was null.
     */
    public static <T> List<T> emptyIfNullRaw(List<T> list)
    {
        //noinspection unchecked
        return list == null ? Collections.EMPTY_LIST : list;
    }

    public static <T> T find(List<T> list, T object, Comparator<T> comparator)
    {
        int index = indexOfBy(list, object, comparator);
        return index < 0 ? null : list.get(index);
    }

    public static <T> List<T> forEach(List<T> list, Consumer<T> consumer)
    {
        if (list != null && consumer != null) {
            for (T item : list) {
                try {
                    consumer.accept(item);
                } catch (Exception ignored) {
                }
            }
        }
        return list;
    }

    public static <T> List<T> head(List<T> list, int length)
    {
        return subListSafe(list, 0, length);
    }

    public static <T> boolean equalsBy(List<T> list1, List<T> list2, Comparator<T> comparator)
    {
        if (list1 == null) {
            return list2 == null;
        } else if (list2 == null) {
            return false;
        }
        int size = list1.size();
        if (size != list2.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (comparator != null) {
                if (comparator.compare(list1.get(i), list2.get(i)) != 0) {
                    return false;
                }
            } else if (!ObjectUtils.equal(list1.get(i), list2.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static <T> boolean containsBy(List<T> list, T object, Comparator<T> comparator)
    {
        return indexOfBy(list, object, comparator) >= 0;
    }

    public static <T> T findFirst(List<T> list, Predicate<T> predicate)
    {
        int index = indexOfMatch(list, predicate);
        return index < 0 ? null : list.get(index);
    }

    public static boolean contains(List<?> list, Object object)
    {
        return !isEmpty(list) && list.contains(object);
    }

    /**
     * Adds only non-null objects; equal items are still added again.
     */
    public static <T> List<T> addUnique(List<T> list, T object)
    {
        return addIf(list, ObjectUtils::isNotNull, object);
    }

    /**
     * Without a comparator the object's equals is used and a null object is never found; with one,
     * null is passed to the comparator.
     */
    public static <T> int indexOfBy(List<T> list, T object, Comparator<T> comparator)
    {
        if (comparator != null) {
            return indexOfMatch(list, x -> comparator.compare(x, object) == 0);
        }
        if (isEmpty(list) || object == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (object.equals(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public static <T> List<T> toList(SparseArray<T> sparseArray)
    {
        if (sparseArray == null) {
            return null;
        }
        List<T> result = new ArrayList<>(sparseArray.size());
        return ListUtils.addAllValues(result, sparseArray);
    }

    public static <T> List<T> addAllUnique(List<T> list, List<T> list2)
    {
        return addAllIf(list, ObjectUtils::isNotNull, list2);
    }

    public static <T> List<T> toList(LongSparseArray<T> sparseArray)
    {
        if (sparseArray == null) {
            return null;
        }
        List<T> result = new ArrayList<>(sparseArray.size());
        return ListUtils.addAllValues(result, sparseArray);
    }

    public static <T> List<T> addAllValues(List<T> list, SparseArray<T> sparseArray)
    {
        if (list != null && sparseArray != null) {
            for (int i = 0; i < sparseArray.size(); i++) {
                T elem = sparseArray.valueAt(i);
                list.add(elem);
            }
        }
        return list;
    }

    public static <T> List<T> emptyIfNull(List<T> list)
    {
        return list == null ? Collections.emptyList() : list;
    }

    public static <T> List<T> addAllValues(List<T> list, LongSparseArray<T> sparseArray)
    {
        if (list != null && sparseArray != null) {
            for (int i = 0; i < sparseArray.size(); i++) {
                T elem = sparseArray.valueAt(i);
                list.add(elem);
            }
        }
        return list;
    }

    /**
     * Same contract as Arrays.binarySearch: index if found, else ~insertionPoint, e.g. keys {2, 5}
     * searching 4 gives ~1 = -2. Keys stay sorted in LongSparseArray.
     */
    public static int binarySearch(LongSparseArray<?> array, long value)
    {
        int lo = 0;
        int hi = array.size() - 1;
        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = array.keyAt(mid);
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    /**
     * Clamps only start below 0 and end beyond size; start past end or past size still throws. The
     * result is a view into the list.
     */
    public static <T> List<T> subListSafe(List<T> list, int startIndex, int endIndex)
    {
        if (list == null) {
            return null;
        }
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (endIndex >= list.size()) {
            endIndex = list.size();
        }
        return list.subList(startIndex, endIndex);
    }

    /**
     * Null sorts after any list, and shorter lists come first; without a comparator equal sizes
     * compare as 0.
     */
    public static <T> int compare(List<T> list1, List<T> list2, Comparator<T> comparator)
    {
        if (list1 == list2) {
            return 0;
        } else if (list1 == null) {
            return 1;
        } else if (list2 == null) {
            return -1;
        }
        int compare = list1.size() - list2.size();
        if (compare != 0) {
            return compare;
        } else if (comparator == null) {
            return 0;
        }
        for (int i = 0; i < list1.size(); i++) {
            int result = comparator.compare(list1.get(i), list2.get(i));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public static <T> List<T> add(List<T> list, T object)
    {
        return addIf(list, null, object);
    }

    /**
     * A throwing predicate counts as rejection; a null list is replaced by a new ArrayList, so
     * callers must use the returned list.
     */
    public static <T> List<T> addIf(List<T> list, Predicate<T> predicate, T object)
    {
        if (predicate != null) {
            try {
                if (!predicate.test(object)) {
                    return list;
                }
            } catch (Exception e) {
                return list;
            }
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(object);
        return list;
    }

    public static <T> List<T> addAll(List<T> list, List<T> list2)
    {
        return addAllIf(list, null, list2);
    }

    public static <T> List<T> addAllIf(List<T> list, Predicate<T> predicate, List<T> list2)
    {
        if (ListUtils.isEmpty(list2)) {
            return list;
        }
        for (T object : list2) {
            list = ListUtils.addIf(list, predicate, object);
        }
        return list;
    }

    public static <T> List<T> listOf(T... items)
    {
        return listOfIf(null, items);
    }

    /**
     * The empty-input result is immutable, while any other result is a new ArrayList.
     */
    public static <T> List<T> listOfIf(Predicate<T> predicate, T... items)
    {
        if (items.length == 0) {
            return Collections.emptyList();
        }
        List<T> list = new ArrayList<>(items.length);
        for (T item : items) {
            try {
                if (predicate == null || predicate.test(item)) {
                    list.add(item);
                }
            } catch (Exception ignored) {
            }
        }
        return list;
    }
}
