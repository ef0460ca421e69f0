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
import com.naver.vapp.ui.globaltab.more.store.stick.StickNoticeLineLink;

/**
 * Base binding for layout R.layout.Ci, exposing the link text and a StickNoticeLineLink variable.
 */
public abstract class ViewStickNoticeLineLinkBinding extends ViewDataBinding {

    @NonNull
    public final TextView linkTextView;
    @Bindable
    public StickNoticeLineLink mLink;

    public ViewStickNoticeLineLinkBinding(Object _bindingComponent, View _root, int localFieldCount, TextView linkTextView) {
        super(_bindingComponent, _root, localFieldCount);
        // Set once from the view array slot 2 in the subclass constructor.
        this.linkTextView = linkTextView;
    }

    @NonNull
    @Deprecated
    public static ViewStickNoticeLineLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and left unattached.
        return (ViewStickNoticeLineLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Ci, null, false, component);
    }

    @Deprecated
    public static ViewStickNoticeLineLinkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.Ci.
        return (ViewStickNoticeLineLinkBinding) bind(component, view, R.layout.Ci);
    }

    @NonNull
    public static ViewStickNoticeLineLinkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStickNoticeLineLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so registered binding adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStickNoticeLineLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewStickNoticeLineLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Ci, root, attachToRoot, component);
    }

    @Nullable
    public StickNoticeLineLink getLink() {
        return this.mLink;
    }

    public static ViewStickNoticeLineLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the link and schedule a rebind of its text.
     */
    public abstract void setLink(@Nullable StickNoticeLineLink stickNoticeLineLink);
}
