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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;
import com.naver.vapp.base.widget.BottomMenuView;
import com.naver.vapp.base.widget.ChatBubbleNotiView;
import com.naver.vapp.ui.channeltab.ChannelTabViewModel;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel;

/**
 * Backs fragment_channel_tab; holds two view models, the tab view model and the board drawer view
 * model.
 */
public abstract class FragmentChannelTabBinding extends ViewDataBinding {
    /**
     * An included layout, exposed as its own binding rather than a plain view.
     */
    @NonNull
    public final ViewBoardCoachmarkBinding boardCoachMark;
    @NonNull
    public final BottomMenuView bottomMenuView;
    @NonNull
    public final AlphaPressedFrameLayout btnCelebMenu;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final View drawerBottomBorder;
    @NonNull
    public final ConstraintLayout drawerHome;
    @NonNull
    public final View drawerTopGradient;
    @NonNull
    public final TextView homeChannel;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final ConstraintLayout layoutNavChannel;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final FragmentContainerView navChannelContainer;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final RecyclerView rvBoardList;
    @NonNull
    public final View shapeDrawerTop;
    @NonNull
    public final ChatBubbleNotiView viewChatBubble;
    @Nullable
    public ChannelTabViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ChannelTabViewModel viewModel);
    /**
     * Change through setViewModel so the subclass can mark it dirty and rebind.
     */
    @Bindable
    public ChannelTabViewModel mViewModel;
    /**
     * Change through setBoardDrawerViewModel so the subclass can rebind views that depend on it.
     */
    @Bindable
    public BoardDrawerViewModel mBoardDrawerViewModel;
    @Nullable
    public BoardDrawerViewModel getBoardDrawerViewModel() {
        return mBoardDrawerViewModel;
    }

    public abstract void setBoardDrawerViewModel(@Nullable BoardDrawerViewModel
                                                     boardDrawerViewModel);
    /**
     * Subclasses must pass the views in this parameter order; the drawerTopGradaion parameter is
     * stored in drawerTopGradient.
     */
    public FragmentChannelTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewBoardCoachmarkBinding boardCoachMark
        , BottomMenuView bottomMenuView
        , AlphaPressedFrameLayout btnCelebMenu
        , FrameLayout container
        , DrawerLayout drawer
        , View drawerBottomBorder
        , ConstraintLayout drawerHome
        , View drawerTopGradaion
        , TextView homeChannel
        , ImageView homeIcon
        , ConstraintLayout layoutNavChannel
        , ConstraintLayout loadingLayout
        , FragmentContainerView navChannelContainer
        , NavigationView navView
        , RecyclerView rvBoardList
        , View shapeDrawerTop
        , ChatBubbleNotiView viewChatBubble
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardCoachMark = boardCoachMark;
        this.bottomMenuView = bottomMenuView;
        this.btnCelebMenu = btnCelebMenu;
        this.container = container;
        this.drawer = drawer;
        this.drawerBottomBorder = drawerBottomBorder;
        this.drawerHome = drawerHome;
        // The parameter and field names differ; a subclass binds by position, so only the order
        // matters.
        this.drawerTopGradient = drawerTopGradaion;
        this.homeChannel = homeChannel;
        this.homeIcon = homeIcon;
        this.layoutNavChannel = layoutNavChannel;
        this.loadingLayout = loadingLayout;
        this.navChannelContainer = navChannelContainer;
        this.navView = navView;
        this.rvBoardList = rvBoardList;
        this.shapeDrawerTop = shapeDrawerTop;
        this.viewChatBubble = viewChatBubble;
    }

    @NonNull
    public static FragmentChannelTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChannelTabBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component is typed Object, so it must be a data binding component or null for the
        // cast inside the inflate call to work.
        return (FragmentChannelTabBinding) inflateInternal(inflater, R.layout.fragment_channel_tab, null, false,
            component);
    }

    @NonNull
    public static FragmentChannelTabBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChannelTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
        component) {
        return (FragmentChannelTabBinding) inflateInternal(inflater, R.layout.fragment_channel_tab, root,
            attachToRoot, component);
    }

    /**
     * Named bindView so it does not clash with the inherited bind(Object, View, int).
     */
    public static FragmentChannelTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelTabBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of fragment_channel_tab, otherwise the cast fails.
        return (FragmentChannelTabBinding) bind(component, view, R.layout.fragment_channel_tab);
    }
}
