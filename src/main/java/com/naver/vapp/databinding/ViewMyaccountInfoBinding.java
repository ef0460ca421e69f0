package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.MyAccountViewModel;

/**
 * Binding for the account info layout. Each view field is final and set once in the constructor,
 * and the two bindable variables are read on every rebind and click.
 */
public abstract class ViewMyaccountInfoBinding extends ViewDataBinding {
  
  @NonNull
  public final AlphaPressedTextView logoutView;
  
  @NonNull
  public final TextView snsNameView;
  
  @NonNull
  public final TextView countryView;
  
  @NonNull
  public final ConstraintLayout countryLayout;
  
  @NonNull
  public final TextView countryNameView;
  
  @NonNull
  public final StableFlexboxLayout idLayout;
  
  @NonNull
  public final TextView liveNumberView;
  
  @NonNull
  public final TextView liveNumberTitleView;
  
  @Bindable
  public AccountFragment fragment;
  
  @Bindable
  public MyAccountViewModel viewModel;
  
  /**
   * The view arguments arrive in the order the implementation pulls them from its bindings array,
   * so reordering the parameters would silently wire the wrong views to the fields.
   */
  public ViewMyaccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedTextView logout, TextView snsName, TextView vCountry,
      ConstraintLayout vCountryLayout, TextView vCountryName, StableFlexboxLayout vId,
      TextView vLiveNumber, TextView vLiveNumberTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutView = logout;
    this.snsNameView = snsName;
    this.countryView = vCountry;
    this.countryLayout = vCountryLayout;
    this.countryNameView = vCountryName;
    this.idLayout = vId;
    this.liveNumberView = vLiveNumber;
    this.liveNumberTitleView = vLiveNumberTitle;
  }
  
  /**
   * Implementations store the fragment, mark it dirty and schedule a rebind. Null is allowed, and
   * clicks that need the fragment then do nothing.
   */
  public abstract void setFragment(@Nullable AccountFragment fragment);
  
  @Nullable
  public AccountFragment getFragment() {
    return fragment;
  }
  
  /**
   * Null is allowed: every text view is then bound to null text and color 0, and the id click does
   * nothing.
   */
  public abstract void setViewModel(@Nullable MyAccountViewModel accountViewModel);
  
  @Nullable
  public MyAccountViewModel getViewModel() {
    return viewModel;
  }

  
  @Deprecated
  @NonNull
  public static ViewMyaccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here must match the one used in bindView, or bind will not produce this
    // binding type.
    return ViewDataBinding.<ViewMyaccountInfoBinding>inflateInternal(inflater, R.layout.Sg, root, attachToRoot, component);
  }

  
  @Deprecated
  @NonNull
  public static ViewMyaccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMyaccountInfoBinding>inflateInternal(inflater, R.layout.Sg, null, false, component);
  }

  
  /**
   * Binds an already inflated view through the default component. The view must come from the same
   * layout resource.
   */
  public static ViewMyaccountInfoBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static ViewMyaccountInfoBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ViewMyaccountInfoBinding)bind(component, view, R.layout.Sg);
  }

  
  @NonNull
  public static ViewMyaccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  public static ViewMyaccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
