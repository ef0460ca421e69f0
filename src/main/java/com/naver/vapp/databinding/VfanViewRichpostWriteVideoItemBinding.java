package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;

/**
 * Binds a video item. Six child views are required, and one of them is wrapped in its own nested
 * binding.
 */
public final class VfanViewRichpostWriteVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final VfanViewBoardExpiredVideoBinding expiredView;

  @NonNull
  public final UrlImageView imageView;

  @NonNull
  public final View outline;

  @NonNull
  public final View textAttachView;

  @NonNull
  public final RelativeLayout videoThumbnailView;

  private VfanViewRichpostWriteVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentArea, @NonNull VfanViewBoardExpiredVideoBinding expiredView,
      @NonNull UrlImageView imageView, @NonNull View outline, @NonNull View textAttachView,
      @NonNull RelativeLayout videoThumbnailView) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.expiredView = expiredView;
    this.imageView = imageView;
    this.outline = outline;
    this.textAttachView = textAttachView;
    this.videoThumbnailView = videoThumbnailView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanViewRichpostWriteVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanViewRichpostWriteVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.Jd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VfanViewRichpostWriteVideoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first lookup that fails leaves its ID in id, and that ID is the one reported below.
    missingId: {
      id = R.id.ve;
      RelativeLayout contentArea = rootView.findViewById(R.id.ve);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.vl;
      View expiredView = rootView.findViewById(R.id.vl);
      if (expiredView == null) {
        break missingId;
      }
      // The nested bind only runs after the null check above, and it applies its own checks to the
      // views inside. A failure there throws from inside this method, before the lookups that
      // follow have run.
      VfanViewBoardExpiredVideoBinding expiredViewBinding = VfanViewBoardExpiredVideoBinding.bind(expiredView);

      id = R.id.Rq;
      UrlImageView imageView = rootView.findViewById(R.id.Rq);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.uF;
      View outline = rootView.findViewById(R.id.uF);
      if (outline == null) {
        break missingId;
      }

      id = R.id.iW;
      View textAttachView = rootView.findViewById(R.id.iW);
      if (textAttachView == null) {
        break missingId;
      }

      id = R.id.l50;
      RelativeLayout videoThumbnailView = rootView.findViewById(R.id.l50);
      if (videoThumbnailView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new VfanViewRichpostWriteVideoItemBinding((RelativeLayout) rootView, contentArea,
          expiredViewBinding, imageView, outline, textAttachView, videoThumbnailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
