package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.PagesView;
import com.naver.vapp.base.widget.RatioRecyclerView;

public abstract class StubHomeBannerBinding extends ViewDataBinding {

    @NonNull
    public static StubHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set through DataBindingUtil; it may be null if none was
        // registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StubHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates layout Bc and casts the result; the cast only holds when that layout is backed
        // by this binding class.
        return (StubHomeBannerBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.Bc, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static StubHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with no parent and no attachment, so layout params from a
        // parent are not applied.
        return (StubHomeBannerBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.Bc, null, false, bindingComponent);
    }

    public static StubHomeBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubHomeBannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the view must come from layout Bc or the cast fails.
        return (StubHomeBannerBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.Bc);
    }

    public StubHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PagesView pagesView
        , RatioRecyclerView recyclerView
    ) {
        // Fields are assigned after super, so they are unset while the base constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.pagesView = pagesView;
        this.ratioRecyclerView = recyclerView;
    }
    @NonNull
    public final PagesView pagesView;
    @NonNull
    public final RatioRecyclerView ratioRecyclerView;
}
