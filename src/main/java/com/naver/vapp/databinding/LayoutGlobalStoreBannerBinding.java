package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the global store banner: a banner RecyclerView with a current/total page counter
 * grouped so it can be shown or hidden together.
 */
public abstract class LayoutGlobalStoreBannerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bannerGlobalStore;
    @NonNull
    public final TextView globalStoreBannerCountSlash;
    @NonNull
    public final TextView globalStoreBannerCurrentPage;
    @NonNull
    public final TextView globalStoreBannerTotalPage;
    /**
     * Toggling this Group's visibility affects all views it references, overriding their
     * individual visibility.
     */
    @NonNull
    public final Group groupBannerCount;

    public LayoutGlobalStoreBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView bannerGlobalStore, TextView globalStoreBannerCountSlash, TextView globalStoreBannerCurrentPage, TextView globalStoreBannerTotalPage, Group groupBannerCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerGlobalStore = bannerGlobalStore;
        this.globalStoreBannerCountSlash = globalStoreBannerCountSlash;
        this.globalStoreBannerCurrentPage = globalStoreBannerCurrentPage;
        this.globalStoreBannerTotalPage = globalStoreBannerTotalPage;
        this.groupBannerCount = groupBannerCount;
    }

    @Deprecated
    @NonNull
    public static LayoutGlobalStoreBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent; layout params take effect only after the caller attaches the
        // view.
        return (LayoutGlobalStoreBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.E9, null, false, obj);
    }

    @NonNull
    public static LayoutGlobalStoreBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGlobalStoreBannerBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must already be inflated from this layout.
        return (LayoutGlobalStoreBannerBinding) bind(obj, view, R.layout.E9);
    }

    public static LayoutGlobalStoreBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutGlobalStoreBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With the attach flag true the view is added to the parent immediately, so the parent
        // must then be given.
        return (LayoutGlobalStoreBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.E9, viewGroup, z, obj);
    }

    @NonNull
    public static LayoutGlobalStoreBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Preferred entry point for adapters, which normally pass false and let the RecyclerView
        // attach the view.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
