package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the chat loading row; model is a bindable flag, yet no expression here reads it.
 */
public abstract class ViewChatLoadingBinding extends ViewDataBinding {
   @Bindable
   public Boolean model;
   @NonNull
   public final ProgressBar progress;

   public ViewChatLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress) {
      super(_bindingComponent, _root, _localFieldCount);
      this.progress = progress;
   }

   /**
    * The generated subclass stores the value and does not request a rebind.
    */
   public abstract void setModel(@Nullable Boolean model);

   @Nullable
   public Boolean getModel() {
      return this.model;
   }

   @NonNull
   public static ViewChatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ViewChatLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ViewChatLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // All inflate overloads end here; the cast holds only while the layout maps to this binding.
      return (ViewChatLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Me, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static ViewChatLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (ViewChatLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Me, null, false, component);
   }

   public static ViewChatLoadingBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ViewChatLoadingBinding bind(@NonNull View view, @Nullable Object component) {
      // Wraps a view already inflated from the same layout.
      return (ViewChatLoadingBinding)bind(component, view, R.layout.Me);
   }
}
