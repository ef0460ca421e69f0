package com.naver.vapp.ui.mediaviewer.listener;

/**
 * Result callback; a caller gets either onError or onSuccess.
 */
public interface Callback<T> {

    void onError(CallError e);

    void onSuccess(T res);
}
