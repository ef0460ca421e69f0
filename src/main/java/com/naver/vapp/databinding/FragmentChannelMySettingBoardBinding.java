package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Same view model type as the plain my-setting binding, with an extra confirm button; the
 * generated subclass fills each view field from the inflated layout.
 */
public abstract class FragmentChannelMySettingBoardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.TextView channelNameTv;
    @NonNull
    public final android.widget.TextView confirmBtn;
    @NonNull
    public final android.widget.FrameLayout frontLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView titleTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
    /**
     * Read directly by the subclass when rebinding; it should be changed only through setViewModel
     * so the dirty flags and rebind request happen too.
     */
    @Bindable
    public com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel mViewModel;

    /**
     * Parameters arrive in alphabetical field order, not layout order; the subclass passes its
     * bindings array entries in exactly this sequence.
     */
    public FragmentChannelMySettingBoardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backBtn
        , android.widget.TextView channelNameTv
        , android.widget.TextView confirmBtn
        , android.widget.FrameLayout frontLayout
        , androidx.constraintlayout.widget.ConstraintLayout loadingView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView titleTv
        , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.channelNameTv = channelNameTv;
        this.confirmBtn = confirmBtn;
        this.frontLayout = frontLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleTv = titleTv;
        this.toolbarLayout = toolbarLayout;
    }
    public abstract void setViewModel(@Nullable com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel viewModel);
    @Nullable
    public com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChannelMySettingBoardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed Object here, so the caller must pass a data binding component or null
     * for the cast inside the inflate call to succeed.
     */
    @NonNull
    @Deprecated
    public static FragmentChannelMySettingBoardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentChannelMySettingBoardBinding) inflateInternal(inflater, com.naver.vapp.R.layout.fragment_channel_my_setting_board, null, false, component);
    }
    @NonNull
    public static FragmentChannelMySettingBoardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChannelMySettingBoardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentChannelMySettingBoardBinding) inflateInternal(inflater, com.naver.vapp.R.layout.fragment_channel_my_setting_board, root, attachToRoot, component);
    }
    /**
     * Named bindView, not bind, so it does not clash with the inherited static bind(Object, View,
     * int) used inside it.
     */
    public static FragmentChannelMySettingBoardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChannelMySettingBoardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_channel_my_setting_board; a root from another
        // layout fails the cast.
        return (FragmentChannelMySettingBoardBinding) bind(component, view, com.naver.vapp.R.layout.fragment_channel_my_setting_board);
    }
}
