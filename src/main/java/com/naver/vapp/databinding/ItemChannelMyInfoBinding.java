package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.naver.vapp.model.profile.Member;

/**
 * Holds the views of the channel "my info" layout and three bindable inputs: member, badge count
 * and label. The subclass decides how they reach the views.
 */
public abstract class ItemChannelMyInfoBinding extends ViewDataBinding {
  @Bindable
  public Member mMember;

  /**
   * Boxed, so null is allowed, meaning no count has been set.
   */
  @Bindable
  public Integer mBadgeCount;

  @Bindable
  public String mLabel;

  @NonNull
  public final View backgroundGuideLine;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView badges;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView celebIcon;

  @NonNull
  public final TextView changeProfileBtn;

  @NonNull
  public final View channelNameEmptySpace;

  @NonNull
  public final TextView channelNameTv;

  @NonNull
  public final ImageView chemiLevelIv;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final TextView eventTv;

  @NonNull
  public final TextView fanshipPlusTv;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final TextView memberLevelTv;

  @NonNull
  public final View memberLevelUpRedDot;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView noMemberTv;

  @NonNull
  public final View profileChangeDivider;

  @NonNull
  public final ProfileImageView profileIv;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public static ItemChannelMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory and bind method uses the same layout resource, which must be the one the
    // implementation's slot indices were built for.
    return ViewDataBinding.<ItemChannelMyInfoBinding>inflateInternal(inflater, R.layout.v6, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelMyInfoBinding>inflateInternal(inflater, R.layout.v6, null, false, component);
  }

  public static ItemChannelMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. Any other layout yields a different
    // binding type.
    return (ItemChannelMyInfoBinding)bind(component, view, R.layout.v6);
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  /**
   * The setters are abstract. The implementation must store the field, mark it dirty and request a
   * rebind, or getLabel/getMember/getBadgeCount will not match what is on screen.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public Member getMember() {
    return mMember;
  }

  public abstract void setMember(@Nullable Member member);

  @Nullable
  public Integer getBadgeCount() {
    return mBadgeCount;
  }

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  /**
   * The view arguments are positional. A subclass must pass them in exactly this order, because
   * many share the same type and a swap would still compile.
   */
  public ItemChannelMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundGuideLine, View backgroundView, TextView badges, CardView cardView,
      ImageView celebIcon, TextView changeProfileBtn, View channelNameEmptySpace,
      TextView channelNameTv, ImageView chemiLevelIv, View emptySpace, TextView eventTv,
      TextView fanshipPlusTv, View horizontalDivider, FrameLayout infoLayout,
      TextView memberLevelTv, View memberLevelUpRedDot, TextView nickNameTv, TextView noMemberTv,
      View profileChangeDivider, ProfileImageView profileIv, View verticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundGuideLine = backgroundGuideLine;
    this.backgroundView = backgroundView;
    this.badges = badges;
    this.cardView = cardView;
    this.celebIcon = celebIcon;
    this.changeProfileBtn = changeProfileBtn;
    this.channelNameEmptySpace = channelNameEmptySpace;
    this.channelNameTv = channelNameTv;
    this.chemiLevelIv = chemiLevelIv;
    this.emptySpace = emptySpace;
    this.eventTv = eventTv;
    this.fanshipPlusTv = fanshipPlusTv;
    this.horizontalDivider = horizontalDivider;
    this.infoLayout = infoLayout;
    this.memberLevelTv = memberLevelTv;
    this.memberLevelUpRedDot = memberLevelUpRedDot;
    this.nickNameTv = nickNameTv;
    this.noMemberTv = noMemberTv;
    this.profileChangeDivider = profileChangeDivider;
    this.profileIv = profileIv;
    this.verticalDivider = verticalDivider;
  }
}
