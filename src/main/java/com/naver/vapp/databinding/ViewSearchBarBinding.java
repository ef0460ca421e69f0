package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

import java.util.Objects;

/**
 * Binding for view_search_bar, whose views are merged straight into the given parent rather than
 * under their own root.
 */
public final class ViewSearchBarBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final AlphaPressedImageView backButton;

  @NonNull
  public final AlphaPressedImageView clearButton;

  @NonNull
  public final EditText queryEditText;

  @NonNull
  public final FrameLayout rightLayout;

  private ViewSearchBarBinding(@NonNull View rootView,
      @NonNull AlphaPressedImageView backIv, @NonNull AlphaPressedImageView clearIv,
      @NonNull EditText queryEditText, @NonNull FrameLayout rightLayout) {
    this.rootView = rootView;
    this.backButton = backIv;
    this.clearButton = clearIv;
    this.queryEditText = queryEditText;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent, so a null parent cannot work and is rejected with a
    // named message.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_search_bar, parent);
    // The parent is passed as the root because the views were attached directly to it.
    return bind(parent);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a failure reports exactly which view was
    // missing.
    missingId: {
      id = R.id.back_iv;
      AlphaPressedImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      AlphaPressedImageView clearIv = rootView.findViewById(R.id.clear_iv);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.query_edit_text;
      EditText queryEditText = rootView.findViewById(R.id.query_edit_text);
      if (queryEditText == null) {
        break missingId;
      }

      id = R.id.right_layout;
      FrameLayout rightLayout = rootView.findViewById(R.id.right_layout);
      if (rightLayout == null) {
        break missingId;
      }

      return new ViewSearchBarBinding(rootView, backIv, clearIv, queryEditText, rightLayout);
    }
    // The resource name is resolved only on failure, keeping the success path free of the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
