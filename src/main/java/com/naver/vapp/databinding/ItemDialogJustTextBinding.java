package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Data binding base for a dialog row showing one string, held in mText.
 */
public abstract class ItemDialogJustTextBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  public ItemDialogJustTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Goes through the subclass so the change schedules a rebind; it is read back unchanged by
   * getText.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemDialogJustTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogJustTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDialogJustTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogJustTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind paths share the same layout; the cast in bind fails for views from
    // another.
    return ViewDataBinding.<ItemDialogJustTextBinding>inflateInternal(inflater, R.layout.q7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDialogJustTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDialogJustTextBinding>inflateInternal(inflater, R.layout.q7, null, false, component);
  }

  @Deprecated
  public static ItemDialogJustTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; a view from another layout fails
    // here.
    return (ItemDialogJustTextBinding)bind(component, view, R.layout.q7);
  }
}
