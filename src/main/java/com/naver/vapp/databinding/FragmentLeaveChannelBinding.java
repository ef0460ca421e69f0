package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel;

/**
 * Typed view holder for the fragment_leave_channel layout. The concrete subclass fills every field
 * and binds a ChannelLeaveViewModel into it.
 */
public abstract class FragmentLeaveChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeTextView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView channelNameTextView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final TextView leaveChannelBtn;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View webViewBottomSpace;

  @NonNull
  public final View webViewTopSpace;

  /**
   * Current view model. It is null until setViewModel is called, and the subclass reads it on each
   * rebind and each click.
   */
  @Bindable
  public ChannelLeaveViewModel mViewModel;

  /**
   * Each view is stored in a field of similar name, with some renamed (agreeTv becomes
   * agreeTextView, loadingView becomes loadingLayout). Callers must pass the views in exactly this
   * order.
   */
  public FragmentLeaveChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeTv, ImageView backBtn, ConstraintLayout bottomLayout,
      TextView channelNameTv, ImageView checkIv, FrameLayout errorLayout,
      TextView leaveChannelBtn, ConstraintLayout loadingView, ScrollView scrollView,
      TextView titleTv, ConstraintLayout toolbarLayout, WebView webView,
      View webViewBottomEmptySpace, View webViewTopEmptySpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeTextView = agreeTv;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.channelNameTextView = channelNameTv;
    this.checkImageView = checkIv;
    this.errorLayout = errorLayout;
    this.leaveChannelBtn = leaveChannelBtn;
    this.loadingLayout = loadingView;
    this.scrollView = scrollView;
    this.titleTextView = titleTv;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
    this.webViewBottomSpace = webViewBottomEmptySpace;
    this.webViewTopSpace = webViewTopEmptySpace;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable ChannelLeaveViewModel viewModel);

  @Nullable
  public ChannelLeaveViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentLeaveChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLeaveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component. The inflate overloads use the default
   * component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentLeaveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (FragmentLeaveChannelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_leave_channel, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentLeaveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (FragmentLeaveChannelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_leave_channel, root, attachToRoot, _bindingComponent);
  }

  /**
   * Binds an already inflated view, which must come from fragment_leave_channel.
   */
  public static FragmentLeaveChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaveChannelBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentLeaveChannelBinding)bind(_bindingComponent, view, R.layout.fragment_leave_channel);
  }
}
