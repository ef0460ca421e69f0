package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel;

/**
 * Binding for the profile edit layout; the Impl subclass fills the view fields and pushes the
 * bound view model's values into them.
 */
public abstract class FragmentProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView channelNameTv;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView errorMessageTv;

  @NonNull
  public final FrameLayout frontLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final View nicknameBackgroundView;

  @NonNull
  public final ProfileImageView profileIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * The only bindable variable; it is read again inside the nickname inverse listener, so swapping
   * it redirects where typed text is written.
   */
  @Bindable
  public ProfileEditViewModel viewModel;

  /**
   * Each view argument must match the view at its index in the bindings array built by the
   * subclass; a wrong order fails with a ClassCastException.
   */
  public FragmentProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView channelNameTv, ImageView clearBtn, TextView doneBtn,
      EditText editText, TextView errorMessageTv, FrameLayout frontLayout,
      ConstraintLayout loadingLayout, View nicknameBackgroundView, ProfileImageView profileIv,
      TextView titleTv, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.channelNameTv = channelNameTv;
    this.clearBtn = clearBtn;
    this.doneBtn = doneBtn;
    this.editText = editText;
    this.errorMessageTv = errorMessageTv;
    this.frontLayout = frontLayout;
    this.loadingLayout = loadingLayout;
    this.nicknameBackgroundView = nicknameBackgroundView;
    this.profileIv = profileIv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  /**
   * The subclass marks the view model dirty and schedules a rebind, so views update on the next
   * frame rather than at once.
   */
  public abstract void setViewModel(@Nullable ProfileEditViewModel viewModel);

  @Nullable
  public ProfileEditViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  @NonNull
  public static FragmentProfileEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is null and not attached, so the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.Y3, null, false, component);
  }

  /**
   * Fails if the view was not inflated from this same layout.
   */
  public static FragmentProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProfileEditBinding)ViewDataBinding.bind(component, view, R.layout.Y3);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.Y3, root, attachToRoot, component);
  }
}
