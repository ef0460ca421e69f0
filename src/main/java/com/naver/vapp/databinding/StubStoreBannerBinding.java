package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RatioRecyclerView;
import com.naver.vapp.ui.globaltab.more.store.customview.StorePagesView;

/**
 * Binding for the stub_store_banner layout: a pager recycler, its page indicator and a blocking
 * view.
 */
public abstract class StubStoreBannerBinding extends ViewDataBinding {

    @NonNull
    public final View blockView;
    @NonNull
    public final StorePagesView pagesView;
    @NonNull
    public final RatioRecyclerView recyclerView;

    /**
     * Parameter order differs from field order; the subclass passes views in this order, not by
     * name.
     */
    public StubStoreBannerBinding(
        Object object,
        View view,
        int localFieldCount,
        StorePagesView storePagesView,
        RatioRecyclerView ratioRecyclerView,
        View blockView) {
        super(object, view, localFieldCount);
        this.pagesView = storePagesView;
        this.recyclerView = ratioRecyclerView;
        this.blockView = blockView;
    }

    @NonNull
    public static StubStoreBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return StubStoreBannerBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubStoreBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // Inflates detached, without a parent, so the root gets no parent layout params.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_store_banner, null, false, object);
    }

    @NonNull
    public static StubStoreBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return StubStoreBannerBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubStoreBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        // attachToRoot true needs a non-null viewGroup to attach to.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_store_banner, viewGroup, attachToRoot, object);
    }

    public static StubStoreBannerBinding bind(@NonNull View view) {
        return StubStoreBannerBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubStoreBannerBinding bind(@NonNull View view, @Nullable Object object) {
        // The view must come from stub_store_banner, or the layout id check fails.
        return (StubStoreBannerBinding)ViewDataBinding.bind(object, view, R.layout.stub_store_banner);
    }
}
