package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

import java.util.Objects;

/**
 * View binding for the R.layout.Vc layout. All four child views are required.
 */
public final class TemplateCellCheckViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlphaPressedImageView checkImageView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView recommendTextView;

  @NonNull
  public final TextView titleTextView;

  private TemplateCellCheckViewBinding(@NonNull View rootView,
      @NonNull AlphaPressedImageView checkImageView, @NonNull TextView descTextView,
      @NonNull TextView recommendTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.descTextView = descTextView;
    this.recommendTextView = recommendTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCellCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent always attaches to it. bind then searches that parent, not the
    // inflated root.
    inflater.inflate(R.layout.Vc, parent);
    return bind(parent);
  }

  @NonNull
  public static TemplateCellCheckViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error message can name the first view not found.
    int id;
    missingId: {
      id = R.id.vb;
      AlphaPressedImageView checkImageView = rootView.findViewById(R.id.vb);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.wg;
      TextView descTextView = rootView.findViewById(R.id.wg);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.jL;
      TextView recommendTextView = rootView.findViewById(R.id.jL);
      if (recommendTextView == null) {
        break missingId;
      }

      id = R.id.zY;
      TextView titleTextView = rootView.findViewById(R.id.zY);
      if (titleTextView == null) {
        break missingId;
      }

      return new TemplateCellCheckViewBinding(rootView, checkImageView, descTextView,
          recommendTextView, titleTextView);
    }
    // Resolves the id to its resource name for the message. A missing view fails fast here instead
    // of with a later NullPointerException at use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
