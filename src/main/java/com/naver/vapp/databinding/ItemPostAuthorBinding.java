package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.ui.post.base.PostAuthorItemViewModel;

/**
 * Holds the views of the post author row and the PostAuthorItemViewModel bound to them.
 */
public abstract class ItemPostAuthorBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final View btnTranslate;

  @NonNull
  public final ProfileImageView imgProfile;

  /**
   * The field names differ from the constructor parameter names; the constructor assigns
   * tvAuthorName to authorName, tvCreateAuthorVNumber to authorVNumber, and so on.
   */
  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorVNumber;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final TextView fanshipBadge;

  @NonNull
  public final TextView modified;

  /**
   * Set only through setViewModel in the implementation, which also marks the binding dirty.
   */
  @Bindable
  public PostAuthorItemViewModel viewModel;

  public ItemPostAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLeft, View btnTranslate, ProfileImageView imgProfile, TextView tvAuthorName,
      TextView tvCreateAuthorVNumber, TextView tvCreatedTime, TextView tvFanshipBadge,
      TextView tvModified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLeft = barrierLeft;
    this.btnTranslate = btnTranslate;
    this.imgProfile = imgProfile;
    this.authorName = tvAuthorName;
    this.authorVNumber = tvCreateAuthorVNumber;
    this.createdTime = tvCreatedTime;
    this.fanshipBadge = tvFanshipBadge;
    this.modified = tvModified;
  }

  public abstract void setViewModel(@Nullable PostAuthorItemViewModel viewModel);

  @Nullable
  public PostAuthorItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemPostAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied.
    return inflate(inflater,  null, false, _bindingComponent);
  }

  @NonNull
  public static ItemPostAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if layout M7 maps to an ItemPostAuthorBinding implementation.
    return (ItemPostAuthorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.M7, root, attachToRoot, bindingComponent);
  }

  public static ItemPostAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostAuthorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Throws ClassCastException if the view was inflated from a layout other than M7.
    return (ItemPostAuthorBinding)bind(bindingComponent, view, R.layout.M7);
  }
}
