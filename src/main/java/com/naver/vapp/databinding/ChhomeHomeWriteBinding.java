package com.naver.vapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the write item; clickListener is its only variable.
 */
public abstract class ChhomeHomeWriteBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final ImageView icon;

  protected ChhomeHomeWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
