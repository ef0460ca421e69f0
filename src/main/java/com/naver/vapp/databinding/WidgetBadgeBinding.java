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
 * View binding for the badge widget layout; unlike data bindings it holds no variables and never
 * rebinds.
 */
public final class WidgetBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View dot;

  @NonNull
  public final ImageView imageBg;

  private WidgetBadgeBinding(@NonNull View rootView, @NonNull RelativeLayout container,
      @NonNull View dot, @NonNull ImageView imageBg) {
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
  public static WidgetBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout is added straight into the parent, so the parent itself becomes the root this
    // binding looks views up from.
    inflater.inflate(R.layout.vj, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before the lookup so the error below names the exact view that was
      // missing.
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

      return new WidgetBadgeBinding(rootView, container, dot, imageBg);
    }
    // Reached only by a break, when a required view was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
