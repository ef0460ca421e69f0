package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for layout R.layout.e6; exposes the Space and TextView the layout declares, and has no
 * bindable variables.
 */
public abstract class ItemBottomSheetBoardTitleBinding extends ViewDataBinding {
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final TextView tvBottomBoardTitle;

    /**
     * The views are handed in already located, so this constructor does no lookup of its own.
     */
    public ItemBottomSheetBoardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, Space spaceTop2, TextView tvBottomBoardTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spaceTop = spaceTop2;
        this.tvBottomBoardTitle = tvBottomBoardTitle2;
    }

    @NonNull
    public static ItemBottomSheetBoardTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomSheetBoardTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false means the inflated root gets no parent layout params
        // until a caller adds it somewhere.
        return (ItemBottomSheetBoardTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.e6, null, false, component);
    }

    @NonNull
    public static ItemBottomSheetBoardTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomSheetBoardTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot has nothing to attach to, so the view comes back
        // detached.
        return (ItemBottomSheetBoardTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.e6, root, attachToRoot, component);
    }

    public static ItemBottomSheetBoardTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBottomSheetBoardTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.e6 layout; binding a view from another layout
        // fails.
        return (ItemBottomSheetBoardTitleBinding) ViewDataBinding.bind(component, view, R.layout.e6);
    }
}
