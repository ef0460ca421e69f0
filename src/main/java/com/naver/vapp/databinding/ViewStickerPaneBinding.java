package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.naver.vapp.R;

/**
 * View binding for the sticker pane; the root LinearLayout is itself containerStickerPane.
 */
public final class ViewStickerPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnStickerMy;

  @NonNull
  public final LinearLayout containerStickerPane;

  @NonNull
  public final ViewStickerGridviewRetryBinding containerStickerRetry;

  @NonNull
  public final ProgressBar pbStickerPackLoading;

  @NonNull
  public final RecyclerView rvStickerPaneTab;

  @NonNull
  public final ViewPager vpStickerPane;

  private ViewStickerPaneBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnStickerMy,
      @NonNull LinearLayout containerStickerPane,
      @NonNull ViewStickerGridviewRetryBinding containerStickerRetry,
      @NonNull ProgressBar pbStickerPackLoading, @NonNull RecyclerView rvStickerPaneTab,
      @NonNull ViewPager vpStickerPane) {
    this.rootView = rootView;
    this.btnStickerMy = btnStickerMy;
    this.containerStickerPane = containerStickerPane;
    this.containerStickerRetry = containerStickerRetry;
    this.pbStickerPackLoading = pbStickerPackLoading;
    this.rvStickerPaneTab = rvStickerPaneTab;
    this.vpStickerPane = vpStickerPane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches at this point; attaching is done below, so the root is added to the
    // parent once.
    View root = inflater.inflate(R.layout.Ri, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerPaneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the check, so the exception after the block names the first
    // view that is missing.
    missingId: {
      id = R.id.Z7;
      ImageButton btnStickerMy = rootView.findViewById(R.id.Z7);
      if (btnStickerMy == null) {
        break missingId;
      }

      // The root is used as the container, so no lookup is needed and it can never be missing.
      LinearLayout containerStickerPane = (LinearLayout) rootView;

      id = R.id.ne;
      View containerStickerRetry = rootView.findViewById(R.id.ne);
      if (containerStickerRetry == null) {
        break missingId;
      }
      // The retry container is an included layout and gets its own nested binding.
      ViewStickerGridviewRetryBinding binding_containerStickerRetry = ViewStickerGridviewRetryBinding.bind(containerStickerRetry);

      id = R.id.nG;
      ProgressBar pbStickerPackLoading = rootView.findViewById(R.id.nG);
      if (pbStickerPackLoading == null) {
        break missingId;
      }

      id = R.id.bN;
      RecyclerView rvStickerPaneTab = rootView.findViewById(R.id.bN);
      if (rvStickerPaneTab == null) {
        break missingId;
      }

      id = R.id.s60;
      ViewPager vpStickerPane = rootView.findViewById(R.id.s60);
      if (vpStickerPane == null) {
        break missingId;
      }

      return new ViewStickerPaneBinding((LinearLayout) rootView, btnStickerMy,
          containerStickerPane, binding_containerStickerRetry, pbStickerPackLoading, rvStickerPaneTab,
          vpStickerPane);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
