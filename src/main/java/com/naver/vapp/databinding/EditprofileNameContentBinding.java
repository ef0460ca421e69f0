/*
 * Binding for the editprofile_name_content layout, exposing thirteen view references and an
 * EditProfileModel variable. All inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout id. The forms without a component first fill in DataBindingUtil's default, and bind wraps
 * an existing view the same way. A subclass constructs it with the views it has found and
 * implements setModel; getModel only reads the stored field.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Views and variables of layout editprofile_name_content, bound by EditprofileNameContentBindingImpl.
 */
public abstract class EditprofileNameContentBinding extends ViewDataBinding {
  /**
   * Typed as ImageView here, while the email layout's clear button is an ImageButton. Code shared
   * between the two screens can therefore rely only on the ImageView type, of which ImageButton is
   * a subclass.
   */
  @NonNull
  public final ImageView edit_clear;

  @NonNull
  public final ImageView edit_icon;

  @NonNull
  public final EditText edit_text;

  @NonNull
  public final RelativeLayout edit_text_holder;

  @NonNull
  public final TextView error_message_text;

  @NonNull
  public final TextView max_text_length;

  @NonNull
  public final LinearLayout message_holder;

  @NonNull
  public final TextView message_text;

  @NonNull
  public final TextView save_button;

  @NonNull
  public final TextView text_divider;

  @NonNull
  public final TextView text_length;

  @NonNull
  public final LinearLayout text_length_holder;

  @NonNull
  public final FrameLayout top_pane;

  @Bindable
  protected EditProfileModel mModel;

  /**
   * Several parameters share the TextView or LinearLayout type, so callers must keep exactly this
   * order. Swapping two of them would still compile but bind the wrong views.
   */
  protected EditprofileNameContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView edit_clear, ImageView edit_icon, EditText edit_text, RelativeLayout edit_text_holder, TextView error_message_text, TextView max_text_length, LinearLayout message_holder, TextView message_text, TextView save_button, TextView text_divider, TextView text_length, LinearLayout text_length_holder, FrameLayout top_pane) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit_clear = edit_clear;
    this.edit_icon = edit_icon;
    this.edit_text = edit_text;
    this.edit_text_holder = edit_text_holder;
    this.error_message_text = error_message_text;
    this.max_text_length = max_text_length;
    this.message_holder = message_holder;
    this.message_text = message_text;
    this.save_button = save_button;
    this.text_divider = text_divider;
    this.text_length = text_length;
    this.text_length_holder = text_length_holder;
    this.top_pane = top_pane;
  }

  /**
   * Nullable, so passing null is allowed; the implementation is expected to keep the value in
   * mModel for getModel.
   */
  public abstract void setModel(@Nullable EditProfileModel model);

  @Nullable
  public EditProfileModel getModel() {
    return mModel;
  }

  /**
   * Supplies the default component; with attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static EditprofileNameContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditprofileNameContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditprofileNameContentBinding>inflateInternal(inflater, R.layout.editprofile_name_content, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout params apply and nothing is attached.
   */
  @NonNull
  public static EditprofileNameContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditprofileNameContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EditprofileNameContentBinding>inflateInternal(inflater, R.layout.editprofile_name_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating anew.
   */
  public static EditprofileNameContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id selecting this binding type for the view.
   */
  @Deprecated
  public static EditprofileNameContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditprofileNameContentBinding) bind(component, view, R.layout.editprofile_name_content);
  }
}
