package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.sticker.StickerGridFrameLayout;

/**
 * View binding with no data binding: only the sticker image is looked up, with no observers.
 */
public final class GriditemStickerBinding implements ViewBinding {
  @NonNull
  private final StickerGridFrameLayout rootView;

  @NonNull
  public final ImageView stickerImage;

  private GriditemStickerBinding(@NonNull StickerGridFrameLayout rootView,
      @NonNull ImageView ivSticker) {
    this.rootView = rootView;
    this.stickerImage = ivSticker;
  }

  @Override
  @NonNull
  public StickerGridFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the root is created with the parent's layout params; it is
    // attached separately below.
    View root = inflater.inflate(R.layout.griditem_sticker, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemStickerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block shares the error path below; extra required views would each break to it.
    missingId: {
      id = R.id.iv_sticker;
      ImageView stickerImage = rootView.findViewById(id);
      if (stickerImage == null) {
        break missingId;
      }

      // The root must be a StickerGridFrameLayout, or the cast throws ClassCastException.
      return new GriditemStickerBinding((StickerGridFrameLayout) rootView, stickerImage);
    }
    // Turns the id into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
