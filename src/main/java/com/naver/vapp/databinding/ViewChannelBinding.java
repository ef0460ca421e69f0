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
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.channelhome.ChannelInfo;

/**
 * Binding for R.layout.se that shows a ChannelInfo through the profile image.
 */
public abstract class ViewChannelBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView profileImage;

  /**
   * Update it through setChannelInfo so the change is flagged and rebound; a direct write does not
   * rebind.
   */
  @Bindable
  public ChannelInfo mChannelInfo;

  public ViewChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView profileIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileIv;
  }

  /**
   * Null is accepted; what is shown then depends on the subclass.
   */
  public abstract void setChannelInfo(@Nullable ChannelInfo channel);

  @Nullable
  public ChannelInfo getChannelInfo() {
    return mChannelInfo;
  }

  /**
   * Inflates without a parent, so root layout params are not applied until attached.
   */
  @Deprecated
  @NonNull
  public static ViewChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChannelBinding>inflateInternal(inflater, R.layout.se, null, false, component);
  }

  @NonNull
  public static ViewChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChannelBinding>inflateInternal(inflater, R.layout.se, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from R.layout.se; any other layout fails the cast.
   */
  public static ViewChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on bind returning this layout's generated subclass.
    return (ViewChannelBinding)bind(component, view, R.layout.se);
  }
}
