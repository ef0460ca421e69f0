package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel;

/**
 * Binding base for the "more" card under the top members; it holds a visibility flag and the
 * screen's ChannelAboutViewModel.
 */
public abstract class ItemChannelAboutTopMembersMoreBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView moreLayout;

  @NonNull
  public final TextView moreText;

  /**
   * A boxed Boolean, so it can be null; how null is treated depends on the generated subclass.
   */
  @Bindable
  public Boolean mShowMore;

  /**
   * A reference to the screen's view model; the binding holds it only while it is set.
   */
  @Bindable
  public ChannelAboutViewModel mViewModel;

  public ItemChannelAboutTopMembersMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView moreLayout, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreLayout = moreLayout;
    this.moreText = moreText;
  }

  public abstract void setShowMore(@Nullable Boolean showMore);

  @Nullable
  public Boolean getShowMore() {
    return mShowMore;
  }

  public abstract void setViewModel(@Nullable ChannelAboutViewModel viewModel);

  @Nullable
  public ChannelAboutViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static ItemChannelAboutTopMembersMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind entry point uses R.layout.q6.
    return ViewDataBinding.<ItemChannelAboutTopMembersMoreBinding>inflateInternal(inflater, R.layout.q6, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelAboutTopMembersMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelAboutTopMembersMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelAboutTopMembersMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<ItemChannelAboutTopMembersMoreBinding>inflateInternal(inflater, R.layout.q6, null, false, component);
  }

  public static ItemChannelAboutTopMembersMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelAboutTopMembersMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding is found for the view; it fails if the view came from another layout.
    return (ItemChannelAboutTopMembersMoreBinding)bind(component, view, R.layout.q6);
  }
}
