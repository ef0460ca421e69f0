/*
 * Binding for fragment_channel_video_title: a back button, a title text and a channel text, plus a
 * ChannelVideoTitleViewModel variable. FragmentChannelVideoTitleBindingImpl supplies the views and
 * implements setViewModel, whose view model then feeds the two texts and receives back-button
 * clicks. The static inflate and bind methods create the binding through ViewDataBinding with this
 * layout id, using DataBindingUtil's default component unless one is passed.
 */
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
import tv.vlive.ui.channelhome.videolist.ChannelVideoTitleViewModel;

public abstract class FragmentChannelVideoTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView channelText;

  /**
   * The Impl reads this in executeBindings for the texts and again inside the back button's
   * listener at click time. A later setViewModel therefore also changes where clicks go.
   */
  @Bindable
  protected ChannelVideoTitleViewModel mViewModel;

  /**
   * The two TextViews share a type, so swapping titleText and channelText would compile but show
   * the wrong strings.
   */
  protected FragmentChannelVideoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView titleText, TextView channelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.channelText = channelText;
  }

  /**
   * Implemented in the Impl, which also marks the binding dirty so the texts are refreshed on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable ChannelVideoTitleViewModel viewModel);

  @Nullable
  public ChannelVideoTitleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is true the layout is added to root.
   */
  @NonNull
  public static FragmentChannelVideoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelVideoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelVideoTitleBinding>inflateInternal(inflater, R.layout.fragment_channel_video_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout params apply.
   */
  @NonNull
  public static FragmentChannelVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelVideoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelVideoTitleBinding>inflateInternal(inflater, R.layout.fragment_channel_video_title, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout with the default component.
   */
  public static FragmentChannelVideoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelVideoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChannelVideoTitleBinding)bind(component, view, R.layout.fragment_channel_video_title);
  }
}
