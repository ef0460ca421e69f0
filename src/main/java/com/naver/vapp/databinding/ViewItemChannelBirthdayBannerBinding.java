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

import tv.vlive.ui.home.feed.BirthdayBannerViewModel;

/**
 * Base binding for the view_item_channel_birthday_banner layout. It has two bindable variables,
 * and both start as null until their setters run.
 */
public abstract class ViewItemChannelBirthdayBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView dateText;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false. The layout's expressions
   * decide how null is treated.
   */
  @Bindable
  protected Boolean mBirthdayFlag;

  @Bindable
  protected BirthdayBannerViewModel mViewModel;

  protected ViewItemChannelBirthdayBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, ImageView profileImage, TextView nameText,
      TextView messageText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.messageText = messageText;
    this.dateText = dateText;
  }

  @Nullable
  public Boolean getBirthdayFlag() {
    return mBirthdayFlag;
  }

  /**
   * The subclass implements this. It stores the flag and schedules a rebind of dependent
   * expressions.
   */
  public abstract void setBirthdayFlag(@Nullable Boolean birthdayFlag);

  @Nullable
  public BirthdayBannerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass implements this. Setting null clears the model, and the layout's expressions fall
   * back to their defaults.
   */
  public abstract void setViewModel(@Nullable BirthdayBannerViewModel viewModel);

  @NonNull
  public static ViewItemChannelBirthdayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemChannelBirthdayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates view_item_channel_birthday_banner. A true attachToRoot requires a non-null
    // root.
    return ViewDataBinding.<ViewItemChannelBirthdayBannerBinding>inflateInternal(inflater, R.layout.view_item_channel_birthday_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemChannelBirthdayBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemChannelBirthdayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching.
    return ViewDataBinding.<ViewItemChannelBirthdayBannerBinding>inflateInternal(inflater, R.layout.view_item_channel_birthday_banner, null, false, component);
  }

  public static ViewItemChannelBirthdayBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemChannelBirthdayBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view_item_channel_birthday_banner layout.
    return (ViewItemChannelBirthdayBannerBinding)bind(component, view, R.layout.view_item_channel_birthday_banner);
  }
}
