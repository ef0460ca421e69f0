package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.FanshipTabLayout;

/**
 * Binding for a layout with two background views, a tab layout and a label; it declares no
 * variables, so every subclass only holds view references.
 */
public abstract class ViewCelebStoreItemListLabelBinding extends ViewDataBinding {

  @NonNull public final View bgCelebStoreListTopCaseOnly;

  @NonNull public final View bgCelebStoreListTopCaseOnlyRound;

  @NonNull public final FanshipTabLayout celebStoreTab;

  @NonNull public final TextView tvCelebStoreListLabel;

  /**
   * Parameter names differ from the field names they fill; the order of arguments here must match
   * the order the implementation passes views in.
   */
  public ViewCelebStoreItemListLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgCelebStoreListTopCaseOnly,
      View bgCelebStoreListTopCaseOnlyRound, FanshipTabLayout celebStoreTab,
      TextView tvCelebStoreListLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCelebStoreListTopCaseOnly = bgCelebStoreListTopCaseOnly;
    this.bgCelebStoreListTopCaseOnlyRound = bgCelebStoreListTopCaseOnlyRound;
    this.celebStoreTab = celebStoreTab;
    this.tvCelebStoreListLabel = tvCelebStoreListLabel;
  }

  @NonNull
  public static ViewCelebStoreItemListLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemListLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent with attachToRoot false means layout params from a parent are not
    // applied to the inflated root.
    return (ViewCelebStoreItemListLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me, null, false, bindingComponent);
  }

  @NonNull
  public static ViewCelebStoreItemListLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemListLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewCelebStoreItemListLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me, root, attachToRoot, bindingComponent);
  }

  /**
   * Expects a view inflated from the same layout; binding any other view fails inside the library.
   */
  public static ViewCelebStoreItemListLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCelebStoreItemListLabelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from this layout, since the library picks the
    // implementation class by layout id.
    return (ViewCelebStoreItemListLabelBinding)bind(bindingComponent, view, R.layout.me);
  }
}
