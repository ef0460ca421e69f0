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
 * Binds a box item that exposes only the text attach view.
 */
public final class VfanViewRichpostWriteWhiteboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View textAttachView;

  private VfanViewRichpostWriteWhiteboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull View textAttachView) {
    this.rootView = rootView;
    this.textAttachView = textAttachView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanViewRichpostWriteWhiteboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanViewRichpostWriteWhiteboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and the root is added to it only when attachToParent
    // is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.Kd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VfanViewRichpostWriteWhiteboxItemBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block, and the ID is checked and reported
    // directly.
    View textAttachView = rootView.findViewById(R.id.iW);
    if (textAttachView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iW);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new VfanViewRichpostWriteWhiteboxItemBinding((LinearLayout) rootView, textAttachView);
  }
}
