package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.CollageViewItem;

/**
 * Binding for layout R.layout.Ad: an effect overlay and a collage item under a RelativeLayout
 * root.
 */
public final class VfanViewListItemSelectableImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editEffectView;

  @NonNull
  public final CollageViewItem collageView;

  private VfanViewListItemSelectableImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editEffectView, @NonNull CollageViewItem collageView) {
    this.rootView = rootView;
    this.editEffectView = editEffectView;
    this.collageView = collageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanViewListItemSelectableImageBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so the thrown message names the missing view.
    missingId: {
      id = R.id.Qi;
      RelativeLayout editEffectView = rootView.findViewById(R.id.Qi);
      if (editEffectView == null) {
        break missingId;
      }

      id = R.id.Uq;
      // The view at R.id.Uq must be a CollageViewItem or the assignment throws ClassCastException.
      CollageViewItem collageView = rootView.findViewById(R.id.Uq);
      if (collageView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new VfanViewListItemSelectableImageBinding((RelativeLayout) rootView, editEffectView,
          collageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VfanViewListItemSelectableImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanViewListItemSelectableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the root reaches bind(); attaching is done separately.
    View root = inflater.inflate(R.layout.Ad, parent, false);
    // A null parent here with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
