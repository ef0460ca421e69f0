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

import com.kizitonwose.calendarview.model.CalendarDay;
import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel;

/**
 * Binding for R.layout.g6, one calendar day cell fed by a CalendarDay and the schedule list view
 * model.
 */
public abstract class ItemCalendarDayBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final View dot;
    /**
     * Set this through setCalendarDay so the binding is marked dirty; writing the field directly
     * does not trigger a rebind.
     */
    @Bindable
    public CalendarDay calendarDay;
    @Bindable
    public ScheduleListViewModel viewModel;

    public abstract void setCalendarDay(@Nullable CalendarDay calendarDay2);

    public abstract void setViewModel(@Nullable ScheduleListViewModel scheduleListViewModel);

    /**
     * The date text and the dot view are passed in already located.
     */
    public ItemCalendarDayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date2, View dot2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date2;
        this.dot = dot2;
    }

    @NonNull
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returned unattached; the caller adds the root to a parent.
        return (ItemCalendarDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.g6, null, false, component);
    }

    @NonNull
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCalendarDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.g6, root, attachToRoot, component);
    }

    public static ItemCalendarDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCalendarDayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.g6 layout.
        return (ItemCalendarDayBinding) ViewDataBinding.bind(component, view, R.layout.g6);
    }

    @Nullable
    public CalendarDay getCalendarDay() {
        return this.calendarDay;
    }

    @Nullable
    public ScheduleListViewModel getViewModel() {
        return this.viewModel;
    }
}
