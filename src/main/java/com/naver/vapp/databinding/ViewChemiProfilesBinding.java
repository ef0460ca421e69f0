package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ChemiBeatView;
import com.naver.vapp.ui.channeltab.my.chemi.items.ChemiProfilesViewModel;
import com.naver.vapp.ui.channeltab.my.chemi.progress.ChemiProgressView;

/**
 * Holds the views of R.layout.view_chemi_profiles and the bound ChemiProfilesViewModel. The
 * subclass supplies setProfilesViewModel and the code that pushes model values into these views.
 */
public abstract class ViewChemiProfilesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final ImageView chemiBadgeView;

  @NonNull
  public final ChemiProgressView chemiProgressView;

  @NonNull
  public final TextView chemibeatTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final View deviderView;

  @NonNull
  public final ImageView helpImageView;

  @NonNull
  public final TextView levelTextView;

  @NonNull
  public final ChemiBeatView profileChemi;

  @NonNull
  public final RelativeLayout profilesLayout;

  /**
   * Written only through setProfilesViewModel. It may be null, and the views then show empty text
   * and zero progress on the next pass.
   */
  @Bindable
  public ChemiProfilesViewModel mViewModel;

  /**
   * Views must arrive in the same order as the fields. Several share a type, such as the
   * TextViews, so swapped arguments still compile but bind the wrong view.
   */
  public ViewChemiProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityLayout, ImageView chemiBadgeView, ChemiProgressView chemiProgressView,
      TextView chemibeatTextView, TextView descriptionTextView, View deviderView,
      ImageView helpImageView, TextView levelTextView, ChemiBeatView profileChemi,
      RelativeLayout profilesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLayout = activityLayout;
    this.chemiBadgeView = chemiBadgeView;
    this.chemiProgressView = chemiProgressView;
    this.chemibeatTextView = chemibeatTextView;
    this.descriptionTextView = descriptionTextView;
    this.deviderView = deviderView;
    this.helpImageView = helpImageView;
    this.levelTextView = levelTextView;
    this.profileChemi = profileChemi;
    this.profilesLayout = profilesLayout;
  }

  /**
   * Implementations must store the model and schedule a rebind. Assigning the field alone leaves
   * the views stale.
   */
  public abstract void setViewModel(@Nullable ChemiProfilesViewModel profilesViewModel);

  @Nullable
  public ChemiProfilesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ViewChemiProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChemiProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChemiProfilesBinding>inflateInternal(
        inflater, R.layout.view_chemi_profiles, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ViewChemiProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChemiProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChemiProfilesBinding>inflateInternal(
        inflater, R.layout.view_chemi_profiles, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.view_chemi_profiles.
   */
  public static ViewChemiProfilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChemiProfilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChemiProfilesBinding)bind(component, view, R.layout.view_chemi_profiles);
  }
}
