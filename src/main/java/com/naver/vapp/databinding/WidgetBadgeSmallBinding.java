package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

import java.util.Objects;

/**
 * Same view set and ids as the regular badge binding, inflated from a separate layout.
 */
public final class WidgetBadgeSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View dot;

  @NonNull
  public final ImageView imageBg;

  private WidgetBadgeSmallBinding(@NonNull View rootView,
      @NonNull RelativeLayout container, @NonNull View dot, @NonNull ImageView imageBg) {
    this.rootView = rootView;
    this.container = container;
    this.dot = dot;
    this.imageBg = imageBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBadgeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflates into the parent and binds on the parent, so the parent is the root of this binding.
    inflater.inflate(R.layout.wj, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBadgeSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before each lookup so the thrown message names the first view that is
      // absent.
      id = R.id.de;
      RelativeLayout container = (RelativeLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.Jh;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.fq;
      ImageView imageBg = (ImageView) rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      return new WidgetBadgeSmallBinding(rootView, container, dot, imageBg);
    }
    // Only reached after a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
