package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.ui.widget.RxRelativeLayout;

/**
 * Binding for the live edit layout with eight views and no variables.
 */
public abstract class FragmentLiveEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraCoverView;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RxRelativeLayout rxLayout;

  @NonNull
  public final AlphaPressedLinearLayout thumbnailEmptyLayout;

  @NonNull
  public final AlphaPressedImageView thumbnailImageView;

  @NonNull
  public final RelativeLayout thumbnailLayout;

  @NonNull
  public final EditText titleEditText;

  /**
   * The argument order must match the casts in the subclass, which do not follow slot order: 6, 1,
   * 2, 8, 3, 5, 4, 7.
   */
  public FragmentLiveEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraCoverImageView, RelativeLayout editLayout, RelativeLayout imageLayout,
      RxRelativeLayout rxLayout, AlphaPressedLinearLayout thumbnailEmptyLayout,
      AlphaPressedImageView thumbnailImageView, RelativeLayout thumbnailLayout,
      EditText titleEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCoverView = cameraCoverImageView;
    this.editLayout = editLayout;
    this.imageLayout = imageLayout;
    this.rxLayout = rxLayout;
    this.thumbnailEmptyLayout = thumbnailEmptyLayout;
    this.thumbnailImageView = thumbnailImageView;
    this.thumbnailLayout = thumbnailLayout;
    this.titleEditText = titleEditText;
  }

  @NonNull
  public static FragmentLiveEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the generated binding implementation that fits the inflated view.
    return ViewDataBinding.<FragmentLiveEditBinding>inflateInternal(inflater, R.layout.H2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is always detached from any parent.
    return ViewDataBinding.<FragmentLiveEditBinding>inflateInternal(inflater, R.layout.H2, null, false, component);
  }

  public static FragmentLiveEditBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, or the cast fails.
    return (FragmentLiveEditBinding)bind(component, view, R.layout.H2);
  }
}
