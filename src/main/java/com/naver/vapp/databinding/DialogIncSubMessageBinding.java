package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

import java.util.Objects;

/**
 * View binding for a layout made of one TextView; it exposes only the root.
 */
public final class DialogIncSubMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DialogIncSubMessageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncSubMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncSubMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; added to the parent afterwards only when asked, so getRoot is always
    // the TextView.
    View root = inflater.inflate(R.layout.V0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncSubMessageBinding bind(@NonNull View rootView) {
    // No lookups are needed; the only check is on null, followed by the cast.
    Objects.requireNonNull(rootView, "rootView");

    return new DialogIncSubMessageBinding((TextView) rootView);
  }
}
