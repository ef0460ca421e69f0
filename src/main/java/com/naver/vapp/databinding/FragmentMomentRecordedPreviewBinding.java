package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the fragment_moment_recorded_preview layout. Every view field is final and is
 * assigned once in the constructor, so the set of views is fixed for the life of the binding.
 */
public abstract class FragmentMomentRecordedPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout goUpload;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final LinearLayout retry;

  @NonNull
  public final ImageView retryButton;

  @NonNull
  public final ImageView uploadBackground;

  @NonNull
  public final ImageView uploadButton;

  public FragmentMomentRecordedPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout goUpload, ImageView loadingView, LinearLayout retry,
      ImageView retryButton, ImageView uploadBackground, ImageView uploadButton) {
    // The superclass gets the root and local field count before the view fields are set, so
    // anything it does during construction cannot see these fields yet.
    super(_bindingComponent, _root, _localFieldCount);
    this.goUpload = goUpload;
    this.loadingView = loadingView;
    this.retry = retry;
    this.retryButton = retryButton;
    this.uploadBackground = uploadBackground;
    this.uploadButton = uploadButton;
  }

  @NonNull
  public static FragmentMomentRecordedPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against a container. Use the
    // root-taking overload when the parent's sizing rules matter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentRecordedPreviewBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it to the hierarchy.
    return ViewDataBinding.<FragmentMomentRecordedPreviewBinding>inflateInternal(inflater, R.layout.fragment_moment_recorded_preview, null, false, component);
  }

  @NonNull
  public static FragmentMomentRecordedPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentRecordedPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentRecordedPreviewBinding>inflateInternal(inflater, R.layout.fragment_moment_recorded_preview, root, attachToRoot, component);
  }

  public static FragmentMomentRecordedPreviewBinding bind(@NonNull View view) {
    // Only valid on a view inflated from fragment_moment_recorded_preview. The cast in the
    // two-argument overload fails for any other layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentRecordedPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMomentRecordedPreviewBinding)bind(component, view, R.layout.fragment_moment_recorded_preview);
  }
}
