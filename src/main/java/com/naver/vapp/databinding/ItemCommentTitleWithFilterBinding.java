package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for the comment title row with author-language and sort-type filters; every field
 * is non-null once bind succeeds.
 */
public final class ItemCommentTitleWithFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout authorLanguageFilter;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView authorDropImage;

  @NonNull
  public final ImageView sortDropImage;

  @NonNull
  public final LinearLayout sortTypeFilter;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvAuthorLanguage;

  @NonNull
  public final TextView tvSortType;

  @NonNull
  public final TextView tvTitle;

  private ItemCommentTitleWithFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout authorLanguageFilter, @NonNull Barrier barrier,
      @NonNull ImageView ivAuthorDrop, @NonNull ImageView ivSortDrop,
      @NonNull LinearLayout sortTypeFilter, @NonNull View split,
      @NonNull TextView tvAuthorLanguage, @NonNull TextView tvSortType,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.authorLanguageFilter = authorLanguageFilter;
    this.barrier = barrier;
    this.authorDropImage = ivAuthorDrop;
    this.sortDropImage = ivSortDrop;
    this.sortTypeFilter = sortTypeFilter;
    this.split = split;
    this.tvAuthorLanguage = tvAuthorLanguage;
    this.tvSortType = tvSortType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommentTitleWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTitleWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach=false even when attachToParent is true, so the view is added exactly
    // once below instead of twice.
    View root = inflater.inflate(R.layout.n7, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here; the one-argument overload avoids this
      // by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTitleWithFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so a break out of this block always reports the
    // first view that was not found.
    missingId: {
      id = R.id.e4;
      LinearLayout authorLanguageFilter = rootView.findViewById(R.id.e4);
      if (authorLanguageFilter == null) {
        break missingId;
      }

      id = R.id.V4;
      Barrier barrier = rootView.findViewById(R.id.V4);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.Ds;
      ImageView ivAuthorDrop = rootView.findViewById(R.id.Ds);
      if (ivAuthorDrop == null) {
        break missingId;
      }

      id = R.id.au;
      ImageView ivSortDrop = rootView.findViewById(R.id.au);
      if (ivSortDrop == null) {
        break missingId;
      }

      id = R.id.iQ;
      LinearLayout sortTypeFilter = rootView.findViewById(R.id.iQ);
      if (sortTypeFilter == null) {
        break missingId;
      }

      id = R.id.NQ;
      View split = rootView.findViewById(R.id.NQ);
      if (split == null) {
        break missingId;
      }

      id = R.id.e00;
      TextView tvAuthorLanguage = rootView.findViewById(R.id.e00);
      if (tvAuthorLanguage == null) {
        break missingId;
      }

      id = R.id.i30;
      TextView tvSortType = rootView.findViewById(R.id.i30);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.U30;
      TextView tvTitle = rootView.findViewById(R.id.U30);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a bound view of another type
      // throws ClassCastException.
      return new ItemCommentTitleWithFilterBinding((ConstraintLayout) rootView,
          authorLanguageFilter, barrier, ivAuthorDrop, ivSortDrop, sortTypeFilter, split,
          tvAuthorLanguage, tvSortType, tvTitle);
    }
    // Reached only through a break; the resource name turns the numeric ID into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
