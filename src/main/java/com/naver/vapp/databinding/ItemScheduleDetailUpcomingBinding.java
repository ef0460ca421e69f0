package com.naver.vapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel;

/**
 * Base binding for an upcoming-schedule row, holding the schedule, the view model and four views
 * that the implementation binds.
 */
public abstract class ItemScheduleDetailUpcomingBinding extends ViewDataBinding {

    @Nullable
    public com.naver.vapp.model.schedule.Schedule getSchedule() {
        return schedule;
    }
    /**
     * Setters are abstract so the implementation can mark its dirty bits and request a rebind.
     */
    public abstract void setSchedule(@Nullable com.naver.vapp.model.schedule.Schedule schedule);

    @Nullable
    public ScheduleDetailViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(@Nullable ScheduleDetailViewModel viewModel);
    /**
     * The view arguments must match the order the implementation passes them from its mapped
     * bindings array.
     */
    public ItemScheduleDetailUpcomingBinding(java.lang.Object component, android.view.View root, int localFieldCount
        , android.widget.LinearLayout btnGoToLive
        , android.widget.FrameLayout ivThumb
        , android.widget.ImageView liveBadge
        , android.widget.ImageView playIcon
        ) {
        super(component, root, localFieldCount);
        this.btnGoToLive = btnGoToLive;
        this.ivThumb = ivThumb;
        this.liveBadge = liveBadge;
        this.playIcon = playIcon;
    }

    @androidx.databinding.Bindable
    public com.naver.vapp.model.schedule.Schedule schedule;
    @androidx.databinding.Bindable
    public ScheduleDetailViewModel viewModel;

        @NonNull
        public final android.widget.LinearLayout btnGoToLive;
        @NonNull
        public final android.widget.FrameLayout ivThumb;
        @NonNull
        public final android.widget.ImageView liveBadge;
        @NonNull
        public final android.widget.ImageView playIcon;

    // Inflates and bindings
    @NonNull
    public static ItemScheduleDetailUpcomingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemScheduleDetailUpcomingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // All inflate overloads resolve to layout v8; a cast failure here means the layout is not
        // bound to this class.
        return (ItemScheduleDetailUpcomingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.v8, root, attachToRoot, component);
    }
    @NonNull
    public static ItemScheduleDetailUpcomingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemScheduleDetailUpcomingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemScheduleDetailUpcomingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.v8, null, false, component);
    }

    public static ItemScheduleDetailUpcomingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemScheduleDetailUpcomingBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Fails at the cast if the view was not inflated from layout v8.
        return (ItemScheduleDetailUpcomingBinding)bind(component, view, com.naver.vapp.R.layout.v8);
    }
}
