package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.ui.viewmodel.UpcomingViewModel;

/**
 * Binding for R.layout.view_upcoming; the public fields are the views that carry ids, filled once
 * by the constructor and never reassigned.
 */
public abstract class ViewUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView alarmImage;

  @NonNull
  public final FrameLayout alarmLayout;

  @NonNull
  public final AlphaPressedImageView recImage;

  @NonNull
  public final TextView channelNameText;

  /**
   * Binding of an included layout rather than a view; it is registered as a contained binding so
   * it rebinds with this one.
   */
  @NonNull
  public final IncludeDefaultVideo13877Binding defaultVideoBinding;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView titleText;

  /**
   * Written only through setViewModel in the implementation, which also marks it dirty; assigning
   * it directly skips the rebind.
   */
  @Bindable
  protected UpcomingViewModel mViewModel;

  protected ViewUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView alarmImage, FrameLayout alarmLayout, AlphaPressedImageView recImage,
      TextView channelNameText, IncludeDefaultVideo13877Binding defaultVideoBinding, TextView subText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmImage = alarmImage;
    this.alarmLayout = alarmLayout;
    this.recImage = recImage;
    this.channelNameText = channelNameText;
    this.defaultVideoBinding = defaultVideoBinding;
    // Registering the include lets invalidateAll, setLifecycleOwner and pending-binding checks
    // reach the child binding.
    setContainedBinding(this.defaultVideoBinding);
    this.subText = subText;
    this.titleText = titleText;
  }

  @Nullable
  public UpcomingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind, or views keep showing the
   * old model.
   */
  public abstract void setViewModel(@Nullable UpcomingViewModel viewModel);

  @NonNull
  public static ViewUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the root is used only for layout parameters and the caller must add
    // the view itself.
    return ViewDataBinding.<ViewUpcomingBinding>inflateInternal(inflater, R.layout.view_upcoming, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so layout parameters from the layout root are not applied.
    return ViewDataBinding.<ViewUpcomingBinding>inflateInternal(inflater, R.layout.view_upcoming, null, false, bindingComponent);
  }

  public static ViewUpcomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUpcomingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a view_upcoming layout; bind fails for any other layout.
    return (ViewUpcomingBinding)bind(bindingComponent, view, R.layout.view_upcoming);
  }
}
