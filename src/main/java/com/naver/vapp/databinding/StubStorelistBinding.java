/*
 * Base binding for the stub_storelist layout, giving callers direct access to its RecyclerView.
 * Views come into existence through the static factories. inflate creates a new tree from
 * R.layout.stub_storelist, and bind wraps a view that already exists. Each overload without a
 * component substitutes DataBindingUtil's default and forwards to the deprecated component-taking
 * variant.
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
 * Binding for the stub_storelist layout; holds its one id'd view, the list.
 */
public abstract class StubStorelistBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public StubStorelistBinding(Object object, View view, int localFieldCount, RecyclerView recyclerView) {
        super(object, view, localFieldCount);
        // Assigned once from the subclass constructor, which pulls the list out of the mapped
        // views.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StubStorelistBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form with no parent; the default component is filled in.
        return StubStorelistBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubStorelistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // With a null parent and attachToRoot false, the view is returned detached and its root
        // layout params are not resolved.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_storelist, null, false, object);
    }

    @NonNull
    public static StubStorelistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds the default component.
        return StubStorelistBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubStorelistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        // viewGroup provides layout params, and if attachToRoot is true the new view is also
        // attached to it.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_storelist, viewGroup, attachToRoot, object);
    }

    public static StubStorelistBinding bind(@NonNull View view) {
        return StubStorelistBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubStorelistBinding bind(@NonNull View view, @Nullable Object object) {
        // Passing the layout id lets ViewDataBinding pick the matching binding class for the view.
        return (StubStorelistBinding)ViewDataBinding.bind(object, view, R.layout.stub_storelist);
    }
}
