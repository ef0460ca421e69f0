package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.stick.StickLine;

/**
 * Base binding for layout R.layout.Ai, holding a StickLine variable.
 */
public abstract class ViewStickLineBinding extends ViewDataBinding {

    @Bindable
    public StickLine mLine;

    public ViewStickLineBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

    @NonNull
    @Deprecated
    public static ViewStickLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated view is not attached to any parent; the caller must add it.
        return (ViewStickLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Ai, null, false, component);
    }

    @Deprecated
    public static ViewStickLineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.Ai.
        return (ViewStickLineBinding) bind(component, view, R.layout.Ai);
    }

    @NonNull
    public static ViewStickLineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStickLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so registered binding adapters are used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStickLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewStickLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Ai, root, attachToRoot, component);
    }

    @Nullable
    public StickLine getLine() {
        return this.mLine;
    }

    public static ViewStickLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the line; nothing in this layout is driven from it.
     */
    public abstract void setLine(@Nullable StickLine stickLine);
}
