package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.account.SnsAccountFragment;

/**
 * Base binding for the SNS account connect screen. Every view is located by id, and the fragment
 * variable is held for the layout.
 */
public abstract class ViewSnsAccountConnectBinding extends ViewDataBinding {

  @Bindable
  protected SnsAccountFragment mFragment;
  @NonNull
  public final ImageView backIcon;
  @NonNull
  public final View dividerView;
  @NonNull
  public final FrameLayout facebookLayout;
  @NonNull
  public final TextView facebookButton;
  @NonNull
  public final ImageView gradationDivider;
  @NonNull
  public final LinearLayout snsLayout;
  @NonNull
  public final RelativeLayout titleLayout;
  @NonNull
  public final RelativeLayout titleContentLayout;
  @NonNull
  public final View titleDivider;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final FrameLayout twitterLayout;
  @NonNull
  public final TextView twitterButton;

  /**
   * The parameter order must match the casts in ViewSnsAccountConnectBindingImpl, which pass views
   * by their mapBindings index.
   */
  protected ViewSnsAccountConnectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView backIcon
      , View dividerView
      , FrameLayout facebookLayout
      , TextView facebookButton
      , ImageView gradationDivider
      , LinearLayout snsLayout
      , RelativeLayout titleLayout
      , RelativeLayout titleContentLayout
      , View titleDivider
      , TextView titleTextView
      , FrameLayout twitterLayout
      , TextView twitterButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.dividerView = dividerView;
    this.facebookLayout = facebookLayout;
    this.facebookButton = facebookButton;
    this.gradationDivider = gradationDivider;
    this.snsLayout = snsLayout;
    this.titleLayout = titleLayout;
    this.titleContentLayout = titleContentLayout;
    this.titleDivider = titleDivider;
    this.titleTextView = titleTextView;
    this.twitterLayout = twitterLayout;
    this.twitterButton = twitterButton;
  }

    @NonNull
    public static ViewSnsAccountConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent that is set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSnsAccountConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if view_sns_account_connect is the layout generated for this binding
        // class.
        return (ViewSnsAccountConnectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_sns_account_connect, root, attachToRoot, bindingComponent);
    }

  @NonNull
  public static ViewSnsAccountConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewSnsAccountConnectBinding>inflateInternal(inflater, R.layout.view_sns_account_connect, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSnsAccountConnectBinding bind(@NonNull View view) {
    return (ViewSnsAccountConnectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_sns_account_connect);
  }
}
