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

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel;

/**
 * Data binding base for the fan post title row; it exposes the title text view and a view model
 * variable.
 */
public abstract class ItemChannelhomeFanPostTitleBinding extends ViewDataBinding {
   @NonNull
   public final TextView titleTv;
   /**
    * Assign through setViewModel so the Impl sees the value; the field is read by no binding
    * expression in the Impl shown.
    */
   @Bindable
   public ChannelHomeViewModel viewModel;

   /**
    * Only titleTv is passed in; the root ConstraintLayout is kept by the Impl itself.
    */
   public ItemChannelhomeFanPostTitleBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView titleTv
   ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleTv = titleTv;
   }

   @Nullable
   public ChannelHomeViewModel getViewModel() {
      return this.viewModel;
   }

   @NonNull
   public static ItemChannelhomeFanPostTitleBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot
   ) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ItemChannelhomeFanPostTitleBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component
   ) {
      // Inflates layout I6 through ViewDataBinding so the matching Impl class is chosen by layout
      // id.
      return ViewDataBinding.<ItemChannelhomeFanPostTitleBinding>inflateInternal(inflater, R.layout.I6, root, attachToRoot, component);
   }

   @NonNull
   public static ItemChannelhomeFanPostTitleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ItemChannelhomeFanPostTitleBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component
   ) {
      return ViewDataBinding.<ItemChannelhomeFanPostTitleBinding>inflateInternal(inflater, R.layout.I6, null, false, component);
   }

   /**
    * The view must be the root of an I6 layout, otherwise the cast in the overload below fails.
    */
   public static ItemChannelhomeFanPostTitleBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemChannelhomeFanPostTitleBinding bind(@NonNull View view, @Nullable Object component) {
      return (ItemChannelhomeFanPostTitleBinding)ViewDataBinding.bind(component, view, R.layout.I6);
   }

   public abstract void setViewModel(@Nullable ChannelHomeViewModel viewModel);
}
