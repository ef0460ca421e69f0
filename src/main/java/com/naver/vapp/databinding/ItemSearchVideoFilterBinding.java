package com.naver.vapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the search video filter header, holding the sort label and the video count.
 */
public abstract class ItemSearchVideoFilterBinding extends ViewDataBinding {

    @Nullable
    public String getSortType() {
        return sortType;
    }
    /**
     * Abstract so the implementation can flag dirty bit 0x1 and rebind.
     */
    public abstract void setSortType(@Nullable String sortType);

    @Nullable
    public Long getVideoCount() {
        return videoCount;
    }
    /**
     * Boxed Long, so a null count reaches the adapter instead of failing at unboxing here.
     */
    public abstract void setVideoCount(@Nullable Long videoCount);
    /**
     * Arguments map to bindings[2] and bindings[3] in the implementation, in this order.
     */
    public ItemSearchVideoFilterBinding(java.lang.Object component, android.view.View root, int localFieldCount
        , android.widget.TextView sortTv
        , android.widget.TextView totalCountTitleTv
        ) {
        super(component, root, localFieldCount);
        this.sortTv = sortTv;
        this.totalCountTitleTv = totalCountTitleTv;
    }

    @androidx.databinding.Bindable
    public String sortType;
    @androidx.databinding.Bindable
    public Long videoCount;

        @NonNull
        public final android.widget.TextView sortTv;
        @NonNull
        public final android.widget.TextView totalCountTitleTv;

    // Inflates and bindings
    @Deprecated
    @NonNull
    public static ItemSearchVideoFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // All inflate overloads resolve to layout x8.
        return (ItemSearchVideoFilterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.x8, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemSearchVideoFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemSearchVideoFilterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.x8, null, false, component);
    }
    public static ItemSearchVideoFilterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchVideoFilterBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Fails at the cast if the view was not inflated from layout x8.
        return (ItemSearchVideoFilterBinding)bind(component, view, com.naver.vapp.R.layout.x8);
    }
    @NonNull
    public static ItemSearchVideoFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchVideoFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
