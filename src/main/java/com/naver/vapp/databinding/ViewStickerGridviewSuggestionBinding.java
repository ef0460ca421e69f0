package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

import java.util.Objects;

/**
 * Binding for a layout inflated straight into a given parent, so the root here is that parent
 * rather than a view of its own.
 */
public final class ViewStickerGridviewSuggestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout btnStickerSuggestionStore;

  @NonNull
  public final ConstraintLayout containerStickerSuggestion;

  @NonNull
  public final TextView containerStickerSuggestionPrepare;

  @NonNull
  public final Space contentSpace;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvStickerSuggestion;

  private ViewStickerGridviewSuggestionBinding(@NonNull View rootView,
      @NonNull LinearLayout btnStickerSuggestionStore,
      @NonNull ConstraintLayout containerStickerSuggestion,
      @NonNull TextView containerStickerSuggestionPrepare, @NonNull Space contentSpace,
      @NonNull LinearLayout title, @NonNull TextView tvStickerSuggestion) {
    this.rootView = rootView;
    this.btnStickerSuggestionStore = btnStickerSuggestionStore;
    this.containerStickerSuggestion = containerStickerSuggestion;
    this.containerStickerSuggestionPrepare = containerStickerSuggestionPrepare;
    this.contentSpace = contentSpace;
    this.title = title;
    this.tvStickerSuggestion = tvStickerSuggestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerGridviewSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout must go into an existing parent, so a null parent fails at once with the message
    // "parent" instead of later inside inflate.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, so bind is run on parent and
    // searches its whole subtree.
    inflater.inflate(R.layout.Oi, parent);
    // Because bind searches from parent, a view elsewhere in that parent with the same id could be
    // found first.
    return bind(parent);
  }

  @NonNull
  public static ViewStickerGridviewSuggestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each view is required; the first one found missing stops the search and its resource name
      // goes into the exception.
      id = R.id.a8;
      LinearLayout btnStickerSuggestionStore = rootView.findViewById(id);
      if (btnStickerSuggestionStore == null) {
        break missingId;
      }

      id = R.id.oe;
      ConstraintLayout containerStickerSuggestion = rootView.findViewById(id);
      if (containerStickerSuggestion == null) {
        break missingId;
      }

      id = R.id.pe;
      TextView containerStickerSuggestionPrepare = rootView.findViewById(id);
      if (containerStickerSuggestionPrepare == null) {
        break missingId;
      }

      id = R.id.Be;
      Space contentSpace = rootView.findViewById(id);
      if (contentSpace == null) {
        break missingId;
      }

      id = R.id.ZX;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.x30;
      TextView tvStickerSuggestion = rootView.findViewById(id);
      if (tvStickerSuggestion == null) {
        break missingId;
      }

      return new ViewStickerGridviewSuggestionBinding(rootView, btnStickerSuggestionStore,
          containerStickerSuggestion, containerStickerSuggestionPrepare, contentSpace, title,
          tvStickerSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
