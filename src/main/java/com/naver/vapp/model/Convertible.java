package com.naver.vapp.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The implementer fills the given target, or a new one when null, and never returns null.
 */
public interface Convertible<T> {
    @NonNull
    T convert(@Nullable T model);
}
