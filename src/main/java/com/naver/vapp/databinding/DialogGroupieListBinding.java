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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Data binding for a list dialog: title, a RecyclerView and cancel and confirm buttons, with a
 * bindable title string.
 */
public abstract class DialogGroupieListBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @Bindable
    public String title;

    /**
     * The argument order must match the implementation's constructor call, which fills each field
     * from a fixed slot.
     */
    public DialogGroupieListBinding(
            Object _bindingComponent, View _root, int _localFieldCount, TextView cancelTv, TextView
            confirmTv, RecyclerView recyclerView, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.recyclerView = recyclerView;
        this.titleView = titleTv;
    }

    /**
     * Implementations mark title dirty and request a rebind; the title view changes on the next
     * binding pass.
     */
    public abstract void setTitle(@Nullable String newValue);
    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Takes an explicit binding component; the overloads without one pass the default.
     */
    @NonNull
    @Deprecated
    public static DialogGroupieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        return ViewDataBinding.<DialogGroupieListBinding>inflateInternal(inflater, R.layout.R0, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout using the default component.
     */
    public static DialogGroupieListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogGroupieListBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogGroupieListBinding)bind(component, view, R.layout.R0);
    }

    @NonNull
    public static DialogGroupieListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGroupieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGroupieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
            component) {
        return ViewDataBinding.<DialogGroupieListBinding>inflateInternal(inflater, R.layout.R0, root, attachToRoot, component);
    }
}
