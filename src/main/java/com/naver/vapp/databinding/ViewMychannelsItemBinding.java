package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.account.MyChannelsFragment;
import tv.vlive.ui.viewmodel.MyChannelViewModel;

/**
 * Binding base for view_mychannels_item. It holds count, thumbnail, subtitle and title views, an
 * included face layout, and two variables: the fragment and a MyChannelViewModel.
 */
public abstract class ViewMychannelsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final IncludeDefaultFace5656Binding includeDefaultFace;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView thumbView;

  @Bindable
  protected MyChannelsFragment mChannelsFragment;

  @Bindable
  protected MyChannelViewModel mViewModel;

  /**
   * The parameter order (count, thumb, subtitle, title, include) differs from the order the fields
   * are declared. Subclasses must pass views in this parameter order.
   */
  protected ViewMychannelsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, ImageView thumbView, TextView subtitleView, TextView titleView,
      IncludeDefaultFace5656Binding includeDefaultFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.thumbView = thumbView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.includeDefaultFace = includeDefaultFace;
    // Registers the include as a child, so its pending work is run together with this binding.
    setContainedBinding(this.includeDefaultFace);
  }

  /**
   * Both setters are abstract. Implementations store the value and request a rebind.
   */
  public abstract void setChannelsFragment(@Nullable MyChannelsFragment channelsFragment);

  @Nullable
  public MyChannelsFragment getChannelsFragment() {
    return mChannelsFragment;
  }

  public abstract void setViewModel(@Nullable MyChannelViewModel viewModel);

  @Nullable
  public MyChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMychannelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMychannelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_mychannels_item and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ViewMychannelsItemBinding>inflateInternal(inflater, R.layout.view_mychannels_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMychannelsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMychannelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and is not attached, so the caller must add the root view itself.
    return ViewDataBinding.<ViewMychannelsItemBinding>inflateInternal(inflater, R.layout.view_mychannels_item, null, false, component);
  }

  public static ViewMychannelsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMychannelsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMychannelsItemBinding)bind(component, view, R.layout.view_mychannels_item);
  }
}
