package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the static login symbol row, with three message images inside a holder layout.
 */
public abstract class ViewLoginSymbolItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout holder;
    @NonNull
    public final ImageView loginMessage1;
    @NonNull
    public final ImageView loginMessage2;
    @NonNull
    public final ImageView loginMessage3;

  /**
   * There are no bindable variables; this only keeps references to the holder and its three
   * images.
   */
  public ViewLoginSymbolItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout holder, ImageView loginMessage1, ImageView loginMessage2,
      ImageView loginMessage3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holder = holder;
    this.loginMessage1 = loginMessage1;
    this.loginMessage2 = loginMessage2;
    this.loginMessage3 = loginMessage3;
  }

  @NonNull
  public static ViewLoginSymbolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoginSymbolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoginSymbolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout Dg; component is passed straight to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.Dg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLoginSymbolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Dg, null, false, component);
  }

  public static ViewLoginSymbolItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoginSymbolItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind; view must come from layout Dg.
    return (ViewLoginSymbolItemBinding)bind(component, view, R.layout.Dg);
  }
}
