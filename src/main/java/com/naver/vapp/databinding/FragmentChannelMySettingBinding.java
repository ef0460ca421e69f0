package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel;

public abstract class FragmentChannelMySettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView channelNameTv;
    @NonNull
    public final FrameLayout frontLayout;
    @NonNull
    public final ConstraintLayout loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @Bindable
    public ChannelMySettingViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the implementation tracks. It is passed
     * straight to ViewDataBinding.
     */
    public FragmentChannelMySettingBinding(Object bindingComponent, View root, int localFieldCount, ImageView backBtn, TextView channelNameTv, FrameLayout frontLayout, ConstraintLayout loadingView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleTv, ConstraintLayout toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backBtn = backBtn;
        this.channelNameTv = channelNameTv;
        this.frontLayout = frontLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleTv = titleTv;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static FragmentChannelMySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, using the app-wide default binding
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChannelMySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component is typed Object and passed through unchecked; inflateInternal builds the
        // binding for layout D1.
        return (FragmentChannelMySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.D1, null, false, component);
    }

    @NonNull
    public static FragmentChannelMySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChannelMySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. The binding is returned
        // either way.
        return (FragmentChannelMySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.D1, root, attachToRoot, component);
    }

    public static FragmentChannelMySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelMySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind creates the binding for an already inflated view. That view must
        // come from layout D1.
        return (FragmentChannelMySettingBinding) ViewDataBinding.bind(component, view, R.layout.D1);
    }

    @Nullable
    public ChannelMySettingViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implementations must store the model and request a rebind. The model may be null.
     */
    public abstract void setViewModel(@Nullable ChannelMySettingViewModel ChannelMySettingViewModel);
}
