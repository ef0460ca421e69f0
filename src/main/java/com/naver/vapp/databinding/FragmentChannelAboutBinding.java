package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.naver.vapp.base.widget.ChannelHomeCoverImageView;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel;
import com.naver.vapp.ui.channeltab.channelhome.about.OfficialProfileListView;

/**
 * Base binding for the channel about layout; it holds one reference per view and the view model,
 * and the Impl subclass does the data binding.
 */
public abstract class FragmentChannelAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addHomeIv;

  @NonNull
  public final TextView addHomeTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final OfficialProfileListView celebList;

  @NonNull
  public final TextView channelNameTv;

  @NonNull
  public final View collapseBackgroundView;

  @NonNull
  public final TextView collapsedChannelNameTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final View coverLayer;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ChannelHomeCoverImageView coverIv;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout addHomeBtn;

  @NonNull
  public final FrameLayout infoLayer;

  @NonNull
  public final TextView memberCountTv;

  @NonNull
  public final RoundCornerImageView profileIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final View verticalDivider;

  @Nullable
  public ChannelAboutViewModel getViewModel() {
    // May be null until setViewModel runs; the Impl treats null as "show nothing" and as "ignore
    // clicks".
    return mViewModel;
  }

  @Bindable
  public ChannelAboutViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData fields the subclass observes; the view arguments
   * must arrive in this exact order, because the subclass passes them by position.
   */
  public FragmentChannelAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout addHomeBtn, ImageView addHomeIv, TextView addHomeTv,
                                        AppBarLayout appBarLayout, ImageView backIv, CardView cardView,
                                        OfficialProfileListView celebList, TextView channelNameTv,
                                        View collapseBackgroundView, TextView collapsedChannelNameTv,
                                        CollapsingToolbarLayout collapsingLayout, ChannelHomeCoverImageView coverIv,
                                        View coverLayer, FrameLayout errorLayout,
                                        View horizontalDivider, FrameLayout infoLayer,
                                        ConstraintLayout infoLayout, ConstraintLayout loadingLayout,
                                        TextView memberCountTv, RoundCornerImageView profileIv,
                                        RecyclerView recyclerView, ImageView shareIv,
                                        ConstraintLayout shareLayout, TextView shareTv,
                                        SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
                                        View verticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addHomeBtn = addHomeBtn;
    this.addHomeIv = addHomeIv;
    this.addHomeTv = addHomeTv;
    this.appBarLayout = appBarLayout;
    this.backIv = backIv;
    this.cardView = cardView;
    this.celebList = celebList;
    this.channelNameTv = channelNameTv;
    this.collapseBackgroundView = collapseBackgroundView;
    this.collapsedChannelNameTv = collapsedChannelNameTv;
    this.collapsingLayout = collapsingLayout;
    this.coverIv = coverIv;
    this.coverLayer = coverLayer;
    this.errorLayout = errorLayout;
    this.horizontalDivider = horizontalDivider;
    this.infoLayer = infoLayer;
    this.infoLayout = infoLayout;
    this.loadingLayout = loadingLayout;
    this.memberCountTv = memberCountTv;
    this.profileIv = profileIv;
    this.recyclerView = recyclerView;
    this.shareIv = shareIv;
    this.shareLayout = shareLayout;
    this.shareTv = shareTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.verticalDivider = verticalDivider;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, rather than binding
   * straight away.
   */
  public abstract void setViewModel(@Nullable ChannelAboutViewModel viewModel);

  @Deprecated
  @NonNull
  public static FragmentChannelAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates layout x1 without a parent, so layout params from the root tag are not applied
    // until the view is added somewhere.
    return (FragmentChannelAboutBinding)ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.x1, null, false, component);
  }

  public static FragmentChannelAboutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the app-wide default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from layout x1; the cast assumes the binding created for that layout is
    // this type.
    return (FragmentChannelAboutBinding)ViewDataBinding.bind(component, view, com.naver.vapp.R.layout.x1);
  }

  @NonNull
  public static FragmentChannelAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateWithComponent but with the default component, and again without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChannelAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the root take its layout params; attachToRoot decides whether it is
    // also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelAboutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Shared path for the inflate overloads; the component supplies any custom binding adapters.
    return (FragmentChannelAboutBinding)ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.x1, root, attachToRoot, component);
  }
}
