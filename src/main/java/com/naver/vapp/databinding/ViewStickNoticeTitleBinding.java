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
import com.naver.vapp.ui.globaltab.more.store.stick.StickNoticeTitle;

/**
 * Binding for the stick notice title row; the generated code binds no views.
 */
public abstract class ViewStickNoticeTitleBinding extends ViewDataBinding {

    @Bindable
    public StickNoticeTitle mTitle;


    public ViewStickNoticeTitleBinding(
            Object _bindingComponent, 
            View _root, 
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Only stores the value; no view reads it.
     */
    public abstract void setTitle(@Nullable StickNoticeTitle item);

    @Nullable
    public StickNoticeTitle getTitle() {
        return mTitle;
    }

    @NonNull
    public static ViewStickNoticeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStickNoticeTitleBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable Object component) {
        // Inflating without a parent; the caller attaches the root itself.
        return inflateInternal(inflater, R.layout.Ei, null, false, component);
    }

    @NonNull
    public static ViewStickNoticeTitleBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewStickNoticeTitleBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.Ei, 
            parent, attachToParent, component);
    }

    public static ViewStickNoticeTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewStickNoticeTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, or the binding lookup fails.
        return (ViewStickNoticeTitleBinding) bind(component, view, R.layout.Ei);
    }

}
