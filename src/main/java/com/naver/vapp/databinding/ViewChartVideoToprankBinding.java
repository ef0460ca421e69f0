package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel;
import com.naver.vapp.base.widget.RatioFrameLayout;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.base.widget.WatchedProgressView;

/**
 * Base binding for view_chart_video_toprank. It exposes the views other code reaches by field and
 * declares the three bindable variables that the Impl class fills in.
 */
public abstract class ViewChartVideoToprankBinding extends ViewDataBinding {
    @NonNull
    public final TextView commentCountView;
    @NonNull
    public final StableFlexboxLayout detailLayout;
    @NonNull
    public final TextView heartCountView;
    @NonNull
    public final TextView playCountView;
    @NonNull
    public final LinearLayout titleInfoLayout;
    @NonNull
    public final RatioFrameLayout playerLayout;
    @NonNull
    public final FrameLayout profileLayout;

    @NonNull
    public final ImageView shareImageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final WatchedProgressView watchedProgress;

    /**
     * Set only through setHideChannel. When true, the Impl class hides the profile layout.
     */
    @Bindable
    public boolean mHideChannel;
    /**
     * Set only through setVideoTab. When true, the Impl class shows detailLayout; otherwise the
     * detail layout is GONE.
     */
    @Bindable
    public boolean mIsVideoTab;
    /**
     * May be null. The Impl class then binds default values and ignores clicks.
     */
    @Bindable
    public UkeVideoViewModel mViewModel;

    /**
     * The parameter order is the contract with the Impl constructor, which passes views by binding
     * index in this exact order.
     */
    public ViewChartVideoToprankBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView commentcountTextView, StableFlexboxLayout detailLayout,
                                           TextView heartcountTextView, TextView playcountTextView,
                                           LinearLayout playerContentTitleInfoLayout,
                                           RatioFrameLayout playerLayout, FrameLayout profileLayout,
                                           ImageView shareImageView, TextView titleTextView,
                                           WatchedProgressView watchedProgress) {
        super(_bindingComponent, _root, _localFieldCount);

        this.commentCountView = commentcountTextView;
        this.detailLayout = detailLayout;
        this.heartCountView = heartcountTextView;
        this.playCountView = playcountTextView;
        this.titleInfoLayout = playerContentTitleInfoLayout;
        this.playerLayout = playerLayout;
        this.profileLayout = profileLayout;
        this.shareImageView = shareImageView;
        this.titleView = titleTextView;
        this.watchedProgress = watchedProgress;
    }

    /**
     * Implementations mark the flag dirty and request a rebind rather than updating views at once.
     */
    public abstract void setHideChannel(boolean hideChannel);

    public boolean getHideChannel() {
        return mHideChannel;
    }

    public abstract void setVideoTab(boolean IsVideoTab);

    public boolean isVideoTab() {
        return mIsVideoTab;
    }

    public abstract void setViewModel(@Nullable UkeVideoViewModel viewModel);

    @Nullable
    public UkeVideoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewChartVideoToprankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, so any custom adapters set there are
        // applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChartVideoToprankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class by layout id. The cast holds only while the
        // layout maps to this binding.
        return (ViewChartVideoToprankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_chart_video_toprank, root, attachToRoot, component);
    }

    @NonNull
    public static ViewChartVideoToprankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChartVideoToprankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewChartVideoToprankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_chart_video_toprank, null, false, component);
    }

    /**
     * The view must be the root of a view_chart_video_toprank layout, or the lookup by layout id
     * fails.
     */
    public static ViewChartVideoToprankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChartVideoToprankBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewChartVideoToprankBinding) ViewDataBinding.bind(component, view, R.layout.view_chart_video_toprank);
    }
}
