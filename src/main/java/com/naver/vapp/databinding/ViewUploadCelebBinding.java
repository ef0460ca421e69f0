package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.UploadCelebViewModel;

/**
 * Binding for the view_upload_celeb layout. It exposes the views with IDs and the included face
 * layout, and holds the two bindable variables: the listener and the view model.
 */
public abstract class ViewUploadCelebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final IncludeDefaultFace3636Binding defaultFace;
  @NonNull
  public final ImageView profileImage;

  @Bindable
  protected UploadCelebViewModel.OnUploadCelebListener mOnUploadCelebListener;

  @Bindable
  protected UploadCelebViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Its indexes must match
   * the slot IDs used in onFieldChange.
   */
  protected ViewUploadCelebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, ImageView profileImage, RelativeLayout container,
      IncludeDefaultFace3636Binding defaultFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.profileImage = profileImage;
    this.container = container;
    this.defaultFace = defaultFace;
    // Registers the included binding as a child. Rebinds, lifecycle owner and pending-binding
    // checks can then reach it through this parent.
    setContainedBinding(this.defaultFace);
  }

  /**
   * Implementations store the listener and schedule a rebind. The listener is read when a click
   * happens, not when views are bound.
   */
  public abstract void setOnUploadCelebListener(
      @Nullable UploadCelebViewModel.OnUploadCelebListener onUploadCelebListener);

  @Nullable
  public UploadCelebViewModel.OnUploadCelebListener getOnUploadCelebListener() {
    return mOnUploadCelebListener;
  }

  /**
   * Null is accepted; bound views then fall back to empty or default values.
   */
  public abstract void setViewModel(@Nullable UploadCelebViewModel viewModel);

  @Nullable
  public UploadCelebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewUploadCelebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so custom binding adapters installed there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadCelebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the returned binding's root
    // is not added to it.
    return ViewDataBinding.<ViewUploadCelebBinding>inflateInternal(inflater, R.layout.view_upload_celeb, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUploadCelebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadCelebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so root layout params from the XML are not applied until the view
    // is added somewhere.
    return ViewDataBinding.<ViewUploadCelebBinding>inflateInternal(inflater, R.layout.view_upload_celeb, null, false, component);
  }

  public static ViewUploadCelebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUploadCelebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_upload_celeb layout; otherwise the cast or the lookup
    // fails.
    return (ViewUploadCelebBinding)bind(component, view, R.layout.view_upload_celeb);
  }
}
