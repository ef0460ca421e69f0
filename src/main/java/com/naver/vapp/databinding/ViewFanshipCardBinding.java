package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.MyFanshipInfoViewModel;

/**
 * Binding for layout R.layout.Af showing fanship card details from a MyFanshipInfoViewModel;
 * constructor arguments must stay in the order the implementation passes its bound views.
 */
public abstract class ViewFanshipCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView defaultLogo;

  @NonNull
  public final TextView fanshipBadge;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final StableFlexboxLayout period;

  @NonNull
  public final TextView periodCategory;

  /**
   * A Group toggles visibility of all its referenced views together.
   */
  @NonNull
  public final Group periodGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vid;

  @NonNull
  public final TextView vidCategory;

  @NonNull
  public final Group vidGroup;

  /**
   * Changed only through setViewModel in the implementation so updates get scheduled.
   */
  @Bindable
  public MyFanshipInfoViewModel mViewModel;

  public ViewFanshipCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView defaultLogo, TextView fanshipBadge, ImageView logo,
      StableFlexboxLayout period, TextView periodCategory, Group periodGroup, TextView title,
      TextView vid, TextView vidCategory, Group vidGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.defaultLogo = defaultLogo;
    this.fanshipBadge = fanshipBadge;
    this.logo = logo;
    this.period = period;
    this.periodCategory = periodCategory;
    this.periodGroup = periodGroup;
    this.title = title;
    this.vid = vid;
    this.vidCategory = vidCategory;
    this.vidGroup = vidGroup;
  }

  /**
   * Accepts null; what is then shown depends on the implementation's null handling.
   */
  public abstract void setViewModel(@Nullable MyFanshipInfoViewModel viewModel);

  @Nullable
  public MyFanshipInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFanshipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFanshipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.Af being bound by this binding's implementation.
    return (ViewFanshipCardBinding)inflateInternal(inflater, R.layout.Af, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFanshipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is detached and has no layout params.
    return (ViewFanshipCardBinding)inflateInternal(inflater, R.layout.Af, null, false, component);
  }

  public static ViewFanshipCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails for views not inflated from R.layout.Af.
    return (ViewFanshipCardBinding)bind(component, view, R.layout.Af);
  }
}
