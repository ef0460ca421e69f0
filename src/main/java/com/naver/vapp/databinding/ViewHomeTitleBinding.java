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

/**
 * Typed handle for view_home_title: exposes the title TextView and the bindable title string that
 * the generated subclass pushes into it.
 */
public abstract class ViewHomeTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @Bindable
    protected String mTitle;

    protected ViewHomeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    /**
     * Subclasses store the value, mark it dirty and schedule a rebind; the setter has no other way
     * to reach the view.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ViewHomeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHomeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeTitleBinding>inflateInternal(inflater, R.layout.view_home_title, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHomeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root has no layout params from
        // a container.
        return ViewDataBinding.<ViewHomeTitleBinding>inflateInternal(inflater, R.layout.view_home_title, null, false, component);
    }
    /**
     * Binds an already-inflated view_home_title tree; the cast relies on the view having come from
     * that layout.
     */
    public static ViewHomeTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHomeTitleBinding) bind(component, view, R.layout.view_home_title);
    }
}
