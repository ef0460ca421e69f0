package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for the group footer, which holds only its root view.
 */
public final class ItemBottomGroupFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemBottomGroupFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomGroupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached manually afterwards so that attachToParent controls adding.
    View root = inflater.inflate(R.layout.X5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomGroupFooterBinding bind(@NonNull View rootView) {
    // Guard for callers that ignore the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBottomGroupFooterBinding(rootView);
  }
}
