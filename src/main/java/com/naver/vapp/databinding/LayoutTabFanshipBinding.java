package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.naver.vapp.R;

/**
 * View binding with no data binding; the root TabLayout is the tab layout itself.
 */
public final class LayoutTabFanshipBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private LayoutTabFanshipBinding(@NonNull TabLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabFanshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added manually, so parent must not be null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.P9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabFanshipBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null view fails with a clear message instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TabLayout; any other view type throws ClassCastException.
    TabLayout tabLayout = (TabLayout) rootView;

    return new LayoutTabFanshipBinding((TabLayout) rootView, tabLayout);
  }
}
