package com.naver.vapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout view_moment_playlist_empty: a moment playlist with no moments, a list row bound by BindingPresenter (the item and its extra through their setters).
 */
public abstract class ViewMomentPlaylistEmptyBinding extends ViewDataBinding {

    protected ViewMomentPlaylistEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
