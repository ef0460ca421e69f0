package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;

/**
 * Binding for layout R.layout.zd, rooted at a HorizontalScrollView; all fields non-null after
 * bind().
 */
public final class VfanViewFeedImageScrollViewBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final UrlImageView imageView;

  @NonNull
  public final RelativeLayout lastItemView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final FrameLayout moreView;

  private VfanViewFeedImageScrollViewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull UrlImageView imageView, @NonNull RelativeLayout lastItemView,
      @NonNull LinearLayout itemsLayout, @NonNull TextView moreTextView,
      @NonNull FrameLayout moreView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lastItemView = lastItemView;
    this.itemsLayout = itemsLayout;
    this.moreTextView = moreTextView;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanViewFeedImageScrollViewBinding bind(@NonNull View rootView) {
    int id;
    // Ids are recorded ahead of each lookup so the exception names the first missing view.
    missingId: {
      id = R.id.Rq;
      // The view at R.id.Rq must be a UrlImageView or the assignment throws ClassCastException.
      UrlImageView imageView = rootView.findViewById(R.id.Rq);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Mu;
      RelativeLayout lastItemView = rootView.findViewById(R.id.Mu);
      if (lastItemView == null) {
        break missingId;
      }

      id = R.id.cx;
      LinearLayout itemsLayout = rootView.findViewById(R.id.cx);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.wA;
      TextView moreTextView = rootView.findViewById(R.id.wA);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.xA;
      FrameLayout moreView = rootView.findViewById(R.id.xA);
      if (moreView == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView or the cast throws.
      return new VfanViewFeedImageScrollViewBinding((HorizontalScrollView) rootView, imageView,
          lastItemView, itemsLayout, moreTextView, moreView);
    }
    // Only reached by a break; turns the stored id into a name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VfanViewFeedImageScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanViewFeedImageScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind() gets the scroll view root; attaches afterwards if asked.
    View root = inflater.inflate(R.layout.zd, parent, false);
    // A null parent here with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
