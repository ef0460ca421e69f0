package app.autoplay;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.support.autoplay.AutoPlay;

/**
 * Accepts a view only when impl reports it as a root. Each combinator hands off to a helper in
 * AutoPlayFilters, which calls back into this filter's own and/or methods.
 */
public final class AutoPlayFilterImpl implements AutoPlay.Filter {
    public final AutoPlay.AutoPlayImpl impl;

    public AutoPlayFilterImpl(AutoPlay.AutoPlayImpl impl) {
        this.impl = impl;
    }

    /**
     * Passes a null view straight to impl.isRoot.
     */
    @Override
    public final boolean accepts(@Nullable View view) {
        return impl.isRoot(view);
    }

    /**
     * orObject combines through receiver.and, so this calls back into this filter's and().
     */
    @NonNull
    @Override
    public AutoPlay.Filter andTagValue(@NonNull Object value) {
        return AutoPlayFilters.orObject(this, value);
    }

    @NonNull
    @Override
    public AutoPlay.Filter andTagKey(int key, @NonNull Object value) {
        return AutoPlayFilters.orIndexedObject(this, key, value);
    }

    @NonNull
    @Override
    public AutoPlay.Filter andId(int id) {
        return AutoPlayFilters.andIndex(this, id);
    }

    @NonNull
    @Override
    public AutoPlay.Filter andClass(@NonNull Class<? extends View> type) {
        return AutoPlayFilters.andClass(this, type);
    }

    /**
     * Builds an AutoPlay.OrFilter directly rather than calling back into this filter.
     */
    @NonNull
    @Override
    public AutoPlay.Filter and(@NonNull AutoPlay.Filter filter) {
        return AutoPlayFilters.orFilter(this, filter);
    }

    @NonNull
    @Override
    public AutoPlay.Filter orTagValue(@NonNull Object value) {
        return AutoPlayFilters.andObject(this, value);
    }

    @NonNull
    @Override
    public AutoPlay.Filter orTagKey(int key, @NonNull Object value) {
        return AutoPlayFilters.andIndexedObject(this, key, value);
    }

    @NonNull
    @Override
    public AutoPlay.Filter orId(int id) {
        return AutoPlayFilters.orIndex(this, id);
    }

    @NonNull
    @Override
    public AutoPlay.Filter orClass(@NonNull Class<? extends View> type) {
        return AutoPlayFilters.orClass(this, type);
    }

    /**
     * Builds an AutoPlay.AndFilter directly rather than calling back into this filter.
     */
    @NonNull
    @Override
    public AutoPlay.Filter or(@NonNull AutoPlay.Filter filter) {
        return AutoPlayFilters.andFilter(this, filter);
    }

}
