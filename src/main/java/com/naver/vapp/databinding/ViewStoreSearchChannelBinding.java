package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Data-binding base for a channel search row: a channel image, an included face layout and a
 * ChannelplusViewModel variable.
 */
public abstract class ViewStoreSearchChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chplusImage;

  @NonNull
  public final IncludeDefaultFace5656Binding profileLayout;

  @Bindable
  public com.naver.vapp.base.uke.viewmodel.ChannelplusViewModel mViewModel;

  /**
   * The included profile layout binding is kept as it is passed in; it must match the face layout
   * in view_store_search_channel.
   */
  public ViewStoreSearchChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chplusImageView,
      IncludeDefaultFace5656Binding profileLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chplusImage = chplusImageView;
    this.profileLayout = profileLayout;
  }

  /**
   * Implementations must store the view model and request a rebind; null is allowed.
   */
  public abstract void setViewModel(
      @Nullable com.naver.vapp.base.uke.viewmodel.ChannelplusViewModel viewModel);

  @Nullable
  public com.naver.vapp.base.uke.viewmodel.ChannelplusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewStoreSearchChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoreSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ViewStoreSearchChannelBinding>inflateInternal(inflater, R.layout.view_store_search_channel, null, false, component);
  }

  @NonNull
  public static ViewStoreSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoreSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreSearchChannelBinding>inflateInternal(inflater, R.layout.view_store_search_channel, parent, attachToParent, component);
  }

  public static ViewStoreSearchChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreSearchChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws when the view was not inflated from view_store_search_channel.
    return (ViewStoreSearchChannelBinding)bind(component, view, R.layout.view_store_search_channel);
  }
}
