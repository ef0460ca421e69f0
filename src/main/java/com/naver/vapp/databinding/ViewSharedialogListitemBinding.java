package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * A view binding without observable variables. It only holds references to the icon and text in
 * the share list row.
 */
public final class ViewSharedialogListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AlphaPressedImageView icon;

  @NonNull
  public final TextView text;

  private ViewSharedialogListitemBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaPressedImageView ShareDialogListitemIcon,
      @NonNull TextView ShareDialogListitemText) {
    this.root = rootView;
    this.icon = ShareDialogListitemIcon;
    this.text = ShareDialogListitemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSharedialogListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharedialogListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is always passed with attach false, so the layout params are resolved from it.
    // The view is then added manually when requested.
    View root = inflater.inflate(R.layout.vi, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharedialogListitemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and id records the first one that fails. That id is what the
    // exception names.
    missingId: {
      id = R.id.n;
      AlphaPressedImageView icon = rootView.findViewById(R.id.n);
      if (icon == null) {
        break missingId;
      }

      id = R.id.o;
      TextView text = rootView.findViewById(R.id.o);
      if (text == null) {
        break missingId;
      }

      return new ViewSharedialogListitemBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child means the view is not this layout, and the call fails fast instead of
    // returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
