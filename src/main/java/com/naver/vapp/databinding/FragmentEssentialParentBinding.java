package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import tv.vlive.ui.widget.AutoResizeTextView;
import com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel;

/**
 * Exposes the views of layout s2 as fields. A subclass supplies setViewModel.
 */
public abstract class FragmentEssentialParentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView continueTextView;

  @NonNull
  public final TextView guideTextView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout periodCheckLayout;

  @NonNull
  public final AlphaPressedLinearLayout selectLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AutoResizeTextView titleTextView;

  @NonNull
  public final ImageView verifyArrowImageView;

  @NonNull
  public final LinearLayout verifyCheckLayout;

  @NonNull
  public final TextView verifyCheckTextView;

  @NonNull
  public final LinearLayout verifyLayout;

  @NonNull
  public final TextView verifyTextView;
  @NonNull
  public final android.widget.FrameLayout childContainer;

  /**
   * Null until setViewModel runs. getViewModel returns it as is.
   */
  @Bindable
  public EssentialParentViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields. Every view
   * argument is stored unchanged.
   */
  public FragmentEssentialParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, ImageView closeImageView, TextView continueTextView,
      TextView guideTextView, ProgressBar loadingView, LinearLayout periodCheckLayout,
      AlphaPressedLinearLayout selectLayout, RelativeLayout titleLayout,
      AutoResizeTextView titleTextView, ImageView verifyArrowImageView,
      LinearLayout verifyCheckLayout, TextView verifyCheckTextView, LinearLayout verifyLayout,
      TextView verifyTextView, android.widget.FrameLayout childContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childContainer = childContainer;
    this.backImageView = backImageView;
    this.closeImageView = closeImageView;
    this.continueTextView = continueTextView;
    this.guideTextView = guideTextView;
    this.loadingView = loadingView;
    this.periodCheckLayout = periodCheckLayout;
    this.selectLayout = selectLayout;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.verifyArrowImageView = verifyArrowImageView;
    this.verifyCheckLayout = verifyCheckLayout;
    this.verifyCheckTextView = verifyCheckTextView;
    this.verifyLayout = verifyLayout;
    this.verifyTextView = verifyTextView;
  }

  public abstract void setViewModel(@Nullable EssentialParentViewModel viewModel);

  @Nullable
  public EssentialParentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEssentialParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil as the default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEssentialParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass a component as an Object. The layout is inflated with no parent and
   * is not attached.
   */
  @Deprecated
  @NonNull
  public static FragmentEssentialParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params from a container are not applied to the root.
    return (FragmentEssentialParentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.s2, null, false,
        component);
  }

  /**
   * The root and attachToRoot arguments follow LayoutInflater rules.
   */
  @Deprecated
  @NonNull
  public static FragmentEssentialParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentEssentialParentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.s2, root,
        attachToRoot, component);
  }

  /**
   * The view must be the root of layout s2.
   */
  public static FragmentEssentialParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEssentialParentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found is not this type.
    return (FragmentEssentialParentBinding)ViewDataBinding.bind(component, view, R.layout.s2);
  }
}
