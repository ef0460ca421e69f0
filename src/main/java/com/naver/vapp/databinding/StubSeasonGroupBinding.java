/*
 * Base binding for the stub_season_group layout, exposing its RecyclerView so callers can attach
 * an adapter and layout manager. The static inflate and bind methods are the entry points. Each
 * overload without a component fetches the default one from DataBindingUtil and forwards to the
 * deprecated form. That form asks ViewDataBinding to inflate or bind against
 * R.layout.stub_season_group.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the stub_season_group layout; holds its one id'd view, the list.
 */
public abstract class StubSeasonGroupBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public StubSeasonGroupBinding(Object object, View view, int localFieldCount, RecyclerView recyclerView) {
        super(object, view, localFieldCount);
        // The list reaches this constructor from the subclass after view mapping and is assigned
        // once.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StubSeasonGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and the default component.
        return StubSeasonGroupBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubSeasonGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // A null parent with attachToRoot false leaves the new view detached, and its root layout
        // params are not resolved against any container.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_season_group, null, false, object);
    }

    @NonNull
    public static StubSeasonGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return StubSeasonGroupBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubSeasonGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        // viewGroup supplies layout params, and with attachToRoot true the inflated view is also
        // added to it.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_season_group, viewGroup, attachToRoot, object);
    }

    public static StubSeasonGroupBinding bind(@NonNull View view) {
        return StubSeasonGroupBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubSeasonGroupBinding bind(@NonNull View view, @Nullable Object object) {
        // The layout id tells ViewDataBinding which binding class to build for an already inflated
        // view.
        return (StubSeasonGroupBinding)ViewDataBinding.bind(object, view, R.layout.stub_season_group);
    }
}
