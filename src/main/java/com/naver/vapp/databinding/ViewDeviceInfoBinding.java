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
import com.naver.vapp.ui.globaltab.more.devicesetting.DeviceViewModel;

/**
 * Binding for layout R.layout.nf; it exposes the device name, date and current-device views bound
 * from a DeviceViewModel.
 */
public abstract class ViewDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final View currentDevice;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deviceName;

  @Bindable
  public DeviceViewModel mDevice;

  public ViewDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View currentDevice, TextView date, TextView deviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDevice = currentDevice;
    this.date = date;
    this.deviceName = deviceName;
  }

  /**
   * Implementations store the model and request a rebind; views update on the next
   * executeBindings.
   */
  public abstract void setDevice(@Nullable DeviceViewModel device);

  @Nullable
  public DeviceViewModel getDevice() {
    return mDevice;
  }

  @NonNull
  public static ViewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths and bind use R.layout.nf, so a view from another layout will not map to
    // this class.
    return ViewDataBinding.<ViewDeviceInfoBinding>inflateInternal(inflater, R.layout.nf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceInfoBinding>inflateInternal(inflater, R.layout.nf, null, false, component);
  }

  public static ViewDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDeviceInfoBinding)bind(component, view, R.layout.nf);
  }
}
