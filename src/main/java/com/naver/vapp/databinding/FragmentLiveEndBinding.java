package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.live.fragments.LiveEndViewModel;

/**
 * Binding for the live end screen; the view model is stored for use by the implementation.
 */
public abstract class FragmentLiveEndBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedFrameLayout closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView channelHomeButton;

  /**
   * Assigning this field directly skips the dirty marking; use setViewModel instead.
   */
  @Bindable
  public LiveEndViewModel mViewModel;

  /**
   * The constructor parameter names differ from the field names; the argument order is what has to
   * line up.
   */
  public FragmentLiveEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedFrameLayout btnClose, TextView tvDescription, TextView tvSave,
      TextView tvTitle, TextView channelHomeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = btnClose;
    this.descriptionText = tvDescription;
    this.tvSave = tvSave;
    this.titleText = tvTitle;
    this.channelHomeButton = channelHomeButton;
  }

  @Deprecated
  @NonNull
  public static FragmentLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view is always detached, with no parent layout params.
    return ViewDataBinding.<FragmentLiveEndBinding>inflateInternal(inflater, R.layout.I2, null, false, component);
  }

  @NonNull
  public static FragmentLiveEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; the binding is returned in either case.
    return ViewDataBinding.<FragmentLiveEndBinding>inflateInternal(inflater, R.layout.I2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLiveEndBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveEndBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveEndBinding)bind(component, view, R.layout.I2);
  }

  @Nullable
  public LiveEndViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must set the dirty flag and request a rebind so the views reflect the new
   * model.
   */
  public abstract void setViewModel(@Nullable LiveEndViewModel viewModel);
}
