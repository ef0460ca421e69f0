package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Binding for the live menu layout with no variables; it only holds the view references.
 */
public abstract class FragmentLiveMenuBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView btnBack;

  @NonNull
  public final AlphaPressedConstraintLayout go;

  @NonNull
  public final FrameLayout menuLandscapeFragment;

  @NonNull
  public final FrameLayout menuPortraitFragment;

  @NonNull
  public final FrameLayout portraitAlignFrameLayout;

  @NonNull
  public final AlphaPressedConstraintLayout portraitCloseImageView;

  /**
   * Field assignment follows argument order; the generated implementation passes views from mapped
   * slots in this order.
   */
  public FragmentLiveMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView btnBack, AlphaPressedConstraintLayout go,
      FrameLayout menuLandscapeFragment, FrameLayout menuPortraitFragment,
      FrameLayout portraitAlignFrameLayout,
      AlphaPressedConstraintLayout portraitCloseImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.go = go;
    this.menuLandscapeFragment = menuLandscapeFragment;
    this.menuPortraitFragment = menuPortraitFragment;
    this.portraitAlignFrameLayout = portraitAlignFrameLayout;
    this.portraitCloseImageView = portraitCloseImageView;
  }

  public static FragmentLiveMenuBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveMenuBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The root must come from layout P2, or the cast fails.
    return (FragmentLiveMenuBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.P2);
  }

  @NonNull
  public static FragmentLiveMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the default component; attachToRoot needs a non-null root to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentLiveMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.P2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentLiveMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, leaving attachment to the caller.
    return (FragmentLiveMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.P2, null, false, bindingComponent);
  }
}
