package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the store channel icon: an image view inside its ConstraintLayout root, plus the
 * icon URL it shows.
 */
public abstract class LayoutStoreChannelIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ConstraintLayout layoutChannelIcon;

  @Bindable
  public String mChannelIconUrl;

  public LayoutStoreChannelIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChannel, ConstraintLayout layoutChannelIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChannel = ivChannel;
    this.layoutChannelIcon = layoutChannelIcon;
  }

  /**
   * Implementations mark the binding dirty; the image loads on the next bindings pass.
   */
  public abstract void setChannelIconUrl(@Nullable String ChannelIconUrl);

  @Nullable
  public String getChannelIconUrl() {
    return mChannelIconUrl;
  }

  @NonNull
  public static LayoutStoreChannelIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the image binding adapters resolve as elsewhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStoreChannelIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<LayoutStoreChannelIconBinding>inflateInternal(inflater, R.layout.O9, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStoreChannelIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStoreChannelIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the view is not attached.
    return ViewDataBinding.<LayoutStoreChannelIconBinding>inflateInternal(inflater, R.layout.O9, null, false, component);
  }

  public static LayoutStoreChannelIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStoreChannelIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (LayoutStoreChannelIconBinding)bind(component, view, R.layout.O9);
  }
}
