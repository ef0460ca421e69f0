package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.TitleBarView;
import com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel;

/**
 * Binding for the moment upload layout; the view fields are fixed at construction and the only
 * mutable state is the bindable view model.
 */
public abstract class FragmentMomentUploadBinding extends ViewDataBinding {
  @NonNull
  public final View editDivider;

  @NonNull
  public final EditText editMoment;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ConstraintLayout inputMomentLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final View momentUploadBack;

  @NonNull
  public final LinearLayout momentUploadContentLayout;

  @NonNull
  public final TextView postButton;

  @NonNull
  public final TextView suffixText;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @Bindable
  public MomentUploadViewModel viewModel;

  /**
   * The upload of the older tv.vlive moment upload screen; its thumb is shown in thumbnailView.
   */
  @Bindable
  public tv.vlive.ui.model.MomentUploadModel model;

  /**
   * The view arguments arrive in this order and are stored as is; the subclass passes them cast
   * from its mapped bindings array, so reordering parameters here must be matched there.
   */
  public FragmentMomentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View editDivider, EditText editMoment, View emptyView, ConstraintLayout inputMomentLayout,
      ProgressBar loadingView, View momentUploadBack, LinearLayout momentUploadContentLayout,
      TextView post, TextView suffix, ImageView thumbNail, TitleBarView title,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editDivider = editDivider;
    this.editMoment = editMoment;
    this.emptyView = emptyView;
    this.inputMomentLayout = inputMomentLayout;
    this.loadingView = loadingView;
    this.momentUploadBack = momentUploadBack;
    this.momentUploadContentLayout = momentUploadContentLayout;
    this.postButton = post;
    this.suffixText = suffix;
    this.thumbnailView = thumbNail;
    this.titleBar = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FragmentMomentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout h3 and returns its binding; with attachToRoot false the root only supplies
    // layout params.
    return ViewDataBinding.<FragmentMomentUploadBinding>inflateInternal(inflater, R.layout.h3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMomentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentUploadBinding>inflateInternal(inflater, R.layout.h3, null, false, component);
  }

  public static FragmentMomentUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout h3; a view from another layout would not
    // yield this binding type.
    return (FragmentMomentUploadBinding)bind(component, view, R.layout.h3);
  }

  /**
   * Null until a view model has been set.
   */
  @Nullable
  public MomentUploadViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable MomentUploadViewModel viewModel);

  @Nullable
  public tv.vlive.ui.model.MomentUploadModel getModel() {
    return model;
  }

  public abstract void setModel(@Nullable tv.vlive.ui.model.MomentUploadModel model);
}
