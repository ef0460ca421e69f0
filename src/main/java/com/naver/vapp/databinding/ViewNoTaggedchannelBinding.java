package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.home.channel.ChannelListFragment;

/**
 * Binding for view_no_taggedchannel: a message and an action text, driven by a channel fragment
 * and a NoTaggedChannel state.
 */
public abstract class ViewNoTaggedchannelBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView actionTextView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Bindable getters fire change notifications through the ids that the Impl passes to
   * notifyPropertyChanged.
   */
  @Bindable
  protected ChannelListFragment mChannelFragment;

  @Bindable
  protected ChannelListFragment.NoTaggedChannel mNoTaggedChannel;

  protected ViewNoTaggedchannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedTextView actionTextView, TextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTextView = actionTextView;
    this.messageTextView = messageTextView;
  }

  public abstract void setChannelFragment(@Nullable ChannelListFragment channelFragment);

  @Nullable
  public ChannelListFragment getChannelFragment() {
    return mChannelFragment;
  }

  public abstract void setNoTaggedChannel(
      @Nullable ChannelListFragment.NoTaggedChannel noTaggedChannel);

  @Nullable
  public ChannelListFragment.NoTaggedChannel getNoTaggedChannel() {
    return mNoTaggedChannel;
  }

  @NonNull
  public static ViewNoTaggedchannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads fall back to the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoTaggedchannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ViewNoTaggedchannelBinding>inflateInternal(inflater, com.naver.vapp.R.layout.view_no_taggedchannel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewNoTaggedchannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoTaggedchannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without attaching to any parent; the caller must add the root view itself.
    return androidx.databinding.ViewDataBinding.<ViewNoTaggedchannelBinding>inflateInternal(inflater, com.naver.vapp.R.layout.view_no_taggedchannel, null, false, bindingComponent);
  }

  public static ViewNoTaggedchannelBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoTaggedchannelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast can fail if the view was not inflated from view_no_taggedchannel.
    return (ViewNoTaggedchannelBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.view_no_taggedchannel);
  }
}
