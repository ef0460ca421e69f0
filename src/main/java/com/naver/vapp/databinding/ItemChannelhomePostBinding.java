package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostViewModel;

/**
 * Binding for R.layout.P6; it wraps an included ItemBoardPostNormalBinding and forwards the view
 * model to it.
 */
public abstract class ItemChannelhomePostBinding extends ViewDataBinding {
    @Bindable
    public BoardPostViewModel mViewModel;
    @NonNull
    public final ItemBoardPostNormalBinding postLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    public abstract void setViewModel(@Nullable BoardPostViewModel boardPostViewModel);

    public ItemChannelhomePostBinding(Object bindingComponent, View view, int localFieldCount, ItemBoardPostNormalBinding postLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.postLayout = postLayout;
        this.rootLayout = rootLayout;
    }

    @Nullable
    public BoardPostViewModel getViewModel() {
        // Returns null until a view model is set.
        return this.mViewModel;
    }

    @Deprecated
    @NonNull
    public static ItemChannelhomePostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates without a parent and leaves the view unattached.
        return (ItemChannelhomePostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.P6, null, false, component);
    }

    public static ItemChannelhomePostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannelhomePostBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from R.layout.P6.
        return (ItemChannelhomePostBinding) ViewDataBinding.bind(component, view, R.layout.P6);
    }

    @NonNull
    public static ItemChannelhomePostBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelhomePostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChannelhomePostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // The view is added to viewGroup only when attachToRoot is true and viewGroup is not null.
        return (ItemChannelhomePostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.P6, viewGroup, attachToRoot, component);
    }
}
