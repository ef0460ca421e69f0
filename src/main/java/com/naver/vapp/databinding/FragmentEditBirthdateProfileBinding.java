package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.TitleBarView;

/**
 * Binding for the birthdate edit layout; editLookLayout is a nested binding for an included
 * layout, not a plain view.
 */
public abstract class FragmentEditBirthdateProfileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final IncludeEditLookTextLayoutBinding editLookLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout verifyLayout;

  /**
   * The short parameter names map to the longer field names; changing the argument order would
   * assign views to the wrong fields.
   */
  public FragmentEditBirthdateProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerLayout, TextView desc,
      IncludeEditLookTextLayoutBinding edit, ProgressBar loadingView,
      TitleBarView title, LinearLayout verifyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.descText = desc;
    this.editLookLayout = edit;
    this.loadingProgress = loadingView;
    this.titleBar = title;
    this.verifyLayout = verifyView;
  }

  @NonNull
  public static FragmentEditBirthdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditBirthdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentEditBirthdateProfileBinding>inflateInternal(inflater, R.layout.b2, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentEditBirthdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditBirthdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Every inflate overload ends up at layout b2 with the chosen binding component.
    return ViewDataBinding.<FragmentEditBirthdateProfileBinding>inflateInternal(inflater, R.layout.b2, root, attachToRoot, bindingComponent);
  }

  public static FragmentEditBirthdateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBirthdateProfileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast to this binding type holds only for views inflated from layout b2.
    return (FragmentEditBirthdateProfileBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.b2);
  }
}
