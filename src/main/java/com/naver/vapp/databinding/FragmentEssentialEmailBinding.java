package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.base.widget.TitleBarView;

/**
 * Binding for the email step. The fields are only views, and this class declares no bindable
 * variables.
 */
public abstract class FragmentEssentialEmailBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView btnVerifyManually;

  @NonNull
  public final TextView descText;

  /**
   * emailInput is a nested binding for an included layout, not a plain view. Reach its own views
   * through it.
   */
  @NonNull
  public final IncludeEditTextLayoutBinding emailInput;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final FrameLayout errorHolder;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout resultHolder;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TitleBarView title;

  public FragmentEssentialEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedTextView btnVerifyManually, TextView descText,
      IncludeEditTextLayoutBinding emailInput, TextView errorDesc, FrameLayout errorHolder,
      ProgressBar loadingView, LinearLayout resultHolder, ImageView resultIcon, TextView resultText,
      TitleBarView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyManually = btnVerifyManually;
    this.descText = descText;
    this.emailInput = emailInput;
    this.errorDesc = errorDesc;
    this.errorHolder = errorHolder;
    this.loadingView = loadingView;
    this.resultHolder = resultHolder;
    this.resultIcon = resultIcon;
    this.resultText = resultText;
    this.title = title;
  }

  @NonNull
  public static FragmentEssentialEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEssentialEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout r2. Passing a null root with attachToRoot false, as the shorter overloads
    // do, leaves the result unattached.
    return ViewDataBinding.<FragmentEssentialEmailBinding>inflateInternal(inflater, R.layout.r2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEssentialEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEssentialEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEssentialEmailBinding>inflateInternal(inflater, R.layout.r2, null, false, component);
  }

  public static FragmentEssentialEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEssentialEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an r2 inflation. Otherwise the cast fails.
    return (FragmentEssentialEmailBinding)bind(component, view, R.layout.r2);
  }
}
