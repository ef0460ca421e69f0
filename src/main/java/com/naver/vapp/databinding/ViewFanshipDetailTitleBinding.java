package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.FanshipAdditiveDescLayout;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.model.store.fanship.ChannelBundle;

/**
 * Binding for layout R.layout.Nf. It exposes the layout's id'd views as final fields and holds one
 * bindable ChannelBundle.
 */
public abstract class ViewFanshipDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final StableFlexboxLayout layoutActPeriod;

  @NonNull
  public final FanshipAdditiveDescLayout layoutDescBenefits;

  @NonNull
  public final FanshipAdditiveDescLayout layoutDescSpecials;

  @NonNull
  public final StableFlexboxLayout layoutJoinPeriod;

  @NonNull
  public final Space spaceBadgeBottom;

  @NonNull
  public final TextView tvAct;

  @NonNull
  public final TextView tvActPeriodEnd;

  @NonNull
  public final TextView tvActPeriodStart;

  @NonNull
  public final TextView tvBonusPeriod;

  @NonNull
  public final TextView tvFanshipBadge;

  @NonNull
  public final TextView tvFanshipDescription;

  @NonNull
  public final TextView tvFanshipTitle;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinAlways;

  @NonNull
  public final TextView tvJoinPeriodEnd;

  @NonNull
  public final TextView tvJoinPeriodStart;

  /**
   * Set this through setChannelBundle. That call also marks the binding dirty and requests a
   * rebind, which a direct field write does not.
   */
  @Bindable
  public ChannelBundle mChannelBundle;

  public ViewFanshipDetailTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTitle, StableFlexboxLayout layoutActPeriod,
      FanshipAdditiveDescLayout layoutDescBenefits, FanshipAdditiveDescLayout layoutDescSpecials,
      StableFlexboxLayout layoutJoinPeriod, Space spaceBadgeBottom, TextView tvAct,
      TextView tvActPeriodEnd, TextView tvActPeriodStart, TextView tvBonusPeriod,
      TextView tvFanshipBadge, TextView tvFanshipDescription, TextView tvFanshipTitle,
      TextView tvJoin, TextView tvJoinAlways, TextView tvJoinPeriodEnd,
      TextView tvJoinPeriodStart) {
    // Each view is assigned once here and never reassigned. The subclass supplies them from its
    // mapped bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTitle = barrierTitle;
    this.layoutActPeriod = layoutActPeriod;
    this.layoutDescBenefits = layoutDescBenefits;
    this.layoutDescSpecials = layoutDescSpecials;
    this.layoutJoinPeriod = layoutJoinPeriod;
    this.spaceBadgeBottom = spaceBadgeBottom;
    this.tvAct = tvAct;
    this.tvActPeriodEnd = tvActPeriodEnd;
    this.tvActPeriodStart = tvActPeriodStart;
    this.tvBonusPeriod = tvBonusPeriod;
    this.tvFanshipBadge = tvFanshipBadge;
    this.tvFanshipDescription = tvFanshipDescription;
    this.tvFanshipTitle = tvFanshipTitle;
    this.tvJoin = tvJoin;
    this.tvJoinAlways = tvJoinAlways;
    this.tvJoinPeriodEnd = tvJoinPeriodEnd;
    this.tvJoinPeriodStart = tvJoinPeriodStart;
  }

  @NonNull
  @Deprecated
  public static ViewFanshipDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.Nf with the given component. With a null root, LayoutInflater ignores
    // attachToRoot.
    return ViewDataBinding.<ViewFanshipDetailTitleBinding>inflateInternal(inflater, R.layout.Nf, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFanshipDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFanshipDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the root has no parent-derived layout params.
    return ViewDataBinding.<ViewFanshipDetailTitleBinding>inflateInternal(inflater, R.layout.Nf, null, false, component);
  }

  public static ViewFanshipDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipDetailTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of R.layout.Nf, because the binding is looked up by that layout
    // id.
    return (ViewFanshipDetailTitleBinding)bind(component, view, R.layout.Nf);
  }

  /**
   * Null is accepted. Implementations store the value and schedule a rebind.
   */
  public abstract void setChannelBundle(@Nullable ChannelBundle channelBundle);

  @Nullable
  public ChannelBundle getChannelBundle() {
    // Returns the last value passed to setChannelBundle, which may be null.
    return mChannelBundle;
  }
}
