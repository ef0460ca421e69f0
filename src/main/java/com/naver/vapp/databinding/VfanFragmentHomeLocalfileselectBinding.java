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
 * Holds the views of layout R.layout.td; every public field is non-null once bind() returns.
 */
public final class VfanFragmentHomeLocalfileselectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ConstraintLayout layoutCameraPreview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextureView svGalleryPreview;

  @NonNull
  public final VfanViewToolbarAttachCountBinding toolbarLayout;

  private VfanFragmentHomeLocalfileselectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull ConstraintLayout layoutCameraPreview,
      @NonNull RecyclerView recyclerView, @NonNull TextureView svGalleryPreview,
      @NonNull VfanViewToolbarAttachCountBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutCameraPreview = layoutCameraPreview;
    this.recyclerView = recyclerView;
    this.svGalleryPreview = svGalleryPreview;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanFragmentHomeLocalfileselectBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup records its id first, so a break leaves id naming the first
    // missing view for the error message.
    missingId: {
      id = R.id.Mj;
      RelativeLayout emptyView = rootView.findViewById(R.id.Mj);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.cv;
      ConstraintLayout layoutCameraPreview = rootView.findViewById(R.id.cv);
      if (layoutCameraPreview == null) {
        break missingId;
      }

      id = R.id.pL;
      RecyclerView recyclerView = rootView.findViewById(R.id.pL);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.US;
      TextureView svGalleryPreview = rootView.findViewById(R.id.US);
      if (svGalleryPreview == null) {
        break missingId;
      }

      id = R.id.KY;
      View toolbar = rootView.findViewById(R.id.KY);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it gets its own binding built from the found view.
      VfanViewToolbarAttachCountBinding toolbarLayout = VfanViewToolbarAttachCountBinding.bind(toolbar);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VfanFragmentHomeLocalfileselectBinding((ConstraintLayout) rootView, emptyView,
          layoutCameraPreview, recyclerView, svGalleryPreview, toolbarLayout);
    }
    // Reached only by a break; getResourceName turns the recorded id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VfanFragmentHomeLocalfileselectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanFragmentHomeLocalfileselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach=false so bind() gets the layout root itself; attaching
    // afterwards keeps that true.
    View root = inflater.inflate(R.layout.td, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
