package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.schedule.Schedule;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel;

/**
 * Binding for the footer row with share, location, like, comment and reminder views; this class
 * only holds references and variables.
 */
public abstract class ItemScheduleDetailFooterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReminder;

  /**
   * Assigned from the constructor argument named view.
   */
  @NonNull
  public final View dividerView;

  @Bindable
  public Schedule mSchedule;

  @Bindable
  public ScheduleDetailViewModel mViewModel;

  /**
   * The argument order must match the order the subclass reads from its bindings array; the last
   * argument is stored as dividerView.
   */
  public ItemScheduleDetailFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnShare, LinearLayout layoutLocation, TextView tvComment,
      TextView tvLike, TextView tvLocation, TextView tvReminder, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.layoutLocation = layoutLocation;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvReminder = tvReminder;
    this.dividerView = view;
  }

  /**
   * Passes the explicit component through to inflation; the other overloads use the default
   * component.
   */
  @Deprecated
  @NonNull
  public static ItemScheduleDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleDetailFooterBinding>inflateInternal(inflater, R.layout.s8, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemScheduleDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleDetailFooterBinding>inflateInternal(inflater, R.layout.s8, null, false, component);
  }

  /**
   * The view must have been inflated from the footer layout resource for the cast in bind to hold.
   */
  public static ItemScheduleDetailFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleDetailFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemScheduleDetailFooterBinding)bind(component, view, R.layout.s8);
  }

  @NonNull
  public static ItemScheduleDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScheduleDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations are expected to flag the schedule dirty and schedule a rebind.
   */
  public abstract void setSchedule(@Nullable Schedule Schedule);

  @Nullable
  public Schedule getSchedule() {
    return mSchedule;
  }

  public abstract void setViewModel(@Nullable ScheduleDetailViewModel ViewModel);

  @Nullable
  public ScheduleDetailViewModel getViewModel() {
    return mViewModel;
  }
}
