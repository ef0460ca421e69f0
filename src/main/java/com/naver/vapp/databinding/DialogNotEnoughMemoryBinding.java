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

/**
 * View binding for a layout whose root must be a LinearLayout; bind casts the root, so any other
 * root type throws ClassCastException.
 */
public final class DialogNotEnoughMemoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private DialogNotEnoughMemoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descView, @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descView = descView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotEnoughMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotEnoughMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the root is returned rather than the parent, then
    // adds it by hand; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.Y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotEnoughMemoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when the labeled block is left the id names
    // exactly the first view not found.
    missingId: {
      id = R.id.wg;
      TextView descView = rootView.findViewById(R.id.wg);
      if (descView == null) {
        break missingId;
      }

      id = R.id.VX;
      TextView timeView = rootView.findViewById(R.id.VX);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.zY;
      TextView titleView = rootView.findViewById(R.id.zY);
      if (titleView == null) {
        break missingId;
      }

      return new DialogNotEnoughMemoryBinding((LinearLayout) rootView, descView, timeView,
          titleView);
    }
    // Lookups run in field order, so only the first missing view is reported even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
