package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener;
import tv.vlive.ui.viewmodel.StickViewModel;

/**
 * Binding for the stick list item layout; holds the click listener and binder variables and the
 * thumbnail view, and leaves the actual view updates to the Impl subclass.
 */
public abstract class ViewStickListBinding extends ViewDataBinding {

    @Bindable
    public OnStoreItemClickListener mClickListener;
    @Bindable
    public StickViewModel mBinder;

    @NonNull
    public final ImageView thumbnail;

    /**
     * The thumbnail is passed in already resolved from the inflated layout, so it is non-null for
     * the binding's whole life.
     */
    public ViewStickListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }

    /**
     * Implementations must store the listener and schedule a rebind; the listener is only read
     * when the item is clicked.
     */
    public abstract void setClickListener(@Nullable OnStoreItemClickListener clickListener);

    public abstract void setBinder(@Nullable StickViewModel binder);

    /**
     * Binds an already inflated view; the view must come from R.layout.view_stick_list or the bind call cannot
     * produce this type.
     */
    public static ViewStickListBinding bind(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStickListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public OnStoreItemClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * Inflates without a parent, so root layout params from the XML are not applied until the view
     * is added somewhere.
     */
    @Deprecated
    @NonNull
    public static ViewStickListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null root and false means the returned root is detached and the caller must add
        // it to a parent.
        return inflateInternal(inflater, R.layout.view_stick_list, null, false, component);
    }

    @NonNull
    public static ViewStickListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public StickViewModel getBinder() {
        return mBinder;
    }

    @Deprecated
    @NonNull
    public static ViewStickListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal returns a generic binding; it holds only
        // while R.layout.view_stick_list maps to this class.
        return (ViewStickListBinding) inflateInternal(inflater, R.layout.view_stick_list, root, attachToRoot, component);
    }

    @Deprecated
    public static com.naver.vapp.databinding.ViewStickListBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ViewStickListBinding) bind(component, view, R.layout.view_stick_list);
    }

}
