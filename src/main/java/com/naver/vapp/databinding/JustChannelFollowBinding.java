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
import com.naver.vapp.base.uke.viewmodel.ChannelViewModel;

/**
 * Binds a channel row: the celeb badge, the channel name and an included profile face layout.
 */
public abstract class JustChannelFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView celebBadge;

  @NonNull
  public final TextView channelName;

  /**
   * This included binding is created with the parent; its views belong to the parent's view tree.
   */
  @NonNull
  public final IncludeDefaultFace5656Binding profileLayout;

  /**
   * Both bindable fields are set only through the abstract setters, which an implementation
   * overrides to update the flags.
   */
  @Bindable
  public ChannelViewModel.QueryDelegate mQueryDelegate;

  @Bindable
  public ChannelViewModel mChannelViewModel;

  public JustChannelFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView celebBadge, TextView channelName, IncludeDefaultFace5656Binding profileLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celebBadge = celebBadge;
    this.channelName = channelName;
    this.profileLayout = profileLayout;
  }

  public abstract void setQueryDelegate(@Nullable ChannelViewModel.QueryDelegate queryDelegate);

  @Nullable
  public ChannelViewModel.QueryDelegate getQueryDelegate() {
    return mQueryDelegate;
  }

  public abstract void setChannelViewModel(@Nullable ChannelViewModel channelViewModel);

  @Nullable
  public ChannelViewModel getChannelViewModel() {
    return mChannelViewModel;
  }

  @NonNull
  public static JustChannelFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JustChannelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JustChannelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout and component come from the caller; when attachToRoot is false, root only
    // supplies the layout params.
    return ViewDataBinding.<JustChannelFollowBinding>inflateInternal(inflater, R.layout.m9, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JustChannelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JustChannelFollowBinding>inflateInternal(inflater, R.layout.m9, null, false, component);
  }

  public static JustChannelFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JustChannelFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a ClassCastException if the view was not inflated from this layout.
    return (JustChannelFollowBinding)bind(component, view, R.layout.m9);
  }
}
