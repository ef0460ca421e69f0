package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Generated binding for a layout with a DotsView indicator and a RecyclerView and no variables.
 */
public abstract class ViewMyFanshipInfoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.naver.vapp.base.widget.DotsView indicatorLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.view.View tabRow;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public ViewMyFanshipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.naver.vapp.base.widget.DotsView indicatorLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    , android.view.View tabRow, com.google.android.material.tabs.TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabRow = tabRow;
        this.tabLayout = tabLayout;
        // Views are final and set once at construction; the subclass passes them after mapping the
        // layout.
        this.indicatorLayout = indicatorLayout;
      this.recyclerView = recyclerView;
    }

    @NonNull
    public static ViewMyFanshipInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyFanshipInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMyFanshipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent; the deprecated overloads take an untyped binding component
        // passed straight on.
        return (ViewMyFanshipInfoBinding)inflateInternal(inflater, R.layout.Mg, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewMyFanshipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewMyFanshipInfoBinding) inflateInternal(inflater, R.layout.Mg, root, attachToRoot, bindingComponent);
    }

    public static ViewMyFanshipInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMyFanshipInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for views inflated from this layout id, which bind checks.
        return (ViewMyFanshipInfoBinding)bind(bindingComponent, view, R.layout.Mg);
    }
}
