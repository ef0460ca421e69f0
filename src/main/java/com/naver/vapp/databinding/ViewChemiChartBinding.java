package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartView;
import com.naver.vapp.ui.channeltab.my.chemi.items.ChemiChartViewModel;

/**
 * Binding for the chemistry chart layout, driven by one nullable ChemiChartViewModel.
 */
public abstract class ViewChemiChartBinding extends ViewDataBinding {
  @NonNull
  public final ChemiChartView chartView;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Read when bindings run; change it through setViewModel so a rebind is scheduled.
   */
  @Bindable
  public ChemiChartViewModel mViewModel;

  public ViewChemiChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChemiChartView chartView, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.titleLayout = titleLayout;
  }

  @Deprecated
  @NonNull
  public static ViewChemiChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root; the caller must add it to a parent.
    return (ViewChemiChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Oe, null, false, component);
  }

  public static ViewChemiChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChemiChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be the root of this layout.
    return (ViewChemiChartBinding)bind(component, view, R.layout.Oe);
  }

  @NonNull
  public static ViewChemiChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChemiChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChemiChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the same layout resource.
    return (ViewChemiChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Oe, root, attachToRoot, component);
  }

  /**
   * Get the viewModel.
   */
  @Nullable
  public ChemiChartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation marks the model dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ChemiChartViewModel viewModel);
}
