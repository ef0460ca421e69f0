package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.ChannelInfoViewModel;

/**
 * Holds the five views of view_post_channel_info and the bound ChannelInfoViewModel; the subclass
 * does the rebinding.
 */
public abstract class ViewPostChannelInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout containerLayout;

  @Bindable
  protected ChannelInfoViewModel viewModel;

  /**
   * Views are assigned by position. Swapping two arguments of the same type still compiles but
   * wires the wrong view.
   */
  protected ViewPostChannelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelNameText, RelativeLayout headerLayout, TextView actionText,
      TextView descriptionText, RelativeLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNameText = channelNameText;
    this.headerLayout = headerLayout;
    this.actionText = actionText;
    this.descriptionText = descriptionText;
    this.containerLayout = containerLayout;
  }

  @Nullable
  public ChannelInfoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations must store the view model and request a rebind. Writing the field directly
   * changes nothing on screen.
   */
  public abstract void setViewModel(@Nullable ChannelInfoViewModel viewModel);

  @NonNull
  public static ViewPostChannelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostChannelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is true, the inflated root is added to parent.
    return (ViewPostChannelInfoBinding)ViewDataBinding.<ViewPostChannelInfoBinding>inflateInternal(inflater, R.layout.view_post_channel_info, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ViewPostChannelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostChannelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach the root.
    return (ViewPostChannelInfoBinding)ViewDataBinding.<ViewPostChannelInfoBinding>inflateInternal(inflater, R.layout.view_post_channel_info, null, false, bindingComponent);
  }

  public static ViewPostChannelInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPostChannelInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of a view_post_channel_info layout.
    return (ViewPostChannelInfoBinding)bind(bindingComponent, view, R.layout.view_post_channel_info);
  }
}
