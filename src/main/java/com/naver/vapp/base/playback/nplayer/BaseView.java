package com.naver.vapp.base.playback.nplayer;

/**
 * View that receives its model each time the model changes.
 */
public interface BaseView<T> {
    void onViewUpdated(T model);
}
