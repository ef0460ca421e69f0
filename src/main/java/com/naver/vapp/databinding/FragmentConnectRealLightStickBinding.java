package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel;

/**
 * Binding for layout R.layout.R1. It holds the layout's views as final fields plus the bound view
 * model; FragmentConnectRealLightStickBindingImpl supplies the binding logic.
 */
public abstract class FragmentConnectRealLightStickBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConnect;

  @NonNull
  public final View clClose;

  @NonNull
  public final ImageView imageLightstick;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final Spinner reallightstickModelSpinner;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Assign this through setViewModel, not directly. The Impl's setter also marks the view model
   * dirty and requests a rebind, which a plain field write skips.
   */
  @Bindable
  public ConnectRealLightStickViewModel viewModel;

  /**
   * The view arguments arrive in this order from the Impl's super call, so reordering them here
   * means reordering the casts there.
   */
  public FragmentConnectRealLightStickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConnect, View clClose, ImageView imageLightstick,
      TextView infoTextView, Spinner reallightstickModelSpinner, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.clClose = clClose;
    this.imageLightstick = imageLightstick;
    this.infoTextView = infoTextView;
    this.reallightstickModelSpinner = reallightstickModelSpinner;
    this.titleLayout = titleLayout;
  }

  public abstract void setViewModel(@Nullable ConnectRealLightStickViewModel viewModel);

  @Nullable
  public ConnectRealLightStickViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentConnectRealLightStickBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConnectRealLightStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the others pass DataBindingUtil's
   * default.
   */
  @Deprecated
  @NonNull
  public static FragmentConnectRealLightStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectRealLightStickBinding>inflateInternal(inflater, R.layout.R1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentConnectRealLightStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectRealLightStickBinding>inflateInternal(inflater, R.layout.R1, null, false, component);
  }

  /**
   * Expects the root of an R.layout.R1 layout; the result is cast to this type.
   */
  public static FragmentConnectRealLightStickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectRealLightStickBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConnectRealLightStickBinding)bind(component, view, R.layout.R1);
  }
}
