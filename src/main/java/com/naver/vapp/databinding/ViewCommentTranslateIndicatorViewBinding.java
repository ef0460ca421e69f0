package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

import java.util.Objects;

/**
 * View binding for R.layout.view_comment_translate_indicator_view. Its views are inflated into the
 * given parent, which becomes the root.
 */
public final class ViewCommentTranslateIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlphaPressedImageView translateIcon;

  @NonNull
  public final ProgressBar translateProgress;

  @NonNull
  public final TextView translateText;

  private ViewCommentTranslateIndicatorViewBinding(@NonNull View rootView,
      @NonNull AlphaPressedImageView translateIcon, @NonNull ProgressBar translateProgress,
      @NonNull TextView translateText) {
    this.rootView = rootView;
    this.translateIcon = translateIcon;
    this.translateProgress = translateProgress;
    this.translateText = translateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentTranslateIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because it becomes getRoot(). A null parent throws NullPointerException
    // with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_comment_translate_indicator_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommentTranslateIndicatorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Looks up the icon, progress bar and text in that order. id keeps the one being looked up, so
    // a break reports it.
    missingId: {
      id = R.id.translate_icon;
      AlphaPressedImageView translateIcon = rootView.findViewById(id);
      if (translateIcon == null) {
        break missingId;
      }

      id = R.id.translate_progress;
      ProgressBar translateProgress = rootView.findViewById(id);
      if (translateProgress == null) {
        break missingId;
      }

      id = R.id.translate_text;
      TextView translateText = rootView.findViewById(id);
      if (translateText == null) {
        break missingId;
      }

      return new ViewCommentTranslateIndicatorViewBinding(rootView, translateIcon, translateProgress,
          translateText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
