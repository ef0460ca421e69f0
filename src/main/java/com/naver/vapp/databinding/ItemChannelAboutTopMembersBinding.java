package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.channelhome.TopActiveMember;

/**
 * Binding base for one top-member row; its view fields are filled by the subclass in the order the
 * constructor takes them.
 */
public abstract class ItemChannelAboutTopMembersBinding extends ViewDataBinding {
  @NonNull
  public final ProfileImageView profileImageView;

  @NonNull
  public final ImageView rankingDiffView;

  @NonNull
  public final TextView rankingDiffText;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View topRoundView;

  /**
   * Writing mMember directly skips the dirty flag and the rebind; setMember does both.
   */
  @Bindable
  public TopActiveMember mMember;

  /**
   * The order of the arguments has to match the bindings-array casts in the subclass: profile
   * image, diff icon, diff text, ranking, root and round view.
   */
  public ItemChannelAboutTopMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProfileImageView profileImageView, ImageView rankingDiffView,
      TextView rankingDiffText, TextView rankingText, ConstraintLayout rootLayout, View topRoundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImageView = profileImageView;
    this.rankingDiffView = rankingDiffView;
    this.rankingDiffText = rankingDiffText;
    this.rankingText = rankingText;
    this.rootLayout = rootLayout;
    this.topRoundView = topRoundView;
  }

  public abstract void setMember(@Nullable TopActiveMember member);

  @Nullable
  public TopActiveMember getMember() {
    return mMember;
  }

  @NonNull
  public static ItemChannelAboutTopMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelAboutTopMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelAboutTopMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind entry point uses R.layout.p6.
    return ViewDataBinding.<ItemChannelAboutTopMembersBinding>inflateInternal(inflater, R.layout.p6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelAboutTopMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelAboutTopMembersBinding>inflateInternal(inflater, R.layout.p6, null, false, component);
  }

  public static ItemChannelAboutTopMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelAboutTopMembersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast will fail with an exception if the view was inflated from a different layout.
    return (ItemChannelAboutTopMembersBinding)bind(component, view, R.layout.p6);
  }
}
