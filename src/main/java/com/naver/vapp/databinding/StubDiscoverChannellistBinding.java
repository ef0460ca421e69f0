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

import com.naver.vapp.R;

/**
 * Binding for the discover channel list stub; it has the same views as the chart stub but a
 * RelativeLayout title row, and no variables.
 */
public abstract class StubDiscoverChannellistBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView seeAllTextView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleTextView;

    /**
     * The views arrive from mapped slots 4, 3, 1 and 2 in parameter order.
     */
    protected StubDiscoverChannellistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView seeAllTextView
        , RelativeLayout titleLayout
        , TextView titleTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.seeAllTextView = seeAllTextView;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static StubDiscoverChannellistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StubDiscoverChannellistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params.
        return (StubDiscoverChannellistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stub_discover_channellist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StubDiscoverChannellistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StubDiscoverChannellistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no layout params come from a container.
        return (StubDiscoverChannellistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stub_discover_channellist, null, false, bindingComponent);
    }

    public static StubDiscoverChannellistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StubDiscoverChannellistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from stub_discover_channellist, or the cast of the result fails.
        return (StubDiscoverChannellistBinding)bind(bindingComponent, view,  R.layout.stub_discover_channellist);
    }


}
