package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for the store pages indicator, with three text views under a LinearLayout root.
 */
public final class ViewStorePagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final TextView pageText;

  private ViewStorePagesBinding(@NonNull LinearLayout rootView, @NonNull TextView countTextView,
      @NonNull TextView dividerTextView, @NonNull TextView pageTextView) {
    this.rootView = rootView;
    this.countText = countTextView;
    this.dividerText = dividerTextView;
    this.pageText = pageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStorePagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStorePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand; when attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.view_store_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStorePagesBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failure can name it
    int id;
    // Each lookup sets id first, so the labeled break reports exactly the first view that is
    // missing.
    missingId: {
      id = R.id.count_text_view;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.divider_text_view;
      TextView dividerText = rootView.findViewById(id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.page_text_view;
      TextView pageText = rootView.findViewById(id);
      if (pageText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewStorePagesBinding((LinearLayout) rootView, countText, dividerText, pageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the resource entry name, for example "com.naver.vapp:id/page_text_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
