/*
 * Holds direct references to the views of the editprofile_email_content layout and to an
 * EditProfileModel variable. It also offers static factories that either inflate that layout or
 * wrap a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, filling in DataBindingUtil's default
 * component when none is given, and both bind overloads go through ViewDataBinding.bind. A
 * concrete subclass passes the views to the constructor and implements setModel, whose value
 * getModel reads back.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;
import tv.vlive.ui.home.account.EditProfileModel;

/**
 * Views and variables of layout editprofile_email_content, bound by EditprofileEmailContentBindingImpl.
 */
public abstract class EditprofileEmailContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton edit_clear;

  @NonNull
  public final ImageView edit_icon;

  @NonNull
  public final EditText edit_text;

  @NonNull
  public final RelativeLayout edit_text_holder;

  @NonNull
  public final LinearLayout message_holder;

  @NonNull
  public final ImageView message_icon;

  @NonNull
  public final TextView message_text;

  @NonNull
  public final TextView save_button;

  @Bindable
  protected EditProfileModel mModel;

  /**
   * Receives views the subclass has already located; _localFieldCount goes to the base class so it
   * can size its slots for observed fields.
   */
  protected EditprofileEmailContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton edit_clear, ImageView edit_icon, EditText edit_text, RelativeLayout edit_text_holder, LinearLayout message_holder, ImageView message_icon, TextView message_text, TextView save_button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit_clear = edit_clear;
    this.edit_icon = edit_icon;
    this.edit_text = edit_text;
    this.edit_text_holder = edit_text_holder;
    this.message_holder = message_holder;
    this.message_icon = message_icon;
    this.message_text = message_text;
    this.save_button = save_button;
  }

  public abstract void setModel(@Nullable EditProfileModel model);

  @Nullable
  public EditProfileModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated layout is added to
   * root.
   */
  @NonNull
  public static EditprofileEmailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditprofileEmailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditprofileEmailContentBinding>inflateInternal(inflater, R.layout.editprofile_email_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EditprofileEmailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditprofileEmailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EditprofileEmailContentBinding>inflateInternal(inflater, R.layout.editprofile_email_content, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, using the default component, instead of inflating
   * a new one.
   */
  public static EditprofileEmailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditprofileEmailContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditprofileEmailContentBinding) bind(component, view, R.layout.editprofile_email_content);
  }
}
