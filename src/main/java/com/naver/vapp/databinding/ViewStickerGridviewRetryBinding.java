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
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;

/**
 * Holds the views of the sticker grid retry layout: the retry button and the error description.
 */
public final class ViewStickerGridviewRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaPressedLinearLayout btnStickerErrorRetry;

  @NonNull
  public final TextView tvStickerErrorDesc;

  private ViewStickerGridviewRetryBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaPressedLinearLayout btnStickerErrorRetry,
      @NonNull TextView tvStickerErrorDesc) {
    this.rootView = rootView;
    this.btnStickerErrorRetry = btnStickerErrorRetry;
    this.tvStickerErrorDesc = tvStickerErrorDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerGridviewRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerGridviewRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; the view is added below only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.Ni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerGridviewRetryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Views are looked up in order and the first missing one is reported, so the button is named
      // before the description when both are absent.
      id = R.id.Y7;
      AlphaPressedLinearLayout btnStickerErrorRetry = rootView.findViewById(id);
      if (btnStickerErrorRetry == null) {
        break missingId;
      }

      id = R.id.s30;
      TextView tvStickerErrorDesc = rootView.findViewById(id);
      if (tvStickerErrorDesc == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ViewStickerGridviewRetryBinding((LinearLayout) rootView, btnStickerErrorRetry,
          tvStickerErrorDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
