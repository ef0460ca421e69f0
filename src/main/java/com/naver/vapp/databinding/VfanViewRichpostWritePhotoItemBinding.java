package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;

/**
 * Binds a photo item. All three child views are required, and bind fails if any of them is absent.
 */
public final class VfanViewRichpostWritePhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UrlImageView imageView;

  @NonNull
  public final View outline;

  @NonNull
  public final View textAttachView;

  private VfanViewRichpostWritePhotoItemBinding(@NonNull LinearLayout rootView,
      @NonNull UrlImageView imageView, @NonNull View outline, @NonNull View textAttachView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.outline = outline;
    this.textAttachView = textAttachView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanViewRichpostWritePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanViewRichpostWritePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.Id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VfanViewRichpostWritePhotoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it runs, so a break leaves id on the first view that was not
    // found. Lookups go in field order, so when several views are missing, the first one listed is
    // the one reported.
    missingId: {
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

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new VfanViewRichpostWritePhotoItemBinding((LinearLayout) rootView, imageView, outline,
          textAttachView);
    }
    // getResourceName turns the numeric ID into its resource name, so the error message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
