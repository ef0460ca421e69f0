package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StubSearchChannellistBinding extends ViewDataBinding {

    @NonNull
    public static StubSearchChannellistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StubSearchChannellistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubSearchChannellistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates layout Ec; the cast requires that layout to be generated as this binding class.
        return (StubSearchChannellistBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.Ec, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static StubSearchChannellistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so sizing from a parent is not applied.
        return (StubSearchChannellistBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.Ec, null, false, bindingComponent);
    }

    public static StubSearchChannellistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubSearchChannellistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view; it must come from layout Ec.
        return (StubSearchChannellistBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.Ec);
    }

    public StubSearchChannellistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , RelativeLayout rootLayout
        , TextView seeAllTextView
        , RelativeLayout titleLayout
        , TextView titleTextView
    ) {
        // Views are assigned after super and stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        // Unlike the other stubs, the root is also exposed publicly as rootLayout.
        this.rootLayout = rootLayout;
        this.seeAllTextView = seeAllTextView;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
    }
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView seeAllTextView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleTextView;
}
