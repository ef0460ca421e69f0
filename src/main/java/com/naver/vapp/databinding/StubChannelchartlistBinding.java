package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the channel chart list stub with a title row, a see-all text and a list; it declares
 * no variables.
 */
public abstract class StubChannelchartlistBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView seeAllTextView;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView titleTextView;

    /**
     * The four views are handed in by the implementation from mapped slots 4, 3, 1 and 2 in
     * parameter order.
     */
    protected StubChannelchartlistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView seeAllTextView
        , LinearLayout titleLayout
        , TextView titleTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.seeAllTextView = seeAllTextView;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static StubChannelchartlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StubChannelchartlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params.
        return (StubChannelchartlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stub_channelchartlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StubChannelchartlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StubChannelchartlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no layout params come from a container.
        return (StubChannelchartlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stub_channelchartlist, null, false, bindingComponent);
    }

    public static StubChannelchartlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StubChannelchartlistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from stub_channelchartlist, or the cast of the result fails.
        return (StubChannelchartlistBinding)bind(bindingComponent, view,  R.layout.stub_channelchartlist);
    }


}
