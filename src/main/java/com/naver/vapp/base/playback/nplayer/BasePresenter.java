package com.naver.vapp.base.playback.nplayer;

/**
 * Presenter started by its view.
 */
public interface BasePresenter {
    void start();
}
