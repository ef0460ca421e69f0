package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedRelativeLayout;

/**
 * Base binding for the gender picker. It exposes three option buttons, each with a check view,
 * plus a save button.
 */
public abstract class EditprofileGenderContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout genderContainer;

  @NonNull
  public final AlphaPressedRelativeLayout maleButton;

  @NonNull
  public final View maleCheck;

  @NonNull
  public final AlphaPressedRelativeLayout femaleButton;

  @NonNull
  public final View femaleCheck;

  @NonNull
  public final AlphaPressedRelativeLayout privateButton;

  @NonNull
  public final View privateCheck;

  @NonNull
  public final TextView saveButton;

  /**
   * Field order follows this parameter list. The implementation must pass its slots in the same
   * order.
   */
  protected EditprofileGenderContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout genderContainer, AlphaPressedRelativeLayout maleButton,
      View maleCheck, AlphaPressedRelativeLayout femaleButton, View femaleCheck,
      AlphaPressedRelativeLayout privateButton, View privateCheck, TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderContainer = genderContainer;
    this.maleButton = maleButton;
    this.maleCheck = maleCheck;
    this.femaleButton = femaleButton;
    this.femaleCheck = femaleCheck;
    this.privateButton = privateButton;
    this.privateCheck = privateCheck;
    this.saveButton = saveButton;
  }

  /**
   * Inflates editprofile_gender_content with the default component. The root and attachToRoot are
   * passed straight to inflation.
   */
  @NonNull
  public static EditprofileGenderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditprofileGenderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<EditprofileGenderContentBinding>inflateInternal(inflater, R.layout.editprofile_gender_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EditprofileGenderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. It inflates without a parent, so the
   * caller attaches the result.
   */
  @Deprecated
  @NonNull
  public static EditprofileGenderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<EditprofileGenderContentBinding>inflateInternal(inflater, R.layout.editprofile_gender_content, null, false, bindingComponent);
  }

  /**
   * The view must be the root of the gender layout for the binding to map its children.
   */
  public static EditprofileGenderContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditprofileGenderContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (EditprofileGenderContentBinding) ViewDataBinding.<EditprofileGenderContentBinding>bind(bindingComponent, view, R.layout.editprofile_gender_content);
  }
}
