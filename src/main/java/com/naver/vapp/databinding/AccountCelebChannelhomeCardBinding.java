package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.AuthChannel;

/**
 * Binding for the celeb channel home card, with the channel avatar as an included 32x32 face
 * binding.
 */
public abstract class AccountCelebChannelhomeCardBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDefaultFace3232Binding channelImageView;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final RelativeLayout channelhome;

  @NonNull
  public final ImageView goChannel;

  /**
   * Shown only for premium channels, otherwise invisible while keeping its space.
   */
  @NonNull
  public final ImageView ivFanship;

  @NonNull
  public final RelativeLayout profileChannel;

  @Bindable
  public AuthChannel mAuthChannel;

  public AccountCelebChannelhomeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeDefaultFace3232Binding channelImageView, TextView channelTitle,
      RelativeLayout channelhome, ImageView goChannel, ImageView ivFanship,
      RelativeLayout profileChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelImageView = channelImageView;
    this.channelTitle = channelTitle;
    this.channelhome = channelhome;
    this.goChannel = goChannel;
    this.ivFanship = ivFanship;
    this.profileChannel = profileChannel;
  }

  /**
   * Implemented in the Impl class, which marks the channel dirty and rebinds.
   */
  public abstract void setAuthChannel(@Nullable AuthChannel authChannel);

  @Nullable
  public AuthChannel getAuthChannel() {
    return mAuthChannel;
  }

  @NonNull
  public static AccountCelebChannelhomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountCelebChannelhomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountCelebChannelhomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<AccountCelebChannelhomeCardBinding>inflateInternal(inflater, R.layout.D, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AccountCelebChannelhomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountCelebChannelhomeCardBinding>inflateInternal(inflater, R.layout.D, root, attachToRoot, component);
  }

  public static AccountCelebChannelhomeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountCelebChannelhomeCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout.
    return (AccountCelebChannelhomeCardBinding)bind(component, view, R.layout.D);
  }
}
