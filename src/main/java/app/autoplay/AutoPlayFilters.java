package app.autoplay;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.support.autoplay.AutoPlay;

/**
 * The helpers whose names start with "and" combine through receiver.or, and those starting with
 * "or" combine through receiver.and. The exceptions are andFilter and orFilter, which build
 * AndFilter and OrFilter directly. The result therefore depends on how the receiver implements
 * and() and or().
 */
public final class AutoPlayFilters {
    @NonNull
    public static AutoPlay.Filter andIndex(
            @NonNull AutoPlay.Filter receiver,
            int id) {
        return receiver.or(AutoPlay.filterById(id));
    }

    @NonNull
    public static AutoPlay.Filter andObject(
            @NonNull AutoPlay.Filter receiver,
            @NonNull Object tag) {
        return receiver.or(AutoPlay.filterByTag(tag));
    }

    @NonNull
    public static AutoPlay.Filter andIndexedObject(
            @NonNull AutoPlay.Filter receiver,
            int key,
            @NonNull Object value) {
        return receiver.or(AutoPlay.filterByTagKey(key, value));
    }

    @NonNull
    public static AutoPlay.Filter andClass(
            @NonNull AutoPlay.Filter receiver,
            @NonNull Class<? extends View> type) {
        return receiver.or(AutoPlay.filterByClass(type));
    }

    /**
     * Wraps both filters without calling the receiver, so there is no recursion back into it.
     */
    @NonNull
    public static AutoPlay.Filter andFilter(
            @NonNull AutoPlay.Filter receiver,
            @NonNull AutoPlay.Filter other) {
        return new AutoPlay.AndFilter(receiver, other);
    }

    @NonNull
    public static AutoPlay.Filter orIndex(
            @NonNull AutoPlay.Filter receiver,
            int id) {
        return receiver.and(AutoPlay.filterById(id));
    }

    @NonNull
    public static AutoPlay.Filter orObject(@NonNull AutoPlay.Filter receiver, @NonNull Object tag) {
        return receiver.and(AutoPlay.filterByTag(tag));
    }

    @NonNull
    public static AutoPlay.Filter orIndexedObject(
            @NonNull AutoPlay.Filter receiver,
            int key,
            @NonNull Object value) {
        return receiver.and(AutoPlay.filterByTagKey(key, value));
    }

    /**
     * Wraps both filters without calling the receiver, so there is no recursion back into it.
     */
    @NonNull
    public static AutoPlay.Filter orFilter(
            @NonNull AutoPlay.Filter receiver,
            @NonNull AutoPlay.Filter other) {
        return new AutoPlay.OrFilter(receiver, other);
    }

    @NonNull
    public static AutoPlay.Filter orClass(
            @NonNull AutoPlay.Filter receiver,
            @NonNull Class<? extends View> type) {
        return receiver.and(AutoPlay.filterByClass(type));
    }
}
