package com.naver.gfpsdk;

import androidx.annotation.NonNull;

/**
 * An asynchronous task that reports through the listener given to execute.
 */
public interface Operation<T> {
    void execute(@NonNull OperationListener<T> operationListener);
    void cancel();
}
