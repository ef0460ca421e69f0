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
import com.naver.vapp.ui.globaltab.more.store.stick.StickNoticeLineNumber;

/**
 * Binding for the stick notice line row; a line number and its text are shown side by side.
 */
public abstract class ViewStickNoticeLineNumberBinding extends ViewDataBinding {

    @Bindable
    public StickNoticeLineNumber mLineNumber;

    @NonNull
    public final TextView numberText;

    public ViewStickNoticeLineNumberBinding(
            Object _bindingComponent, 
            View _root, 
            int _localFieldCount, 
            TextView noTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The layout's number TextView is exposed here; the content TextView stays private to the
        // generated subclass.
        this.numberText = noTextView;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind, or the view keeps showing
     * the old item.
     */
    public abstract void setLineNumber(@Nullable StickNoticeLineNumber item);

    @Nullable
    public StickNoticeLineNumber getLineNumber() {
        return mLineNumber;
    }

    @NonNull
    public static ViewStickNoticeLineNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStickNoticeLineNumberBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable Object component) {
        // Without a parent the inflated root gets no layout params from a container.
        return inflateInternal(inflater, R.layout.Di, null, false, component);
    }

    @NonNull
    public static ViewStickNoticeLineNumberBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewStickNoticeLineNumberBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.Di, 
            parent, attachToParent, component);
    }

    public static ViewStickNoticeLineNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewStickNoticeLineNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws if the view was not inflated from this layout, since the layout id must match.
        return (ViewStickNoticeLineNumberBinding) bind(component, view, R.layout.Di);
    }

}
