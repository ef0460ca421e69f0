/*
 * Base binding for the stub_taglist layout, holding two RecyclerViews: one for trend tags and one
 * for fixed tags. Callers get a binding through the static methods. inflate builds the view tree
 * from R.layout.stub_taglist, and bind wraps an existing one. Overloads that take no component
 * supply DataBindingUtil's default before delegating to the deprecated overloads, which call into
 * ViewDataBinding.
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
 * Binding for the stub_taglist layout; holds its two id'd views, the trend and fixed tag lists.
 */
public abstract class StubTaglistBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView fixedTagRecyclerView;

    @NonNull
    public final RecyclerView trendTagRecyclerView;

    /**
     * The parameter order is fixed then trend, so a subclass has to pass the views in that order
     * even if it maps them the other way round.
     */
    public StubTaglistBinding(Object object, View view, int localFieldCount, RecyclerView fixedTagRecyclerView, RecyclerView trendTagRecyclerView) {
        super(object, view, localFieldCount);
        this.fixedTagRecyclerView = fixedTagRecyclerView;
        this.trendTagRecyclerView = trendTagRecyclerView;
    }

    @NonNull
    public static StubTaglistBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached and uses the default component.
        return StubTaglistBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubTaglistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // Passing no parent leaves the root's layout params unresolved and the view unattached.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_taglist, null, false, object);
    }

    @NonNull
    public static StubTaglistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Forwards the caller's parent and attach flag and adds the default component.
        return StubTaglistBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubTaglistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        // The parent provides layout params, and attachToRoot decides whether the new view is
        // added to it.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_taglist, viewGroup, attachToRoot, object);
    }

    public static StubTaglistBinding bind(@NonNull View view) {
        return StubTaglistBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubTaglistBinding bind(@NonNull View view, @Nullable Object object) {
        // The layout id decides which binding class ViewDataBinding creates for the existing view.
        return (StubTaglistBinding)ViewDataBinding.bind(object, view, R.layout.stub_taglist);
    }
}
