package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.ChannelHomeCollapsingToolbarLayout;
import com.naver.vapp.base.widget.ChannelHomeCoverImageView;
import com.naver.vapp.base.widget.OnlyVerticalSwipeRefreshLayout;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel;

/**
 * Binding for the channel home screen layout; holds one final reference per view with an id, plus
 * two bindable view models that the concrete subclass turns into view updates.
 */
public abstract class FragmentChannelHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView aboutBtn;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView badge;
    @NonNull
    public final ConstraintLayout channelInfoLayout;
    @NonNull
    public final TableLayout channelNameLayout;
    @NonNull
    public final View collapseBackgroundView;
    @NonNull
    public final TextView collapsedChannelNameTv;
    @NonNull
    public final ChannelHomeCollapsingToolbarLayout collapsingLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ChannelHomeCoverImageView coverImageView;
    @NonNull
    public final View coverMask;
    @NonNull
    public final FrameLayout exceptionLayout;
    @NonNull
    public final TextView expandedChannelName;
    @NonNull
    public final TextView joinTv;
    @NonNull
    public final FrameLayout layerLayout;
    @NonNull
    public final TextView memberText;
    @NonNull
    public final ImageView menuBtn;
    @NonNull
    public final OnlyVerticalSwipeRefreshLayout pullToRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView searchBtn;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout toolbarInnerLayout;
    /**
     * Not read by the generated bindings; setting it stores the reference only and schedules no
     * rebind.
     */
    @Bindable
    public BoardDrawerViewModel mDrawerViewModel;
    /**
     * Drives the badge, the collapsed channel name and the cover image through its channelInfo and
     * myMemberInfo LiveData.
     */
    @Bindable
    public ChannelHomeViewModel mViewModel;

    /**
     * The view arguments must come in the same order as the fields; _localFieldCount is how many
     * observables the subclass tracks, and it passes 2.
     */
    public FragmentChannelHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView aboutBtn,
                                         AppBarLayout appBarLayout,
                                         ImageView backBtn,
                                         TextView badge,
                                         ConstraintLayout channelInfoLayout,
                                         TableLayout channelNameLayout,
                                         View collapseBackgroundView,
                                         TextView collapsedChannelNameTv,
                                         ChannelHomeCollapsingToolbarLayout collapsingLayout,
                                         CoordinatorLayout coordinatorLayout,
                                         ChannelHomeCoverImageView coverImageView,
                                         View coverMask,
                                         FrameLayout exceptionLayout,
                                         TextView expandedChannelName,
                                         TextView joinTv,
                                         FrameLayout layerLayout,
                                         TextView memberText,
                                         ImageView menuBtn,
                                         OnlyVerticalSwipeRefreshLayout pullToRefresh,
                                         RecyclerView recyclerView,
                                         ImageView searchBtn,
                                         Toolbar toolbar,
                                         ConstraintLayout toolbarInnerLayout
                                         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutBtn = aboutBtn;
        this.appBarLayout = appBarLayout;
        this.backBtn = backBtn;
        this.badge = badge;
        this.channelInfoLayout = channelInfoLayout;
        this.channelNameLayout = channelNameLayout;
        this.collapseBackgroundView = collapseBackgroundView;
        this.collapsedChannelNameTv = collapsedChannelNameTv;
        this.collapsingLayout = collapsingLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.coverImageView = coverImageView;
        this.coverMask = coverMask;
        this.exceptionLayout = exceptionLayout;
        this.expandedChannelName = expandedChannelName;
        this.joinTv = joinTv;
        this.layerLayout = layerLayout;
        this.memberText = memberText;
        this.menuBtn = menuBtn;
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
        this.searchBtn = searchBtn;
        this.toolbar = toolbar;
        this.toolbarInnerLayout = toolbarInnerLayout;
    }

    /**
     * Inflates with the default binding component; attachToRoot follows the usual LayoutInflater
     * rule, and root may be null only when attachToRoot is false.
     */
    @NonNull
    public static FragmentChannelHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent, so layout params from the root element are not resolved
     * against a parent.
     */
    @NonNull
    public static FragmentChannelHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChannelHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the data binding mapper maps this layout to this binding
        // type.
        return (FragmentChannelHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.y1, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentChannelHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentChannelHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.y1, null, false, component);
    }

    /**
     * Binds to a view already inflated from the same layout; a view from another layout will not
     * map to this type.
     */
    public static FragmentChannelHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChannelHomeBinding)bind(component, view, R.layout.y1);
    }

    @Nullable
    public BoardDrawerViewModel getDrawerViewModel() {
        return mDrawerViewModel;
    }

    /**
     * Implementations decide whether a new value triggers a rebind.
     */
    public abstract void setDrawerViewModel(@Nullable BoardDrawerViewModel drawerViewModel);

    @Nullable
    public ChannelHomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Setting null clears every derived value on the next bind, because each read in the chain is
     * null-guarded.
     */
    public abstract void setViewModel(@Nullable ChannelHomeViewModel viewModel);
}
