package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel;

/**
 * Abstract binding for the fragment_post_schedule layout; a concrete subclass supplies
 * setViewModel and the expression updates that push view model state into these views.
 */
public abstract class FragmentPostScheduleBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final TextView btnCommentWritable;

  @NonNull
  public final TextView btnDate;

  @NonNull
  public final TextView btnReminder;

  @NonNull
  public final ImageView btnSelectImage;

  @NonNull
  public final TextView btnTime;

  @NonNull
  public final ImageView btnTimeClear;

  @NonNull
  public final TextView btnTimezone;

  @NonNull
  public final TextView btnWrite;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ConstraintLayout layoutImagePreview;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final ConstraintLayout pageHeader;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final SwitchView switchButton;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimezone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable field read by getViewModel; it stays null until setViewModel is called, so layout
   * expressions must handle a null view model.
   */
  @Bindable
  public PostScheduleViewModel mViewModel;

  public FragmentPostScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierLeft, Barrier barrierRight, FrameLayout btnClose,
      TextView btnCommentWritable, TextView btnDate, TextView btnReminder,
      ImageView btnSelectImage, TextView btnTime, ImageView btnTimeClear, TextView btnTimezone,
      TextView btnWrite, FrameLayout errorLayout, EditText etDesc, EditText etLocation,
      EditText etTitle, ConstraintLayout layoutImagePreview, LinearLayout layoutLocation,
      ConstraintLayout pageHeader, RecyclerView rvImage, SwitchView switchButton,
      TextView tvChannelName, TextView tvDate, TextView tvReminder, TextView tvTime,
      TextView tvTimezone, TextView tvTitle) {
    // The superclass must be set up before the view fields are assigned; _localFieldCount sizes
    // the slots the binding uses to watch observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.btnClose = btnClose;
    this.btnCommentWritable = btnCommentWritable;
    this.btnDate = btnDate;
    this.btnReminder = btnReminder;
    this.btnSelectImage = btnSelectImage;
    this.btnTime = btnTime;
    this.btnTimeClear = btnTimeClear;
    this.btnTimezone = btnTimezone;
    this.btnWrite = btnWrite;
    this.errorLayout = errorLayout;
    this.etDesc = etDesc;
    this.etLocation = etLocation;
    this.etTitle = etTitle;
    this.layoutImagePreview = layoutImagePreview;
    this.layoutLocation = layoutLocation;
    this.pageHeader = pageHeader;
    this.rvImage = rvImage;
    this.switchButton = switchButton;
    this.tvChannelName = tvChannelName;
    this.tvDate = tvDate;
    this.tvReminder = tvReminder;
    this.tvTime = tvTime;
    this.tvTimezone = tvTimezone;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; passing null clears the
   * bound model.
   */
  public abstract void setViewModel(@Nullable PostScheduleViewModel viewModel);

  @Nullable
  public PostScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentPostScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means layout params from a container are not applied
    // and the root view is returned detached.
    return ViewDataBinding.<FragmentPostScheduleBinding>inflateInternal(inflater, R.layout.fragment_post_schedule, null, false, component);
  }

  /**
   * Uses the default binding component; the view must be the root of a fragment_post_schedule
   * layout or the cast in the overload below fails.
   */
  public static FragmentPostScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library created a binding of this type for the given layout id.
    return (FragmentPostScheduleBinding)bind(component, view, R.layout.fragment_post_schedule);
  }

  @NonNull
  public static FragmentPostScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPostScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so the caller must not add it
    // again.
    return ViewDataBinding.<FragmentPostScheduleBinding>inflateInternal(inflater, R.layout.fragment_post_schedule, root, attachToRoot, component);
  }
}
