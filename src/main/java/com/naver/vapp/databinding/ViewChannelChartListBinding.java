package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.common.RankingModel;
import com.naver.vapp.ui.globaltab.discover.chart.ChartPage;

/**
 * Binding for one chart row showing a channel's rank, thumbnail and stats, with a ChartPage that
 * handles clicks.
 */
public abstract class ViewChannelChartListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout numberTextLayout;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final RoundCornerImageView thumbnailRanking;

  /**
   * Read by the generated click callback at click time, so setting it later still takes effect on
   * the next click.
   */
  @Bindable
  public ChartPage mChartPage;

  @Bindable
  public RankingModel mRankingModel;

  /**
   * Views are given by the implementation from its mapped slots; the number layout has no
   * expressions.
   */
  public ViewChannelChartListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout numberTextLayout, TextView numberTextView,
      RoundCornerImageView thumbnailRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberTextLayout = numberTextLayout;
    this.numberTextView = numberTextView;
    this.thumbnailRanking = thumbnailRanking;
  }

  @NonNull
  public static ViewChannelChartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChannelChartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelChartListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    // Every inflate and bind method uses the same layout so the returned type matches.
    return ((ViewChannelChartListBinding)inflateInternal(inflater, R.layout.ve, parent, attachToParent, _bindingComponent));
  }

  @NonNull
  @Deprecated
  public static ViewChannelChartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ((ViewChannelChartListBinding)inflateInternal(inflater, R.layout.ve, null, false, _bindingComponent));
  }

  public static ViewChannelChartListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelChartListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ViewChannelChartListBinding)bind(_bindingComponent, view, R.layout.ve);
  }

  @Nullable
  public ChartPage getChartPage() {
    return mChartPage;
  }

  /**
   * The implementation marks its own dirty bit and requests a rebind.
   */
  public abstract void setChartPage(@Nullable ChartPage chartPage);

  @Nullable
  public RankingModel getRankingModel() {
    return mRankingModel;
  }

  /**
   * A change here refreshes every text, the graph and the thumbnail in the row.
   */
  public abstract void setRankingModel(@Nullable RankingModel rankingModel);
}
