package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.selector.SelectorDialog;

/**
 * Binding for layout R.layout.si: a check image and a title, driven by a Selectable and a
 * selection handler.
 */
public abstract class ViewSelectorDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView title;

  /**
   * Set it through setSelectable; a direct assignment skips the dirty flag and observer
   * registration.
   */
  @Bindable
  public SelectorDialog.Selectable mSelectable;

  @Bindable
  public SelectorDialog.OnItemSelectedHandler mItemSelectedHandler;

  public ViewSelectorDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.title = title;
  }

  public abstract void setSelectable(@Nullable SelectorDialog.Selectable selectable);

  @Nullable
  public SelectorDialog.Selectable getSelectable() {
    return mSelectable;
  }

  /**
   * The handler is read only at click time, so replacing it takes effect on the next click without
   * a rebind.
   */
  public abstract void setItemSelectedHandler(@Nullable SelectorDialog.OnItemSelectedHandler itemSelectedHandler);

  @Nullable
  public SelectorDialog.OnItemSelectedHandler getItemSelectedHandler() {
    return mItemSelectedHandler;
  }

  @NonNull
  public static ViewSelectorDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSelectorDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSelectorDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.si; attachToParent true adds the root to parent at once.
    return ViewDataBinding.<ViewSelectorDialogItemBinding>inflateInternal(inflater, R.layout.si, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewSelectorDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSelectorDialogItemBinding>inflateInternal(inflater, R.layout.si, null, false, component);
  }

  public static ViewSelectorDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectorDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view came from R.layout.si.
    return (ViewSelectorDialogItemBinding)bind(component, view, R.layout.si);
  }
}
