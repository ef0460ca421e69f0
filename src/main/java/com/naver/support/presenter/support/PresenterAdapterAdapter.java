package com.naver.support.presenter.support;

import androidx.annotation.NonNull;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.Presenter;
import com.naver.support.presenteradapter.PresenterAdapter;

/**
 * Class to add some utilities to {@link PresenterAdapter}.
 */
public class PresenterAdapterAdapter extends PresenterAdapter {
    public PresenterAdapterAdapter() {
        this(new Presenter[0]);
    }

    public PresenterAdapterAdapter(@NonNull final Presenter presenter) {
        super(presenter);
    }

    public PresenterAdapterAdapter(@NonNull final Presenter[] presenters) {
        super(presenters);
    }

    /**
     * Returns the first index the filter accepts, or SimpleFilter.UNSET (-1) when none does.
     */
    public final int indexOf(final SimpleFilter filter) {
        int index = 0;
        for (final int count = this.objects.size(); index < count; ++index) {
            if (filter.accept(index, count, this.objects.get(index))) {
                return index;
            }
        }
        return SimpleFilter.UNSET;
    }

    public final int indexOf(final Filter<?> filter) {
        return indexOf(new SimpleFilter.Adapter(filter));
    }

    public final int indexOf(final Class<?> objectClass) {
        return indexOf(Filter.atClass(objectClass));
    }

    /**
     * Scans from the end, and the total passed to the filter is the size before the scan.
     */
    public final int lastIndexOf(final SimpleFilter filter) {
        int index = this.objects.size() - 1;
        for (final int count = index + 1; 0 <= index; --index) {
            if (filter.accept(index, count, this.objects.get(index))) {
                return index;
            }
        }
        return SimpleFilter.UNSET;
    }

    public final int lastIndexOf(final Filter<?> filter) {
        return lastIndexOf(new SimpleFilter.Adapter(filter));
    }

    public final int lastIndexOf(final Class<?> objectClass) {
        return lastIndexOf(Filter.atClass(objectClass));
    }

    /**
     * Removes only the first match and returns whether anything was removed.
     */
    public final boolean remove(final SimpleFilter filter) {
        final int index = indexOf(filter);
        if (0 <= index) {
            remove(index);
            return true;
        }
        return false;
    }

    public final boolean remove(final Filter<?> filter) {
        return remove(new SimpleFilter.Adapter(filter));
    }

    public final boolean remove(final Class<?> objectClass) {
        return remove(Filter.atClass(objectClass));
    }

    public final boolean removeLast(final SimpleFilter filter) {
        final int index = lastIndexOf(filter);
        if (0 <= index) {
            remove(index);
            return true;
        }
        return false;
    }

    public final boolean removeLast(final Filter<?> filter) {
        return removeLast(new SimpleFilter.Adapter(filter));
    }

    public final boolean removeLast(final Class<?> objectClass) {
        return removeLast(Filter.atClass(objectClass));
    }

    public final boolean removeAll(final SimpleFilter filter) {
        int index = 0;
        int count = 0;
        // Runs exactly once per original element. The index advances only when an element stays,
        // because a removal shifts the next element into that index. For example, removing A from
        // [A, B, A] checks indices 0, 0 and 1.
        for (int size = this.objects.size(); 0 < size--; ) {
            // The total passed here is the current size, which shrinks with each removal.
            if (filter.accept(index, this.objects.size(), this.objects.get(index))) {
                remove(index);
                ++count;
            } else {
                ++index;
            }
        }
        return 0 < count;
    }

    public final boolean removeAll(final Filter<?> filter) {
        return removeAll(new SimpleFilter.Adapter(filter));
    }

    public final boolean removeAll(final Class<?> objectClass) {
        return removeAll(Filter.atClass(objectClass));
    }

    public final boolean isEmpty() {
        return size() == 0;
    }
}
