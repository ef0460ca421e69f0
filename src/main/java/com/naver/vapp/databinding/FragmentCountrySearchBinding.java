package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel;

/**
 * Binding for layout R.layout.S1. It has nineteen view fields, root included, plus a view model
 * that no expression in the layout uses.
 */
public abstract class FragmentCountrySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final LinearLayout selectedCountriesLayout;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final RecyclerView selectedCountriesList;

  @NonNull
  public final RecyclerView selectedCountriesHistoryList;

  @NonNull
  public final ConstraintLayout gnbSpace;

  @NonNull
  public final Space selectedCountriesBottomSpace;

  @NonNull
  public final TextView noRecentHistoryText;

  @NonNull
  public final TextView searchCountriesText;

  @NonNull
  public final TextView selectedCountriesText;

  @NonNull
  public final TextView selectedCountriesHistoryText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View gnbBottomDivider;

  @NonNull
  public final View noResultView;

  @NonNull
  public final View selectedSpaceGrayView;

  /**
   * The root is exposed as a public ConstraintLayout field alongside the other views.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stored only; FragmentCountrySearchBindingImpl.setViewModel neither marks anything dirty nor
   * requests a rebind.
   */
  @Bindable
  public ShareOptionsViewModel viewModel;

  /**
   * Each argument is stored in the field on the matching line, in this order. The Impl's super
   * call passes mapped slots in the same order, so the two must change together.
   */
  public FragmentCountrySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchCountries, ImageView ivClose, ImageView ivSearchDelete,
      LinearLayout layoutSelectedCountries, RecyclerView rvSearchCountriesResult,
      RecyclerView rvSelectedCountries, RecyclerView rvSelectedCountriesHistory,
      ConstraintLayout spaceGnb, Space spaceSelectedCountriesBottom,
      TextView tvNoRecentSearchHistory, TextView tvSearchCountries, TextView tvSelectedCountries,
      TextView tvSelectedCountriesHistory, TextView tvSubmit, TextView tvTitle,
      View viewGnbBottomDivider, View viewNoResult, View viewSelectedSpaceGray,
      ConstraintLayout writeRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = etSearchCountries;
    this.closeButton = ivClose;
    this.deleteButton = ivSearchDelete;
    this.selectedCountriesLayout = layoutSelectedCountries;
    this.searchResultList = rvSearchCountriesResult;
    this.selectedCountriesList = rvSelectedCountries;
    this.selectedCountriesHistoryList = rvSelectedCountriesHistory;
    this.gnbSpace = spaceGnb;
    this.selectedCountriesBottomSpace = spaceSelectedCountriesBottom;
    this.noRecentHistoryText = tvNoRecentSearchHistory;
    this.searchCountriesText = tvSearchCountries;
    this.selectedCountriesText = tvSelectedCountries;
    this.selectedCountriesHistoryText = tvSelectedCountriesHistory;
    this.submitText = tvSubmit;
    this.titleText = tvTitle;
    this.gnbBottomDivider = viewGnbBottomDivider;
    this.noResultView = viewNoResult;
    this.selectedSpaceGrayView = viewSelectedSpaceGray;
    this.rootLayout = writeRootLayout;
  }

  public abstract void setViewModel(@Nullable ShareOptionsViewModel viewModel);

  @Nullable
  public ShareOptionsViewModel getViewModel() {
    // Null until setViewModel is called.
    return viewModel;
  }

  @NonNull
  public static FragmentCountrySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false; the default binding component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the others pass DataBindingUtil's
   * default.
   */
  @Deprecated
  @NonNull
  public static FragmentCountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCountrySearchBinding>inflateInternal(inflater, R.layout.S1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCountrySearchBinding>inflateInternal(inflater, R.layout.S1, null, false, component);
  }

  /**
   * Expects the root of an R.layout.S1 layout; the result is cast to this type.
   */
  public static FragmentCountrySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountrySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCountrySearchBinding)bind(component, view, R.layout.S1);
  }
}
