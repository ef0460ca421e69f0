package com.peldatia.vfan.base.mvp;

/**
 * Presenter side of a view/presenter pair, started by its view once the view is ready.
 */
public interface BasePresenter {
    void start();
}
