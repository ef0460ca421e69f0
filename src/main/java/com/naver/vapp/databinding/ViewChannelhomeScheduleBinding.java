package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RatioCardView;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;
import com.naver.vapp.model.schedule.Schedule;

/**
 * Binding for R.layout.Ae, showing one schedule card with thumbnail, date, time, title,
 * like/comment counts and reactions.
 */
public abstract class ViewChannelhomeScheduleBinding extends ViewDataBinding {
    @NonNull
    public final CelebListImageView celebReact;
    @NonNull
    public final TextView commentTv;
    @NonNull
    public final TextView dayOfWeekTv;
    @NonNull
    public final TextView dayTv;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final TextView likeTv;
    @NonNull
    public final View midDivider;
    @NonNull
    public final RatioCardView rootLayout;
    @NonNull
    public final RoundCornerImageView thumbnailIv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;
    /**
     * The data shown is a Schedule; it may be null, and changes go through setSchedule.
     */
    @Bindable
    public Schedule mSchedule;

    public ViewChannelhomeScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, CelebListImageView celebReact, TextView commentTv, TextView dayOfWeekTv, TextView dayTv, View leftDivider, TextView likeTv, View midDivider, RatioCardView rootLayout, RoundCornerImageView thumbnailIv, TextView timeTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.celebReact = celebReact;
        this.commentTv = commentTv;
        this.dayOfWeekTv = dayOfWeekTv;
        this.dayTv = dayTv;
        this.leftDivider = leftDivider;
        this.likeTv = likeTv;
        this.midDivider = midDivider;
        this.rootLayout = rootLayout;
        this.thumbnailIv = thumbnailIv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    /**
     * Implementations are expected to mark the binding dirty and request a rebind, as the other
     * bindings do.
     */
    public abstract void setSchedule(@Nullable Schedule schedule);

    @Nullable
    public Schedule getSchedule() {
        return mSchedule;
    }

    @NonNull
    public static ViewChannelhomeScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChannelhomeScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, using the given component.
        return ViewDataBinding.<ViewChannelhomeScheduleBinding>inflateInternal(inflater, R.layout.Ae, null, false, component);
    }

    @NonNull
    public static ViewChannelhomeScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChannelhomeScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ViewChannelhomeScheduleBinding>inflateInternal(inflater, R.layout.Ae, root, attachToRoot, component);
    }

    public static ViewChannelhomeScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChannelhomeScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.Ae, or the cast fails.
        return (ViewChannelhomeScheduleBinding)bind(component, view, R.layout.Ae);
    }
}
