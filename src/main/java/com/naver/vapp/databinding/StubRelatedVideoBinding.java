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
 * Binding for the related-video stub, exposing only its RecyclerView; it declares no variables.
 */
public abstract class StubRelatedVideoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected StubRelatedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StubRelatedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StubRelatedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params.
        return (StubRelatedVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stub_related_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StubRelatedVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StubRelatedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no layout params come from a container.
        return (StubRelatedVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stub_related_video, null, false, bindingComponent);
    }

    public static StubRelatedVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StubRelatedVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from stub_related_video, or the cast of the result fails.
        return (StubRelatedVideoBinding)bind(bindingComponent, view,  R.layout.stub_related_video);
    }


}
