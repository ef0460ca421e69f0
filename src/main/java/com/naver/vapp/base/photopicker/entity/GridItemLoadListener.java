package com.naver.vapp.base.photopicker.entity;

/**
 * Callback told the uri of a grid item once it has loaded.
 */
public interface GridItemLoadListener {
    void onLoaded(String loadedUri);
}
