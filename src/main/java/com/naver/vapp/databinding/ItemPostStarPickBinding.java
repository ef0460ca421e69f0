package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Data binding for R.layout.X7, which exposes only its RecyclerView list and no variables.
 */
public abstract class ItemPostStarPickBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvPostStarPick;

    /**
     * list gets the RecyclerView from bindings slot 1 of the generated subclass.
     */
    public ItemPostStarPickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvPostStarPick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPostStarPick = rvPostStarPick;
    }
    @NonNull
    public static ItemPostStarPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPostStarPickBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPostStarPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPostStarPickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.X7, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemPostStarPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPostStarPickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.X7, null, false, bindingComponent);
    }
    /**
     * The view has to be inflated from R.layout.X7 for the cast to hold.
     */
    public static ItemPostStarPickBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPostStarPickBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPostStarPickBinding)bind(bindingComponent, view, R.layout.X7);
    }
}
