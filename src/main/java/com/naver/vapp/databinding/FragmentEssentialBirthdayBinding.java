package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.ui.successive.essential.EssentialBirthdayFragment;
import com.naver.vapp.ui.successive.essential.EssentialDataBinder;

/**
 * Base binding for the birthday step. Holds the views and the three bindable variables that the
 * generated subclass fills.
 */
public abstract class FragmentEssentialBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView birthImageView;

  @NonNull
  public final RelativeLayout birthLayout;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final AlphaPressedTextView verifyTextView;

  @Bindable
  public EssentialBirthdayFragment fragment;

  /**
   * Boxed so a date can be absent. It is passed as is, possibly null, to the view model's per-time
   * getters.
   */
  @Bindable
  public Long time;

  @Bindable
  public EssentialDataBinder viewModel;

  public FragmentEssentialBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, ImageView birthImageView, RelativeLayout birthLayout, TextView editText,
      ProgressBar loadingView, RelativeLayout titleLayout, TextView titleTextView,
      AlphaPressedTextView verifyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.birthImageView = birthImageView;
    this.birthLayout = birthLayout;
    this.editText = editText;
    this.loadingView = loadingView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.verifyTextView = verifyTextView;
  }

  public abstract void setFragment(@Nullable EssentialBirthdayFragment fragment);

  @Nullable
  public EssentialBirthdayFragment getFragment() {
    return fragment;
  }

  public abstract void setTime(@Nullable Long time);

  @Nullable
  public Long getTime() {
    return time;
  }

  public abstract void setViewModel(@Nullable EssentialDataBinder viewModel);

  @Nullable
  public EssentialDataBinder getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentEssentialBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so the binding adapters of the app-wide
    // component apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEssentialBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout q2 and returns its generated binding. Casting to this type fails if the
    // layout is replaced by another.
    return ViewDataBinding.<FragmentEssentialBirthdayBinding>inflateInternal(inflater, R.layout.q2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEssentialBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEssentialBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEssentialBirthdayBinding>inflateInternal(inflater, R.layout.q2, null, false, component);
  }

  public static FragmentEssentialBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEssentialBirthdayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The view must come from layout q2.
    return (FragmentEssentialBirthdayBinding)bind(component, view, R.layout.q2);
  }
}
