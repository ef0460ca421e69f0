package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.successive.agreement.AgreementViewModel;

/**
 * Data binding base for the agreement screen; the layout also reads viewModel.
 */
public abstract class FragmentAgreementBinding extends ViewDataBinding {
  @NonNull
  public final View closeView;

  @NonNull
  public final TextView okayButton;

  @NonNull
  public final RecyclerView agreementList;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ImageView titleGradationView;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Read by the layout's expressions; the subclass sets it through setViewModel.
   */
  @Bindable
  public AgreementViewModel mViewModel;

  public FragmentAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeView, TextView okayButton, RecyclerView agreementList, TextView skipButton,
      ImageView titleGradationView, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.okayButton = okayButton;
    this.agreementList = agreementList;
    this.skipButton = skipButton;
    this.titleGradationView = titleGradationView;
    this.titleLayout = titleLayout;
  }

  @Deprecated
  @NonNull
  public static FragmentAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root's own layout params are not applied.
    return (FragmentAgreementBinding)inflateInternal(inflater, R.layout.q1, null, false, component);
  }

  public static FragmentAgreementBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreementBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (FragmentAgreementBinding)bind(component, root, R.layout.q1);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads below take an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentAgreementBinding)inflateInternal(inflater, R.layout.q1, root, attachToRoot, component);
  }

  /**
   * Stays null until setViewModel is called.
   */
  @Nullable
  public AgreementViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A subclass implements this so it can store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AgreementViewModel viewModel);

  /**
   * The screen whose okay and skip clicks the layout is bound to; null until setFragment is called.
   */
  @Nullable
  protected tv.vlive.ui.agreement.AgreementFragment mFragment;

  @Nullable
  public tv.vlive.ui.agreement.AgreementFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable tv.vlive.ui.agreement.AgreementFragment fragment);
}
