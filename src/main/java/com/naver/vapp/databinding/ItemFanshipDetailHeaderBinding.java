package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.home.fanship.detail.FanshipDetailItemHeader;
import tv.vlive.ui.widget.RatioRelativeLayout;
import tv.vlive.ui.widget.StableFlexboxLayout;

/**
 * Base binding for the fanship detail header layout; exposes each view as a final field and the
 * header as a bindable variable.
 */
public abstract class ItemFanshipDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedLinearLayout topLayout;

  @NonNull
  public final View celebStoreDivider;

  @NonNull
  public final TextView celebStoreProductCount;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RatioRelativeLayout coverLayout;

  @NonNull
  public final View coverDivider;

  @NonNull
  public final StableFlexboxLayout firstFlexBox;

  @NonNull
  public final AlphaPressedLinearLayout goToFanshipHomeLayout;

  @NonNull
  public final View goToFanshipHomeDivider;

  @NonNull
  public final ImageView adFreeIcon;

  @NonNull
  public final AlphaPressedImageView backButton;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final AlphaPressedImageView closeButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView fanBoardIcon;

  @NonNull
  public final ImageView fanshipContentsIcon;

  @NonNull
  public final AlphaPressedImageView shareButton;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final StableFlexboxLayout productFlexBox;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView adFreeText;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView fanBoardText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView fanshipContentsText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView tvFanshipIntroduction;

  /**
   * Set only through setHeader in the implementation, which also marks the binding dirty.
   */
  @Bindable
  protected FanshipDetailItemHeader mHeader;

  /**
   * The field order in this constructor must match the view casts the implementation passes, since
   * all parameters are positional.
   */
  protected ItemFanshipDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedLinearLayout topLayout, View celebStoreDivider, TextView celebStoreProductCount,
      LinearLayout contentLayout, RatioRelativeLayout coverLayout, View coverDivider,
      StableFlexboxLayout firstFlexBox, AlphaPressedLinearLayout goToFanshipHomeLayout,
      View goToFanshipHomeDivider, ImageView adFreeIcon, AlphaPressedImageView backButton,
      ImageView chatIcon, AlphaPressedImageView closeButton, ImageView coverImage,
      ImageView fanBoardIcon, ImageView fanshipContentsIcon, AlphaPressedImageView shareButton,
      TextView productCount, StableFlexboxLayout productFlexBox, TextView nameText,
      ConstraintLayout infoLayout, TextView adFreeText, TextView chatText, TextView fanBoardText,
      ConstraintLayout bottomLayout, TextView fanshipContentsText, TextView subTitleText,
      TextView tvFanshipIntroduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.celebStoreDivider = celebStoreDivider;
    this.celebStoreProductCount = celebStoreProductCount;
    this.contentLayout = contentLayout;
    this.coverLayout = coverLayout;
    this.coverDivider = coverDivider;
    this.firstFlexBox = firstFlexBox;
    this.goToFanshipHomeLayout = goToFanshipHomeLayout;
    this.goToFanshipHomeDivider = goToFanshipHomeDivider;
    this.adFreeIcon = adFreeIcon;
    this.backButton = backButton;
    this.chatIcon = chatIcon;
    this.closeButton = closeButton;
    this.coverImage = coverImage;
    this.fanBoardIcon = fanBoardIcon;
    this.fanshipContentsIcon = fanshipContentsIcon;
    this.shareButton = shareButton;
    this.productCount = productCount;
    this.productFlexBox = productFlexBox;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.adFreeText = adFreeText;
    this.chatText = chatText;
    this.fanBoardText = fanBoardText;
    this.bottomLayout = bottomLayout;
    this.fanshipContentsText = fanshipContentsText;
    this.subTitleText = subTitleText;
    this.tvFanshipIntroduction = tvFanshipIntroduction;
  }

  public abstract void setHeader(@Nullable FanshipDetailItemHeader Header);

  @Nullable
  public FanshipDetailItemHeader getHeader() {
    return mHeader;
  }

  /**
   * Uses the default DataBindingComponent; the overloads taking a component are marked deprecated.
   */
  @NonNull
  public static ItemFanshipDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFanshipDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFanshipDetailHeaderBinding>inflateInternal(inflater, R.layout.item_fanship_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFanshipDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFanshipDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFanshipDetailHeaderBinding>inflateInternal(inflater, R.layout.item_fanship_detail_header, null, false, component);
  }

  /**
   * Binds an already inflated view of the header layout instead of inflating a new one.
   */
  public static ItemFanshipDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFanshipDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from the item_fanship_detail_header layout.
    return (ItemFanshipDetailHeaderBinding)bind(component, view, R.layout.item_fanship_detail_header);
  }
}
