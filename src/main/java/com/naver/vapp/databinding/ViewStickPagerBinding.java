package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RatioRecyclerView;
import com.naver.vapp.base.widget.RatioRelativeLayout;
import com.naver.vapp.ui.globaltab.more.store.stick.StickPagerUkeBinder;

/**
 * Binding for the stick pager block: a preview list inside a ratio-sized container, with page and
 * total counters.
 */
public abstract class ViewStickPagerBinding extends ViewDataBinding {

    @Bindable
    public StickPagerUkeBinder mViewModel;

    @NonNull
    public final TextView pageText;
    @NonNull
    public final RatioRelativeLayout previewLayout;
    @NonNull
    public final RatioRecyclerView previewRecyclerView;
    @NonNull
    public final TextView totalText;

    /**
     * The order of view arguments is fixed by the generated subclass; swapping them assigns the
     * wrong views.
     */
    public ViewStickPagerBinding(
            Object _bindingComponent, 
            View _root, 
            int _localFieldCount, 
            TextView pageTextView, 
            RatioRelativeLayout previewLayout, 
            RatioRecyclerView previewRecyclerView, 
            TextView totalTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageText = pageTextView;
        this.previewLayout = previewLayout;
        this.previewRecyclerView = previewRecyclerView;
        this.totalText = totalTextView;
    }

    public abstract void setViewModel(@Nullable StickPagerUkeBinder item);

    @Nullable
    public StickPagerUkeBinder getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewStickPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStickPagerBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable Object component) {
        // Not attached to any container; the caller adds the root.
        return inflateInternal(inflater, R.layout.Fi, null, false, component);
    }

    @NonNull
    public static ViewStickPagerBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewStickPagerBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.Fi, 
            parent, attachToParent, component);
    }

    public static ViewStickPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewStickPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, or the binding lookup fails.
        return (ViewStickPagerBinding) bind(component, view, R.layout.Fi);
    }

}
