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

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.channelhome.search.ChannelSearchSubjectFragment;
import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.fanship.FanshipColorTheme;
import tv.vlive.ui.widget.PullToRefreshLayout;
import tv.vlive.ui.widget.RefreshView;

/**
 * Binding for the channel search subject layout; exposes its views as final fields and holds five
 * bindable variables that subclasses push into those views on rebind.
 */
public abstract class FragmentChannelSearchSubjectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIconView;
    @NonNull
    public final FrameLayout errorFragmentContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView dotView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final PullToRefreshLayout pullToRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshView refreshView;
    @NonNull
    public final RelativeLayout resultContainer;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final AlphaPressedLinearLayout pressableLayout;
    /**
     * Bindable variables are written only through the abstract setters, so a subclass can mark
     * them dirty and schedule a rebind; assigning the fields directly skips the view update.
     */
    @Bindable
    protected String title;
    @Bindable
    protected FanshipColorTheme theme;
    @Bindable
    protected String subtitle;
    @Bindable
    protected ChannelSearchSubjectFragment fragment;
    @Bindable
    protected String errorMessage;

    /**
     * Each view argument becomes a final field; the subclass passes them in the order mapped from
     * the layout, so reordering parameters here must be matched there.
     */
    protected FragmentChannelSearchSubjectBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backIconView
            , FrameLayout errorFragmentContainer
            , TextView titleView
            , ImageView dotView
            , LoadingView loadingView
            , PullToRefreshLayout pullToRefreshLayout
            , RecyclerView recyclerView
            , RefreshView refreshView
            , RelativeLayout resultContainer
            , TextView subtitleView
            , AlphaPressedLinearLayout pressableLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backIconView = backIconView;
        this.errorFragmentContainer = errorFragmentContainer;
        this.titleView = titleView;
        this.dotView = dotView;
        this.loadingView = loadingView;
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.resultContainer = resultContainer;
        this.subtitleView = subtitleView;
        this.pressableLayout = pressableLayout;
    }

    /**
     * Setting a value does not update views at once; the change is applied on the next pending
     * rebind.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setFragment(@Nullable ChannelSearchSubjectFragment fragment);

    @Nullable
    public ChannelSearchSubjectFragment getFragment() {
        return fragment;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setTheme(@Nullable FanshipColorTheme theme);

    @Nullable
    public FanshipColorTheme getTheme() {
        return theme;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setErrorMessage(@Nullable String errorMessage);

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Inflates the layout with the default binding component; attachToRoot behaves as in
     * LayoutInflater.
     */
    @NonNull
    public static FragmentChannelSearchSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChannelSearchSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentChannelSearchSubjectBinding) ViewDataBinding.<FragmentChannelSearchSubjectBinding>inflateInternal(inflater, R.layout.fragment_channel_search_subject, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChannelSearchSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChannelSearchSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the root is inflated unattached, so layout params from a parent are not
        // applied.
        return (FragmentChannelSearchSubjectBinding) ViewDataBinding.<FragmentChannelSearchSubjectBinding>inflateInternal(inflater, R.layout.fragment_channel_search_subject, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view; the view must come from this same layout for the cast to
     * succeed.
     */
    public static FragmentChannelSearchSubjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelSearchSubjectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentChannelSearchSubjectBinding)bind(bindingComponent, view, R.layout.fragment_channel_search_subject);
    }
}
