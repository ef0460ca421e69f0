package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.CommentListView;

/**
 * View binding for the comment wrapper layout. All four child views are required, and bind()
 * throws if any is absent from the inflated tree.
 */
public final class ViewCommentWrapperHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaPressedImageView gotoBottom;

  @NonNull
  public final CommentListView list;

  @NonNull
  public final LinearLayout noticeHolder;

  @NonNull
  public final FadingEdgeLayout fadingEdge;

  private ViewCommentWrapperHolderBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaPressedImageView gotoBottom, @NonNull CommentListView list,
      @NonNull LinearLayout noticeHolder, @NonNull FadingEdgeLayout fadingEdge) {
    this.rootView = rootView;
    this.gotoBottom = gotoBottom;
    this.list = list;
    this.noticeHolder = noticeHolder;
    this.fadingEdge = fadingEdge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentWrapperHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentWrapperHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the returned root is the
    // inflated LinearLayout and not the parent. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.view_comment_wrapper_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentWrapperHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup. A break therefore names the first missing view,
    // and the lookup order decides which ID is reported.
    missingId: {
      id = R.id.Vd;
      AlphaPressedImageView gotoBottom = rootView.findViewById(R.id.Vd);
      if (gotoBottom == null) {
        break missingId;
      }

      id = R.id.Wd;
      CommentListView list = rootView.findViewById(R.id.Wd);
      if (list == null) {
        break missingId;
      }

      id = R.id.Xd;
      LinearLayout noticeHolder = rootView.findViewById(R.id.Xd);
      if (noticeHolder == null) {
        break missingId;
      }

      id = R.id.xl;
      FadingEdgeLayout fadingEdge = rootView.findViewById(R.id.xl);
      if (fadingEdge == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewCommentWrapperHolderBinding((LinearLayout) rootView, gotoBottom, list,
          noticeHolder, fadingEdge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
