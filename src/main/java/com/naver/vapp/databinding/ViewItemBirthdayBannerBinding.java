package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.ui.globaltab.feed.item.BirthdayStartViewModel;

/**
 * Binding for R.layout.pg exposing eight child views; every inflate and bind overload must name
 * that same layout.
 */
public abstract class ViewItemBirthdayBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageHat;

  @NonNull
  public final ImageView imagePattern;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textName;

  @Bindable
  public BirthdayStartViewModel mViewModel;

  /**
   * Views are stored in parameter order, so the subclass must pass its bindings slots in exactly
   * this order.
   */
  public ViewItemBirthdayBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView imageArrow, ImageView imageHat,
      ImageView imagePattern, ProfileImageView profileImage, TextView textDay, TextView textMessage,
      TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageArrow = imageArrow;
    this.imageHat = imageHat;
    this.imagePattern = imagePattern;
    this.profileImage = profileImage;
    this.textDay = textDay;
    this.textMessage = textMessage;
    this.textName = textName;
  }

  /**
   * Implemented by the Impl class; direct writes to mViewModel bypass dirty marking and rebinding.
   */
  public abstract void setViewModel(@Nullable BirthdayStartViewModel viewModel);

  @Nullable
  public BirthdayStartViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static ViewItemBirthdayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root is unattached and lacks parent layout params.
    return ViewDataBinding.<ViewItemBirthdayBannerBinding>inflateInternal(inflater, R.layout.pg, null, false, component);
  }

  @NonNull
  public static ViewItemBirthdayBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemBirthdayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemBirthdayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemBirthdayBannerBinding>inflateInternal(inflater, R.layout.pg, root, attachToRoot, component);
  }

  public static ViewItemBirthdayBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBirthdayBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.pg; any other layout produces a
    // different binding class.
    return (ViewItemBirthdayBannerBinding)bind(component, view, R.layout.pg);
  }
}
