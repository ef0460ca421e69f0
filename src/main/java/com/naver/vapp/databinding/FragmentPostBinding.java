package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.naver.vapp.ui.post.base.PostViewModel;

/**
 * Holds the fourteen views of layout Q3 and one bindable PostViewModel.
 */
public abstract class FragmentPostBinding extends ViewDataBinding {

    @NonNull
    public final RoundCornerImageView appBarGoToChannel;

    @NonNull
    public final FrameLayout appBarGoToChannelContainer;

    @NonNull
    public final TextView appBarSubtitle;

    @NonNull
    public final TextView appBarTitle;

    @NonNull
    public final AppBarLayout containerTitleBar;

    @NonNull
    public final View dummyKeyboard;

    @NonNull
    public final FrameLayout exceptionLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MessageWriteView messageWriteView;

    @NonNull
    public final SwipeRefreshLayout pullToRefresh;

    @NonNull
    public final RelativeLayout stickerPreview;

    @NonNull
    public final View titleBarShadow;

    /**
     * Read through getPostViewModel. Writes go through the abstract setter so the subclass can
     * react.
     */
    @Bindable
    public PostViewModel mViewModel;

    /**
     * Subclasses must pass the views in exactly this order. Each one is stored in the matching
     * final field.
     */
    public FragmentPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundCornerImageView appBarGoToChannel, FrameLayout appBarGoToChannelContainer,
        TextView appBarSubtitle, TextView appBarTitle, AppBarLayout containerTitleBar,
        View dummyKeyboard, FrameLayout exceptionLayout, ImageView imgBack, ImageView imgMore,
        RecyclerView list, MessageWriteView messageWriteView, SwipeRefreshLayout pullToRefresh,
        RelativeLayout stickerPreview, View titleBarShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarGoToChannel = appBarGoToChannel;
        this.appBarGoToChannelContainer = appBarGoToChannelContainer;
        this.appBarSubtitle = appBarSubtitle;
        this.appBarTitle = appBarTitle;
        this.containerTitleBar = containerTitleBar;
        this.dummyKeyboard = dummyKeyboard;
        this.exceptionLayout = exceptionLayout;
        this.imgBack = imgBack;
        this.imgMore = imgMore;
        this.list = list;
        this.messageWriteView = messageWriteView;
        this.pullToRefresh = pullToRefresh;
        this.stickerPreview = stickerPreview;
        this.titleBarShadow = titleBarShadow;
    }

    /**
     * Implemented by the subclass; it may be null.
     */
    public abstract void setViewModel(@Nullable PostViewModel postViewModel);

    @Nullable
    public PostViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component was set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is not added to any parent.
        return (FragmentPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Q3, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root as well as returned.
        return (FragmentPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Q3, root, attachToRoot, bindingComponent);
    }

    public static FragmentPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from Q3 rather than inflating a new one.
        return (FragmentPostBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.Q3);
    }
}
