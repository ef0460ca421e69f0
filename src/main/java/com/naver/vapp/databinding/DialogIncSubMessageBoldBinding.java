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
 * View binding for a layout made of one TextView; it has no child fields.
 */
public final class DialogIncSubMessageBoldBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DialogIncSubMessageBoldBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncSubMessageBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncSubMessageBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then attached by hand if requested; a null parent with attach true
    // throws.
    View root = inflater.inflate(R.layout.W0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncSubMessageBoldBinding bind(@NonNull View rootView) {
    // The cast below throws if the root of the layout is not a TextView.
    Objects.requireNonNull(rootView, "rootView");

    return new DialogIncSubMessageBoldBinding((TextView) rootView);
  }
}
