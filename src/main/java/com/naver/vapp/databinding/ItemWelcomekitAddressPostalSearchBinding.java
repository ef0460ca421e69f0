package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.WelcomeKitInputEditText;

/**
 * Binding for the postal search row: the input field, buttons, guide and no-result texts, and a
 * results list.
 */
public abstract class ItemWelcomekitAddressPostalSearchBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView noResultText;

  @NonNull
  public final ImageView postalClearBtn;

  @NonNull
  public final TextView postalDefaultGuideText;

  /**
   * A custom edit text type. The view in layout Z8 must be of this class, or the cast in the
   * constructor fails.
   */
  @NonNull
  public final WelcomeKitInputEditText postalEditText;

  @NonNull
  public final TextView postalEllipsizeText;

  @NonNull
  public final ImageView postalSearchBtn;

  @NonNull
  public final LinearLayout resultDefaultLayout;

  @NonNull
  public final RecyclerView searchResultRv;

  /**
   * The parameter noResultTv is stored as noResultText. Callers pass the views positionally, so
   * the order must match.
   */
  public ItemWelcomekitAddressPostalSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView noResultTv, ImageView postalClearBtn,
      TextView postalDefaultGuideText, WelcomeKitInputEditText postalEditText,
      TextView postalEllipsizeText, ImageView postalSearchBtn, LinearLayout resultDefaultLayout,
      RecyclerView searchResultRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.noResultText = noResultTv;
    this.postalClearBtn = postalClearBtn;
    this.postalDefaultGuideText = postalDefaultGuideText;
    this.postalEditText = postalEditText;
    this.postalEllipsizeText = postalEllipsizeText;
    this.postalSearchBtn = postalSearchBtn;
    this.resultDefaultLayout = resultDefaultLayout;
    this.searchResultRv = searchResultRv;
  }

  @NonNull
  public static ItemWelcomekitAddressPostalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelcomekitAddressPostalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelcomekitAddressPostalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind paths use layout Z8.
    return ViewDataBinding.<ItemWelcomekitAddressPostalSearchBinding>inflateInternal(inflater, R.layout.Z8, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWelcomekitAddressPostalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWelcomekitAddressPostalSearchBinding>inflateInternal(inflater, R.layout.Z8, null, false, component);
  }

  public static ItemWelcomekitAddressPostalSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomekitAddressPostalSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from Z8 for this cast to succeed.
    return (ItemWelcomekitAddressPostalSearchBinding)bind(component, view, R.layout.Z8);
  }
}
