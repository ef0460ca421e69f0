package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StubHotliveBinding extends ViewDataBinding {

    @NonNull
    public static StubHotliveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StubHotliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubHotliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates layout Cc; the returned binding is cast, so the layout must be generated as
        // this class.
        return (StubHotliveBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.Cc, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static StubHotliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment; callers must add the root view themselves.
        return (StubHotliveBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.Cc, null, false, bindingComponent);
    }

    public static StubHotliveBinding bind(@NonNull View view) {
        // Named bindView rather than bind; it still delegates to the base bind with layout Cc.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubHotliveBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the view was not inflated from layout Cc.
        return (StubHotliveBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.Cc);
    }

    public StubHotliveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView hotLiveTitle
        , TextView nChannelsOnAir
        , RecyclerView recyclerView
    ) {
        // The subclass supplies the local field count, which is zero here.
        super(_bindingComponent, _root, _localFieldCount);
        // Views are exposed as final public fields for direct access by callers.
        this.hotLiveTitleView = hotLiveTitle;
        this.nChannelsOnAirView = nChannelsOnAir;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public final TextView hotLiveTitleView;
    @NonNull
    public final TextView nChannelsOnAirView;
    @NonNull
    public final RecyclerView recyclerView;
}
