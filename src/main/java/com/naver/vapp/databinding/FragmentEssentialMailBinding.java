package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.home.essential.EssentialEmailFragment;
import tv.vlive.ui.home.essential.EssentialViewModel;

/**
 * Abstract binding for the essential email screen. It exposes the title bar, the email input, the
 * send and submit buttons, the error text and the loading views.
 */
public abstract class FragmentEssentialMailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView emailCheckTextView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView mailImageView;

  @NonNull
  public final RelativeLayout mailLayout;

  @NonNull
  public final AlphaPressedTextView sendTextView;

  @NonNull
  public final ImageView helpImageView;

  @NonNull
  public final AlphaPressedTextView submitTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final View guardView;

  /**
   * Email text passed to the view model's per-email getters.
   */
  @Bindable
  protected String mEmail;

  /**
   * Stored and returned only. No view reads it.
   */
  @Bindable
  protected Integer mIndex;

  /**
   * Receives every click callback. A null fragment makes the clicks do nothing.
   */
  @Bindable
  protected EssentialEmailFragment mFragment;

  /**
   * Passed together with the email to the waiting-visibility getter.
   */
  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected EssentialViewModel mViewModel;

  /**
   * The order of these parameters differs from the field declaration order. The Impl constructor
   * passes the bindings array entries in this order, so both must change together.
   */
  protected FragmentEssentialMailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImageView, ImageView helpImageView,
      ImageView closeImageView, EditText emailEditText, TextView emailCheckTextView,
      AlphaPressedTextView sendTextView, View guardView, LoadingView loadingView,
      ImageView mailImageView, RelativeLayout mailLayout, RelativeLayout titleLayout,
      TextView titleTextView, TextView errorTextView, AlphaPressedTextView submitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.helpImageView = helpImageView;
    this.closeImageView = closeImageView;
    this.emailEditText = emailEditText;
    this.emailCheckTextView = emailCheckTextView;
    this.sendTextView = sendTextView;
    this.guardView = guardView;
    this.loadingView = loadingView;
    this.mailImageView = mailImageView;
    this.mailLayout = mailLayout;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.errorTextView = errorTextView;
    this.submitTextView = submitTextView;
  }

  /**
   * Each setter is implemented in the Impl class, where it sets its dirty bit and schedules a
   * rebind.
   */
  public abstract void setEmail(@Nullable String Email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setIndex(@Nullable Integer Index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setFragment(@Nullable EssentialEmailFragment Fragment);

  @Nullable
  public EssentialEmailFragment getFragment() {
    return mFragment;
  }

  public abstract void setLoading(@Nullable Boolean Loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setViewModel(@Nullable EssentialViewModel viewModel);

  @Nullable
  public EssentialViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates using the default binding component.
   */
  @NonNull
  public static FragmentEssentialMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEssentialMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource fragment_essential_mail. The root view must carry the
    // data-binding tag for the cast to hold.
    return ViewDataBinding.<FragmentEssentialMailBinding>inflateInternal(inflater, R.layout.fragment_essential_mail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEssentialMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEssentialMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params stay unresolved until the view is
    // added.
    return ViewDataBinding.<FragmentEssentialMailBinding>inflateInternal(inflater, R.layout.fragment_essential_mail, null, false, component);
  }

  /**
   * Attaches to an existing view of this layout using the default component.
   */
  public static FragmentEssentialMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEssentialMailBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast fails if the view was inflated from another layout.
    return (FragmentEssentialMailBinding)bind(component, view, R.layout.fragment_essential_mail);
  }
}
