package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Typed view holder for the activity_reply_view_v2 layout; both fields are the views carrying
 * those ids and are never null.
 */
public abstract class ActivityReplyViewV2Binding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentHolder;

    @NonNull
    public final FrameLayout frontOverlay;

    protected ActivityReplyViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentHolder, FrameLayout frontOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentHolder = contentHolder;
        this.frontOverlay = frontOverlay;
    }

    @NonNull
    public static ActivityReplyViewV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, so custom binding adapters set with
        // DataBindingUtil apply here.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReplyViewV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root's layout params from the layout file are not
        // resolved against a container.
        return (ActivityReplyViewV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reply_view_v2, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityReplyViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; root may be null only when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReplyViewV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityReplyViewV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reply_view_v2, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_reply_view_v2 layout; binding a view from
     * another layout fails inside ViewDataBinding.bind.
     */
    public static ActivityReplyViewV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReplyViewV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id passed picks this binding's implementation
        // class.
        return (ActivityReplyViewV2Binding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_reply_view_v2);
    }
}
