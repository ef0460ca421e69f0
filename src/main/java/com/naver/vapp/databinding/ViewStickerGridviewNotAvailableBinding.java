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
 * Holds the views of the sticker grid "not available" layout; bind requires the root to be a
 * LinearLayout and the text view to exist.
 */
public final class ViewStickerGridviewNotAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStickerNotAvailable;

  private ViewStickerGridviewNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStickerNotAvailable) {
    this.rootView = rootView;
    this.tvStickerNotAvailable = tvStickerNotAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerGridviewNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerGridviewNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params; attaching happens below.
    View root = inflater.inflate(R.layout.Mi, parent, false);
    // With attachToParent true a null parent throws here, so callers passing true must give a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerGridviewNotAvailableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.w30;
      TextView tvStickerNotAvailable = rootView.findViewById(id);
      if (tvStickerNotAvailable == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ViewStickerGridviewNotAvailableBinding((LinearLayout) rootView,
          tvStickerNotAvailable);
    }
    // Only reached after a break, so id is always the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
