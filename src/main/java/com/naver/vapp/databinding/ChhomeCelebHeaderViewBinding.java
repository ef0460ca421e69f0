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

  @NonNull
  public final androidx.legacy.widget.Space bottom_padding;

  @NonNull
  public final com.naver.vapp.ui.widget.AlphaPressedConstraintLayout memberImage4;

  @NonNull
  public final android.widget.ImageView channel_plus_icon;

  @NonNull
  public final android.widget.TextView membersLayout;

  @NonNull
  public final android.widget.ImageView countText;

  @NonNull
  public final com.naver.vapp.ui.widget.AlphaPressedLinearLayout memberImage2;

  @NonNull
  public final com.naver.vapp.ui.widget.ChemiBeatView countLayout;

  @NonNull
  public final android.widget.ImageView chemibeat_icon;

  @NonNull
  public final android.widget.TextView memberImage3;

  @NonNull
  public final android.widget.ImageView badgeImage;

  @NonNull
  public final tv.vlive.ui.widget.TopCropImageView noticeText;

  @NonNull
  public final com.naver.vapp.ui.widget.AlphaPressedFrameLayout coverOverlay;

  @NonNull
  public final android.widget.TextView coverImage;

  @NonNull
  public final android.widget.TextView followText;

  @NonNull
  public final android.widget.TextView membersTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout noticeLayout;

  @NonNull
  public final com.naver.vapp.ui.widget.AlphaPressedTextView followButton;

  @NonNull
  public final tv.vlive.ui.widget.ProfileImageView chemiBeatView;

  @NonNull
  public final androidx.legacy.widget.Space profile_image_space;

  @NonNull
  public final tv.vlive.ui.widget.ProfileImageView rootLayout;

  @NonNull
  public final tv.vlive.ui.widget.ProfileImageView channelButton;

  @NonNull
  public final tv.vlive.ui.widget.ProfileImageView profileImage;

  @NonNull
  public final tv.vlive.ui.widget.ProfileImageView memberImage0;

  @NonNull
  public final tv.vlive.ui.widget.ProfileImageView memberImage1;

  @NonNull
  public final com.naver.vapp.ui.widget.AlphaPressedLinearLayout membersCount;

  @Bindable
  protected tv.vlive.ui.channelhome.ChannelHomeViewModel mModel;

  protected ChhomeCelebHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView arrow, androidx.legacy.widget.Space bottom_padding, com.naver.vapp.ui.widget.AlphaPressedConstraintLayout memberImage4, android.widget.ImageView channel_plus_icon, android.widget.TextView membersLayout, android.widget.ImageView countText, com.naver.vapp.ui.widget.AlphaPressedLinearLayout memberImage2, com.naver.vapp.ui.widget.ChemiBeatView countLayout, android.widget.ImageView chemibeat_icon, android.widget.TextView memberImage3, android.widget.ImageView badgeImage, tv.vlive.ui.widget.TopCropImageView noticeText, com.naver.vapp.ui.widget.AlphaPressedFrameLayout coverOverlay, android.widget.TextView coverImage, android.widget.TextView followText, android.widget.TextView membersTitle, androidx.constraintlayout.widget.ConstraintLayout noticeLayout, com.naver.vapp.ui.widget.AlphaPressedTextView followButton, tv.vlive.ui.widget.ProfileImageView chemiBeatView, androidx.legacy.widget.Space profile_image_space, tv.vlive.ui.widget.ProfileImageView rootLayout, tv.vlive.ui.widget.ProfileImageView channelButton, tv.vlive.ui.widget.ProfileImageView profileImage, tv.vlive.ui.widget.ProfileImageView memberImage0, tv.vlive.ui.widget.ProfileImageView memberImage1, com.naver.vapp.ui.widget.AlphaPressedLinearLayout membersCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.bottom_padding = bottom_padding;
    this.memberImage4 = memberImage4;
    this.channel_plus_icon = channel_plus_icon;
    this.membersLayout = membersLayout;
    this.countText = countText;
    this.memberImage2 = memberImage2;
    this.countLayout = countLayout;
    this.chemibeat_icon = chemibeat_icon;
    this.memberImage3 = memberImage3;
    this.badgeImage = badgeImage;
    this.noticeText = noticeText;
    this.coverOverlay = coverOverlay;
    this.coverImage = coverImage;
    this.followText = followText;
    this.membersTitle = membersTitle;
    this.noticeLayout = noticeLayout;
    this.followButton = followButton;
    this.chemiBeatView = chemiBeatView;
    this.profile_image_space = profile_image_space;
    this.rootLayout = rootLayout;
    this.channelButton = channelButton;
    this.profileImage = profileImage;
    this.memberImage0 = memberImage0;
    this.memberImage1 = memberImage1;
    this.membersCount = membersCount;
  }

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
    return (ChhomeCelebHeaderViewBinding) bind(component, view, R.layout.chhome_celeb_header_view);
  }
}
