package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding whose root must be a RelativeLayout; bind casts the root and throws
 * ClassCastException for other types.
 */
public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final View blankView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout copyUrlLayout;

  private DialogShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemsLayout, @NonNull View blankView, @NonNull ScrollView scrollView,
      @NonNull LinearLayout copyUrlLayout) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
    this.blankView = blankView;
    this.scrollView = scrollView;
    this.copyUrlLayout = copyUrlLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root is returned, then adds it by hand;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so leaving the block reports the first missing view
    // in this order.
    missingId: {
      id = R.id.p;
      LinearLayout itemsLayout = rootView.findViewById(R.id.p);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.y5;
      // Held as a plain View, so any view type under this id works.
      View blankView = rootView.findViewById(R.id.y5);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.dh;
      ScrollView scrollView = rootView.findViewById(R.id.dh);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rP;
      LinearLayout copyUrlLayout = rootView.findViewById(R.id.rP);
      if (copyUrlLayout == null) {
        break missingId;
      }

      return new DialogShareBinding((RelativeLayout) rootView, itemsLayout, blankView, scrollView,
          copyUrlLayout);
    }
    // getResourceName turns the id into a readable resource name for the error; only the first
    // missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
