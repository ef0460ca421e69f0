package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Binding for the daily chart stub, holding the chart tab, list, title and see-all button.
 */
public abstract class StubDailyChartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chartContents;

  @NonNull
  public final TabLayout chartTab;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final ConstraintLayout dailyChart;

  @NonNull
  public final AlphaPressedTextView seeAll;

  /**
   * The view arguments must follow the order chartContents, chartTab, chartTitle, dailyChart,
   * seeAll.
   */
  public StubDailyChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chartContents, TabLayout chartTab, TextView chartTitle,
      ConstraintLayout dailyChart, AlphaPressedTextView seeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartContents = chartContents;
    this.chartTab = chartTab;
    this.chartTitle = chartTitle;
    this.dailyChart = dailyChart;
    this.seeAll = seeAll;
  }

  @NonNull
  public static StubDailyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StubDailyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StubDailyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating R.layout.Ac is what makes this binding's type match. A different layout id gives a
    // different binding or a failure.
    return ViewDataBinding.<StubDailyChartBinding>inflateInternal(inflater, R.layout.Ac, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StubDailyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StubDailyChartBinding>inflateInternal(inflater, R.layout.Ac, null, false, component);
  }

  public static StubDailyChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubDailyChartBinding bind(@NonNull View view, @Nullable Object component) {
    // This throws if the view was not inflated from R.layout.Ac.
    return (StubDailyChartBinding)bind(component, view, R.layout.Ac);
  }
}
