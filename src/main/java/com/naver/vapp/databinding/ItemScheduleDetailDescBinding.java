package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.vapp.model.schedule.Schedule;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel;

/**
 * Binding for the description row of a schedule detail item; it exposes one text view and the same
 * two variables as the other schedule detail rows.
 */
public abstract class ItemScheduleDetailDescBinding extends ViewDataBinding {
  @NonNull
  public final FeedBodyTextView tvDesc;

  @Bindable
  public Schedule mSchedule;

  @Bindable
  public ScheduleDetailViewModel mViewModel;

  /**
   * tvDesc must be the text view from the description layout; the subclass passes bindings[1].
   */
  public ItemScheduleDetailDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeedBodyTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
  }

  /**
   * The deprecated overloads take an explicit binding component; the others pass the default one.
   */
  @Deprecated
  @NonNull
  public static ItemScheduleDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleDetailDescBinding>inflateInternal(inflater, R.layout.r8, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemScheduleDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleDetailDescBinding>inflateInternal(inflater, R.layout.r8, null, false, component);
  }

  /**
   * The view must have been inflated from the description layout resource for the cast in the bind
   * overload to hold.
   */
  public static ItemScheduleDetailDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleDetailDescBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemScheduleDetailDescBinding)bind(component, view, R.layout.r8);
  }

  @NonNull
  public static ItemScheduleDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScheduleDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations mark the schedule dirty and request a rebind instead of updating the view
   * right away.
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
