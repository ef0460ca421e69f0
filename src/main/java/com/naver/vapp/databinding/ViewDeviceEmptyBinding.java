package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Plain view binding for R.layout.mf with no variables; it holds only the root FrameLayout.
 */
public final class ViewDeviceEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewDeviceEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added below, so the returned root is always the inflated
    // view; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceEmptyBinding bind(@NonNull View rootView) {
    // Explicit check because the annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the layout root is not a FrameLayout.
    return new ViewDeviceEmptyBinding((FrameLayout) rootView);
  }
}
