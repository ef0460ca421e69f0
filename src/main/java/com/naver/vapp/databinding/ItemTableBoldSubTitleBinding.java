package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for layout J8 with a single title string variable and no exposed views.
 */
public abstract class ItemTableBoldSubTitleBinding extends ViewDataBinding {

    // variables
    @Bindable
    public String mTitle;


    public ItemTableBoldSubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // No view references are kept here; how the subtitle is applied depends on the setTitle
        // implementation.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static ItemTableBoldSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.J8, null, false, bindingComponent);
    }

    @NonNull
    public static ItemTableBoldSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ItemTableBoldSubTitleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTableBoldSubTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemTableBoldSubTitleBinding)bind(bindingComponent, view, R.layout.J8);
    }

    @NonNull
    public static ItemTableBoldSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTableBoldSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemTableBoldSubTitleBinding)inflateInternal(inflater, R.layout.J8, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the title and schedule a rebind; null is accepted.
     */
    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        // Returns the last title set, or null until one is.
        return mTitle;
    }

}
