package com.naver.support.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 파라메터를 입력받아, 새로운 값을 내놓는 단순 함수.
 */
public interface Convertible<T> {
    @NonNull
    T convert(@Nullable T value);
}
