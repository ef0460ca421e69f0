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
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.base.widget.DownloadProgress;

/**
 * View binding for the sticker download panel; all seven child views are required.
 */
public final class ViewStickerGridviewDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlphaPressedLinearLayout button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final TextView message;

  @NonNull
  public final DownloadProgress progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView title;

  private ViewStickerGridviewDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull AlphaPressedLinearLayout button, @NonNull TextView buttonText,
      @NonNull FrameLayout loading, @NonNull TextView message, @NonNull DownloadProgress progress,
      @NonNull TextView progressText, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.loading = loading;
    this.message = message;
    this.progress = progress;
    this.progressText = progressText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerGridviewDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerGridviewDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachment happens below only on request.
    View root = inflater.inflate(R.layout.Li, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerGridviewDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits with id holding the first lookup that failed.
    missingId: {
      id = R.id.p8;
      AlphaPressedLinearLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.C8;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.Dx;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.hz;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.xK;
      DownloadProgress progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.FK;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.ZX;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Succeeds only when every view was found; the root must be a FrameLayout.
      return new ViewStickerGridviewDownloadBinding((FrameLayout) rootView, button, buttonText,
          loading, message, progress, progressText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException naming the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
