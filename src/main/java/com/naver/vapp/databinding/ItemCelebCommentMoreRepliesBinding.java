package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Binds the single text view of layout j6 under a FrameLayout root; bind() fails fast if that view
 * is absent.
 */
public final class ItemCelebCommentMoreRepliesBinding implements ViewBinding {
  /**
   * The root view, which is the root of a single item view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view which shows the 'more replies' text.
   */
  @NonNull
  public final TextView tvCelebCommentMoreReplies;

  private ItemCelebCommentMoreRepliesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCelebCommentMoreReplies) {
    this.rootView = rootView;
    this.tvCelebCommentMoreReplies = tvCelebCommentMoreReplies;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCelebCommentMoreRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCelebCommentMoreRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then adds the
    // view manually; attaching with a null parent would throw here.
    View root = inflater.inflate(R.layout.j6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCelebCommentMoreRepliesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every lookup failure jump to one throw that names the last id tried.
    missingId: {
      id = R.id.x00;
      TextView moreRepliesText = rootView.findViewById(id);
      if (moreRepliesText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; binding any other root throws
      // ClassCastException.
      return new ItemCelebCommentMoreRepliesBinding((FrameLayout) rootView, moreRepliesText);
    }
    // At this point id holds the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
