package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.setting.TranslationSelectionFragment;

/**
 * Data-binding base for one translation choice row with a single Model variable.
 */
public abstract class ViewAccountTranslationSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView itemChecked;

  @NonNull
  public final TextView itemContent;

  /**
   * Written only through setModel in the implementation, which also schedules a rebind; assigning
   * this field directly updates nothing.
   */
  @Bindable
  public TranslationSelectionFragment.Model mModel;

  public ViewAccountTranslationSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout item, ImageView itemChecked, TextView itemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.itemChecked = itemChecked;
    this.itemContent = itemContent;
  }

  /**
   * Passing null clears the row: label empties and the check mark is hidden.
   */
  public abstract void setModel(@Nullable TranslationSelectionFragment.Model model);

  @Nullable
  public TranslationSelectionFragment.Model getModel() {
    return mModel;
  }

  @NonNull
  public static ViewAccountTranslationSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAccountTranslationSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every overload inflates or binds R.layout.Rd; the deprecated ones accept an explicit binding
    // component instead of the default.
    return ViewDataBinding.inflateInternal(inflater, R.layout.Rd, null, false, component);
  }

  @NonNull
  public static ViewAccountTranslationSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAccountTranslationSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Rd, root, attachToRoot, component);
  }

  public static ViewAccountTranslationSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAccountTranslationSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewAccountTranslationSelectItemBinding)bind(component, view, R.layout.Rd);
  }
}
