/*
 * Declares the binding for the chhome_celeb_header_view layout: twenty-six public view references,
 * each final and set once by the constructor, plus one bindable ChannelHomeViewModel. A subclass
 * supplies the views from the inflated tree and implements setModel, and getModel reads the
 * protected field it fills. All static inflate and bind overloads funnel into inflateInternal or
 * bind with R.layout.chhome_celeb_header_view. The non-deprecated overloads add DataBindingUtil's
 * default component.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.BR;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Views and variables of layout chhome_celeb_header_view, bound by ChhomeCelebHeaderViewBindingImpl.
 */
public abstract class ChhomeCelebHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrow;

  /**
   * bottomPadding and profileImageSpace are androidx.legacy Space views, which take up room in the
   * layout but draw nothing.
   */
  @NonNull
  public final androidx.legacy.widget.Space bottomPadding;

  @NonNull
  public final com.naver.vapp.ui.widget.AlphaPressedConstraintLayout noticeLayout;

  @NonNull
  public final android.widget.ImageView channelPlusIcon;

  @NonNull
  public final android.widget.TextView noticeText;

  @NonNull
  public final android.widget.ImageView badgeImage;

  @NonNull
  public final com.naver.vapp.ui.widget.AlphaPressedLinearLayout countLayout;

  @NonNull
  public final com.naver.vapp.ui.widget.ChemiBeatView chemiBeatView;

  @NonNull
  public final android.widget.ImageView chemibeatIcon;

  @NonNull
  public final android.widget.TextView countText;

  /**
   * coverOverlay is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final android.view.View coverOverlay;

  @NonNull
  public final tv.vlive.ui.widget.TopCropImageView coverImage;

  @NonNull
  public final com.naver.vapp.ui.widget.AlphaPressedFrameLayout followButton;

  @NonNull
  public final android.widget.TextView followText;

  @NonNull
  public final android.widget.TextView membersTitle;

  @NonNull
  public final android.widget.TextView membersCount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.naver.vapp.ui.widget.AlphaPressedTextView channelButton;

  @NonNull
  public final tv.vlive.ui.widget.ProfileImageView profileImage;

  @NonNull
  public final androidx.legacy.widget.Space profileImageSpace;

  /**
   * memberImage0 to memberImage4 are five fixed slots of the same type. There is no array, so code
   * that fills them must address each field by name.
   */
  @NonNull
  public final tv.vlive.ui.widget.ProfileImageView memberImage0;

  @NonNull
  public final tv.vlive.ui.widget.ProfileImageView memberImage1;

  @NonNull
  public final tv.vlive.ui.widget.ProfileImageView memberImage2;

  @NonNull
  public final tv.vlive.ui.widget.ProfileImageView memberImage3;

  @NonNull
  public final tv.vlive.ui.widget.ProfileImageView memberImage4;

  @NonNull
  public final com.naver.vapp.ui.widget.AlphaPressedLinearLayout membersLayout;

  @Bindable
  protected tv.vlive.ui.channelhome.ChannelHomeViewModel mModel;

  /**
   * Many parameters share a type, such as the five ProfileImageViews, the four ImageViews and the
   * five TextViews. A call with two of them swapped still compiles but binds the wrong field, and
   * the assignments below mirror the parameter order.
   */
  protected ChhomeCelebHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView arrow, androidx.legacy.widget.Space bottomPadding, com.naver.vapp.ui.widget.AlphaPressedConstraintLayout noticeLayout, android.widget.ImageView channelPlusIcon, android.widget.TextView noticeText, android.widget.ImageView badgeImage, com.naver.vapp.ui.widget.AlphaPressedLinearLayout countLayout, com.naver.vapp.ui.widget.ChemiBeatView chemiBeatView, android.widget.ImageView chemibeatIcon, android.widget.TextView countText, android.view.View coverOverlay, tv.vlive.ui.widget.TopCropImageView coverImage, com.naver.vapp.ui.widget.AlphaPressedFrameLayout followButton, android.widget.TextView followText, android.widget.TextView membersTitle, android.widget.TextView membersCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.naver.vapp.ui.widget.AlphaPressedTextView channelButton, tv.vlive.ui.widget.ProfileImageView profileImage, androidx.legacy.widget.Space profileImageSpace, tv.vlive.ui.widget.ProfileImageView memberImage0, tv.vlive.ui.widget.ProfileImageView memberImage1, tv.vlive.ui.widget.ProfileImageView memberImage2, tv.vlive.ui.widget.ProfileImageView memberImage3, tv.vlive.ui.widget.ProfileImageView memberImage4, com.naver.vapp.ui.widget.AlphaPressedLinearLayout membersLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.bottomPadding = bottomPadding;
    this.noticeLayout = noticeLayout;
    this.channelPlusIcon = channelPlusIcon;
    this.noticeText = noticeText;
    this.badgeImage = badgeImage;
    this.countLayout = countLayout;
    this.chemiBeatView = chemiBeatView;
    this.chemibeatIcon = chemibeatIcon;
    this.countText = countText;
    this.coverOverlay = coverOverlay;
    this.coverImage = coverImage;
    this.followButton = followButton;
    this.followText = followText;
    this.membersTitle = membersTitle;
    this.membersCount = membersCount;
    this.rootLayout = rootLayout;
    this.channelButton = channelButton;
    this.profileImage = profileImage;
    this.profileImageSpace = profileImageSpace;
    this.memberImage0 = memberImage0;
    this.memberImage1 = memberImage1;
    this.memberImage2 = memberImage2;
    this.memberImage3 = memberImage3;
    this.memberImage4 = memberImage4;
    this.membersLayout = membersLayout;
  }

  /**
   * A null model is accepted; what the header shows in that case is left to the implementing
   * subclass.
   */
  public abstract void setModel(@Nullable tv.vlive.ui.channelhome.ChannelHomeViewModel model);

  @Nullable
  public tv.vlive.ui.channelhome.ChannelHomeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ChhomeCelebHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChhomeCelebHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the overload below. With attachToRoot false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ChhomeCelebHeaderViewBinding>inflateInternal(inflater, R.layout.chhome_celeb_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChhomeCelebHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChhomeCelebHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChhomeCelebHeaderViewBinding>inflateInternal(inflater, R.layout.chhome_celeb_header_view, null, false, component);
  }

  public static ChhomeCelebHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChhomeCelebHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the root view of an inflated chhome_celeb_header_view layout.
    return (ChhomeCelebHeaderViewBinding) bind(component, view, R.layout.chhome_celeb_header_view);
  }
}
