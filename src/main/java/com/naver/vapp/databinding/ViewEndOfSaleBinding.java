package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for a layout with no variables that exposes one end-of-sale text view.
 */
public abstract class ViewEndOfSaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView endOfSaleText;

  public ViewEndOfSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEndOfSale) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field name differs from the constructor argument; both mean the same view.
    this.endOfSaleText = tvEndOfSale;
  }

  @NonNull
  public static ViewEndOfSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEndOfSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEndOfSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match the one in bind, or the cast fails.
    return ViewDataBinding.<ViewEndOfSaleBinding>inflateInternal(inflater, R.layout.wf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewEndOfSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view unattached; the caller supplies the parent.
    return inflate(inflater, null, false, component);
  }

  public static ViewEndOfSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEndOfSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws when the view was not inflated from this layout.
    return (ViewEndOfSaleBinding) ViewDataBinding.bind(component, view, R.layout.wf);
  }
}
