package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the channel "my" tab header, with two nullable Boolean selections: post versus
 * comment, and new versus other filter.
 */
public abstract class ItemChannelMyTabBinding extends ViewDataBinding {
    @Bindable
    public Boolean mPostSelected;
    @Bindable
    public Boolean mNewSelected;

    /**
     * The constructor parameter names differ from the field names, so filterTv is stored as
     * filterLayout and postTv as postText.
     */
    public ItemChannelMyTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView commentTv
        , android.view.View divider
        , android.widget.LinearLayout filterTv
        , android.widget.TextView postTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentText = commentTv;
        this.divider = divider;
        this.filterLayout = filterTv;
        this.postText = postTv;
    }
    public abstract void setPostSelected(@Nullable Boolean PostSelected);
    @Nullable
    public Boolean getPostSelected() {
        return mPostSelected;
    }
    public abstract void setNewSelected(@Nullable Boolean NewSelected);
    @Nullable
    public Boolean getNewSelected() {
        return mNewSelected;
    }
    @NonNull
    public final android.widget.TextView commentText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.LinearLayout filterLayout;
    @NonNull
    public final android.widget.TextView postText;
    @NonNull
    public static ItemChannelMyTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChannelMyTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false inflates the layout without attaching it.
        // Layout params from a parent are therefore not applied.
        return (ItemChannelMyTabBinding)ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.w6, null, false, component);
    }
    @NonNull
    public static ItemChannelMyTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChannelMyTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChannelMyTabBinding)ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.w6,
                    root, attachToRoot, component);
    }
    public static ItemChannelMyTabBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChannelMyTabBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // This cast fails if the view was not inflated from layout w6.
        return (ItemChannelMyTabBinding)ViewDataBinding.bind(component, view, com.naver.vapp.R.layout.w6);
    }
}
