package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the R.layout.Wc layout. It holds a ListView and a separate empty-state view, and has
 * no variables.
 */
public abstract class TemplateDialogListviewBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final ListView listView;

  public TemplateDialogListviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyView, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = listView;
  }

  public static TemplateDialogListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateDialogListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view does not come from R.layout.Wc, because the cast fails.
    return (TemplateDialogListviewBinding)ViewDataBinding.bind(component, view, R.layout.Wc);
  }

  @NonNull
  public static TemplateDialogListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateDialogListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateDialogListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TemplateDialogListviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Wc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TemplateDialogListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and parent layout params are not
    // applied.
    return (TemplateDialogListviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Wc, null, false, component);
  }
}
