package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

import java.util.Objects;

/**
 * Binding with no child views; it only wraps the root.
 */
public final class WidgetChemiBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WidgetChemiBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChemiBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflates into the parent and returns a binding rooted at the parent, not at the inflated
    // view.
    inflater.inflate(R.layout.xj, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetChemiBarBinding bind(@NonNull View rootView) {
    // Explicit check, since without child lookups a null root would not fail here otherwise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetChemiBarBinding(rootView);
  }
}
