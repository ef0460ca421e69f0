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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kizitonwose.calendarview.CalendarView;
import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel;

/**
 * Generated base for the schedule list layout: holds every view with an id in that layout plus the
 * bound ScheduleListViewModel.
 */
public abstract class FragmentScheduleListBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ImageView btnNextMonth;

  @NonNull
  public final ImageView btnPreviousMonth;

  @NonNull
  public final ImageView btnShrink;

  @NonNull
  public final TextView btnToday;

  @NonNull
  public final FrameLayout btnWrite;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final LinearLayout calendarHeader;

  @NonNull
  public final Group calendarLayout;

  @NonNull
  public final TextView weekdayFri;

  @NonNull
  public final TextView weekdayMon;

  @Bindable
  public ScheduleListViewModel mViewModel;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView weekdaySat;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final TextView weekdaySun;

  @NonNull
  public final TextView weekdayThu;

  @NonNull
  public final Guideline toolbarGuideline;

  @NonNull
  public final TextView weekdayTue;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView weekdayWed;

  /**
   * Views arrive in the order the subclass casts them; the weekday views are taken as fri, mon and
   * so on, and stored in weekday fields.
   */
  public FragmentScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLeft, Barrier barrierRight, FrameLayout btnClose, ImageView btnNextMonth,
      ImageView btnPreviousMonth, ImageView btnShrink, TextView btnToday, FrameLayout btnWrite,
      CalendarView calendar, LinearLayout calendarHeader, Group calendarLayout, TextView fri,
      TextView mon, SwipeRefreshLayout refreshLayout, TextView sat,
      RecyclerView scheduleList, TextView sun, TextView thu, Guideline toolbarGuideline,
      TextView tue, TextView tvChannelName, TextView tvCurrentMonth, TextView tvTitle,
      TextView wed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.btnClose = btnClose;
    this.btnNextMonth = btnNextMonth;
    this.btnPreviousMonth = btnPreviousMonth;
    this.btnShrink = btnShrink;
    this.btnToday = btnToday;
    this.btnWrite = btnWrite;
    this.calendar = calendar;
    this.calendarHeader = calendarHeader;
    this.calendarLayout = calendarLayout;
    this.weekdayFri = fri;
    this.weekdayMon = mon;
    this.refreshLayout = refreshLayout;
    this.weekdaySat = sat;
    this.scheduleList = scheduleList;
    this.weekdaySun = sun;
    this.weekdayThu = thu;
    this.toolbarGuideline = toolbarGuideline;
    this.weekdayTue = tue;
    this.tvChannelName = tvChannelName;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvTitle = tvTitle;
    this.weekdayWed = wed;
  }

  /**
   * Implemented by FragmentScheduleListBindingImpl, which also schedules the rebind.
   */
  public abstract void setViewModel(@Nullable ScheduleListViewModel viewModel);

  @Nullable
  public ScheduleListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleListBinding>inflateInternal(inflater, R.layout.g4, null, false, component);
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleListBinding>inflateInternal(inflater, R.layout.g4, root, attachToRoot, component);
  }

  public static FragmentScheduleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static FragmentScheduleListBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the view as it is already inflated; the view must come from layout g4.
    return (FragmentScheduleListBinding) ViewDataBinding.<FragmentScheduleListBinding>bind(component, view, R.layout.g4);
  }
}
