package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.AlphaPressedRelativeLayout;
import com.naver.vapp.base.widget.StickerImageView;

import java.util.Objects;

/**
 * View binding for R.layout.view_comment_preview. Its views are inflated into the given parent,
 * which becomes the root.
 */
public final class ViewCommentPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlphaPressedImageView commentPreviewClose;

  @NonNull
  public final StickerImageView commentPreviewStickerImageView;

  @NonNull
  public final AlphaPressedRelativeLayout frame;

  /**
   * The parameter spelled commentPreviewStickerImageview fills commentPreviewStickerImageView.
   * Only bind calls this, after null checks.
   */
  private ViewCommentPreviewBinding(@NonNull View rootView,
      @NonNull AlphaPressedImageView commentPreviewClose,
      @NonNull StickerImageView commentPreviewStickerImageview,
      @NonNull AlphaPressedRelativeLayout frame) {
    this.rootView = rootView;
    this.commentPreviewClose = commentPreviewClose;
    this.commentPreviewStickerImageView = commentPreviewStickerImageview;
    this.frame = frame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_comment_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommentPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks the close view, then the sticker image, then frame. id keeps the one being looked up,
    // so a break reports it.
    missingId: {
      id = R.id.comment_preview_close;
      AlphaPressedImageView commentPreviewClose = rootView.findViewById(id);
      if (commentPreviewClose == null) {
        break missingId;
      }

      id = R.id.comment_preview_sticker_imageview;
      StickerImageView commentPreviewStickerImageview = rootView.findViewById(id);
      if (commentPreviewStickerImageview == null) {
        break missingId;
      }

      id = R.id.frame;
      AlphaPressedRelativeLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      return new ViewCommentPreviewBinding(rootView, commentPreviewClose,
          commentPreviewStickerImageview, frame);
    }
    // The message carries the full resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
