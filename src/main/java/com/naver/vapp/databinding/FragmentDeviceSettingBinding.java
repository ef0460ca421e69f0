package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Abstract binding for the device setting layout; every field is a non-null view from the mapped
 * layout.
 */
public abstract class FragmentDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountErrorFragment;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final Group dateLabelGroup;

  @NonNull
  public final TextView deviceCount;

  @NonNull
  public final Group deviceInfoGroup;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout noticeContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView toolbarDivider;

  @NonNull
  public final Guideline toolbarGuideline;

  /**
   * The constructor argument order must match the casts in the implementation, since each view is
   * matched by position.
   */
  public FragmentDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountErrorFragment, ImageView backIcon, ImageView closeIcon, TextView dateLabel,
      Group dateLabelGroup, TextView deviceCount, Group deviceInfoGroup, ProgressBar loadingView,
      LinearLayout noticeContainer, RecyclerView recyclerView, TextView resetButton, TextView title,
      TextView titleTextView, ImageView toolbarDivider, Guideline toolbarGuideline) {
    // The base class takes the root and component; the fields below are assigned once and are
    // final.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountErrorFragment = accountErrorFragment;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.dateLabel = dateLabel;
    this.dateLabelGroup = dateLabelGroup;
    this.deviceCount = deviceCount;
    this.deviceInfoGroup = deviceInfoGroup;
    this.loadingView = loadingView;
    this.noticeContainer = noticeContainer;
    this.recyclerView = recyclerView;
    this.resetButton = resetButton;
    this.title = title;
    this.titleTextView = titleTextView;
    this.toolbarDivider = toolbarDivider;
    this.toolbarGuideline = toolbarGuideline;
  }

  public static FragmentDeviceSettingBinding bind(@NonNull View view) {
    // Same as the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binding fails the cast if the view tree was not created from layout X1.
    return (FragmentDeviceSettingBinding)bind(bindingComponent, view, R.layout.X1);
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a parent, the root layout parameters in X1 are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every overload funnels here or into the parentless variant; the layout id X1 must stay the
    // same in both.
    return (FragmentDeviceSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.X1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return (FragmentDeviceSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.X1, null, false, bindingComponent);
  }
}
