package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RatioCardView;
import com.naver.vapp.model.schedule.Schedule;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel;

/**
 * Binding for one birthday card in the schedule detail list. Views are resolved once at
 * construction; the schedule and view model are pushed in later through the setters, which mark
 * the bindings dirty.
 */
public abstract class ItemScheduleDetailBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnBirthdayBanner;

  @NonNull
  public final RatioCardView cardView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageHat;

  @NonNull
  public final ImageView imagePattern;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textName;

  @Bindable
  public Schedule mSchedule;

  @Bindable
  public ScheduleDetailViewModel mViewModel;

  /**
   * Each view argument must be the matching view from the inflated layout; the subclass supplies
   * them from the mapped bindings array in a fixed index order.
   */
  public ItemScheduleDetailBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnBirthdayBanner, RatioCardView cardView, ImageView imageArrow,
      ImageView imageHat, ImageView imagePattern, ProfileImageView profileImage, TextView textDay,
      TextView textMessage, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBirthdayBanner = btnBirthdayBanner;
    this.cardView = cardView;
    this.imageArrow = imageArrow;
    this.imageHat = imageHat;
    this.imagePattern = imagePattern;
    this.profileImage = profileImage;
    this.textDay = textDay;
    this.textMessage = textMessage;
    this.textName = textName;
  }

  /**
   * The trailing component argument is passed straight through to inflation; the overloads without
   * it use the default component instead.
   */
  @Deprecated
  @NonNull
  public static ItemScheduleDetailBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleDetailBirthdayBinding>inflateInternal(inflater, R.layout.q8, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemScheduleDetailBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleDetailBirthdayBinding>inflateInternal(inflater, R.layout.q8, null, false, component);
  }

  /**
   * Binds to a view that is already inflated, so the view must come from the same layout resource.
   */
  public static ItemScheduleDetailBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleDetailBirthdayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemScheduleDetailBirthdayBinding)bind(component, view, R.layout.q8);
  }

  @NonNull
  public static ItemScheduleDetailBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScheduleDetailBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; views are updated later,
   * not during this call.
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
