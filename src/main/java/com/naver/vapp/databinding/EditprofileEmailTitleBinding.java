package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.account.EditEmailProfileFragment;

/**
 * Base binding for the email title bar. It holds the title text and the fragment that receives the
 * back click.
 */
public abstract class EditprofileEmailTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final FrameLayout titleHolder;

  @NonNull
  public final TextView titleText;

  /**
   * Bindable, so a change can be reported through notifyPropertyChanged by the implementation.
   */
  @Bindable
  protected String title;

  @Bindable
  protected EditEmailProfileFragment fragment;

  protected EditprofileEmailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleIcon, FrameLayout titleHolder, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleIcon = titleIcon;
    this.titleHolder = titleHolder;
    this.titleText = titleText;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * The implementation must mark the title dirty and request a rebind, or the text view keeps its
   * old value.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public EditEmailProfileFragment getFragment() {
    return fragment;
  }

  public abstract void setFragment(@Nullable EditEmailProfileFragment fragment);

  /**
   * Uses the default binding component. The overloads that take a component are deprecated.
   */
  @NonNull
  public static EditprofileEmailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditprofileEmailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<EditprofileEmailTitleBinding>inflateInternal(inflater, R.layout.editprofile_email_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EditprofileEmailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditprofileEmailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<EditprofileEmailTitleBinding>inflateInternal(inflater, R.layout.editprofile_email_title, null, false, bindingComponent);
  }

  /**
   * Binds to an already inflated view. That view must come from editprofile_email_title.
   */
  public static EditprofileEmailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditprofileEmailTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (EditprofileEmailTitleBinding) ViewDataBinding.<EditprofileEmailTitleBinding>bind(bindingComponent, view, R.layout.editprofile_email_title);
  }
}
