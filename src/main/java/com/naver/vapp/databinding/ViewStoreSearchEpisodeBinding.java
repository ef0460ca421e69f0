package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment;

/**
 * Base binding for a store search episode row. It exposes the views and the two bindable
 * variables, episode and fragment.
 */
public abstract class ViewStoreSearchEpisodeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivDot;
    @NonNull
    public final android.widget.ImageView ivVlivePlus;
    @NonNull
    public final android.widget.TextView tvEpisodeSubtitle;
    @NonNull
    public final android.widget.TextView tvEpisodeTitle;
    @NonNull
    public final android.widget.TextView tvSeason;
    @NonNull
    public final android.widget.TextView tvSpecialChannel;
    /**
     * Public so the subclass can write it directly. Outside code should go through setEpisode,
     * which also triggers a rebind.
     */
    @Bindable
    public StoreSearchPageBaseFragment.Episode mEpisode;
    @Bindable
    public StoreSearchPageBaseFragment mFragment;

    /**
     * The view arguments follow the order of the layout's binding slots, which the subclass maps
     * in its constructor.
     */
    public ViewStoreSearchEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivDot
        , android.widget.ImageView ivVlivePlus
        , android.widget.TextView tvEpisodeSubtitle
        , android.widget.TextView tvEpisodeTitle
        , android.widget.TextView tvSeason
        , android.widget.TextView tvSpecialChannel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDot = ivDot;
        this.ivVlivePlus = ivVlivePlus;
        this.tvEpisodeSubtitle = tvEpisodeSubtitle;
        this.tvEpisodeTitle = tvEpisodeTitle;
        this.tvSeason = tvSeason;
        this.tvSpecialChannel = tvSpecialChannel;
    }
    /**
     * Implementations must mark the binding dirty and request a rebind.
     */
    public abstract void setEpisode(@Nullable StoreSearchPageBaseFragment.Episode Episode);
    @Nullable
    public StoreSearchPageBaseFragment.Episode getEpisode() {
        return mEpisode;
    }

    public abstract void setFragment(@Nullable StoreSearchPageBaseFragment Fragment);
    @Nullable
    public StoreSearchPageBaseFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static ViewStoreSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewStoreSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller must add the returned root to a view
        // itself.
        return (ViewStoreSearchEpisodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Zi, null, false, component);
    }
    @NonNull
    public static ViewStoreSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewStoreSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewStoreSearchEpisodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Zi, root, attachToRoot, component);
    }
    public static ViewStoreSearchEpisodeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewStoreSearchEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewStoreSearchEpisodeBinding)bind(component, view, R.layout.Zi);
    }
}
