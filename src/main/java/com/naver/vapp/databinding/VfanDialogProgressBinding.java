/*
 * Wraps the progress dialog layout, keeping only its LinearLayout root; inflate builds the tree
 * and bind checks it for null and casts it.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * The binding class for the {@code vfan_dialog_progress.xml} layout file.
 */
public final class VfanDialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VfanDialogProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root layout params for that parent;
    // the view is then added by hand, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VfanDialogProgressBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so a null root is the only failure bind reports itself;
    // a root that is not a LinearLayout fails with ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VfanDialogProgressBinding((LinearLayout) rootView);
  }
}
