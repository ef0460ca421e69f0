package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Holds the views of layout R.layout.vd; same ids as the local-file screen except it has no camera
 * preview container.
 */
public final class VfanFragmentHomeVideoSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextureView galleryPreview;

  @NonNull
  public final VfanViewToolbarAttachCountBinding toolbarLayout;

  private VfanFragmentHomeVideoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull RecyclerView recyclerView,
      @NonNull TextureView galleryPreview, @NonNull VfanViewToolbarAttachCountBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.galleryPreview = galleryPreview;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanFragmentHomeVideoSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null stops the search and the exception reports that
    // id.
    missingId: {
      id = R.id.Mj;
      RelativeLayout emptyView = rootView.findViewById(R.id.Mj);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pL;
      RecyclerView recyclerView = rootView.findViewById(R.id.pL);
      if (recyclerView == null) {
        break missingId;
      }

      // The id lookup must return a TextureView; a different view type at this id fails with
      // ClassCastException.
      id = R.id.US;
      TextureView galleryPreview = rootView.findViewById(R.id.US);
      if (galleryPreview == null) {
        break missingId;
      }

      id = R.id.KY;
      View toolbar = rootView.findViewById(R.id.KY);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include gets its own binding built from the found view.
      VfanViewToolbarAttachCountBinding toolbarLayout = VfanViewToolbarAttachCountBinding.bind(toolbar);

      return new VfanFragmentHomeVideoSelectBinding((ConstraintLayout) rootView, emptyView,
          recyclerView, galleryPreview, toolbarLayout);
    }
    // Only reached after a break, so id always holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VfanFragmentHomeVideoSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanFragmentHomeVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the returned view the layout root that bind() expects.
    View root = inflater.inflate(R.layout.vd, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
