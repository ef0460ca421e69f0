package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the R.layout.o3 layout. Each field holds one view of that layout and is assigned
 * once in the constructor.
 */
public abstract class FragmentMyLightStickBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout accountErrorFragment;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView currentPosition;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout title;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView totalCount;

    /**
     * Parameter order must match the Impl casts by slot index. Three parameters share the TextView
     * type and two share LinearLayout, so a reorder would compile but bind the wrong views.
     */
    public FragmentMyLightStickBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout accountErrorFragment, ImageView backIcon, LinearLayout containerLayout, TextView currentPosition, LinearLayout indicatorLayout, FrameLayout loadingView, RecyclerView recyclerView, FrameLayout title, TextView titleTextView, TextView totalCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountErrorFragment = accountErrorFragment;
        this.backIcon = backIcon;
        this.containerLayout = containerLayout;
        this.currentPosition = currentPosition;
        this.indicatorLayout = indicatorLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleTextView = titleTextView;
        this.totalCount = totalCount;
    }

    @NonNull
    public static FragmentMyLightStickBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyLightStickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyLightStickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate and bind paths must use the same layout id, R.layout.o3.
        return (FragmentMyLightStickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.o3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMyLightStickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return (FragmentMyLightStickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.o3, null, false, component);
    }

    public static FragmentMyLightStickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyLightStickBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an R.layout.o3 layout for the cast to succeed.
        return (FragmentMyLightStickBinding) ViewDataBinding.bind(component, view, R.layout.o3);
    }
}
