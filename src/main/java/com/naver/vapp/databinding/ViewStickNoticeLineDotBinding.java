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
import com.naver.vapp.ui.globaltab.more.store.stick.StickNoticeLineDot;

/**
 * Base binding for layout R.layout.Bi, exposing the dot view and a StickNoticeLineDot variable.
 */
public abstract class ViewStickNoticeLineDotBinding extends ViewDataBinding {

    @NonNull
    public final View dotTextView;
    @Bindable
    public StickNoticeLineDot mDot;

    public ViewStickNoticeLineDotBinding(Object _bindingComponent, View _root, int localFieldCount, View dotTextView) {
        super(_bindingComponent, _root, localFieldCount);
        // Set once from the view array in the subclass constructor and never reassigned.
        this.dotTextView = dotTextView;
    }

    @NonNull
    @Deprecated
    public static ViewStickNoticeLineDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and left unattached.
        return (ViewStickNoticeLineDotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Bi, null, false, component);
    }

    @Deprecated
    public static ViewStickNoticeLineDotBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.Bi.
        return (ViewStickNoticeLineDotBinding) bind(component, view, R.layout.Bi);
    }

    @NonNull
    public static ViewStickNoticeLineDotBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component so app binding adapters are still applied.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStickNoticeLineDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStickNoticeLineDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewStickNoticeLineDotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Bi, root, attachToRoot, component);
    }

    @Nullable
    public StickNoticeLineDot getDot() {
        return this.mDot;
    }

    public static ViewStickNoticeLineDotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the dot and schedule a rebind of its content text.
     */
    public abstract void setDot(@Nullable StickNoticeLineDot stickNoticeLineDot);
}
