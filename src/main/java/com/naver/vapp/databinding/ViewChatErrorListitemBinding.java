package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for an error list row with an image, an error text and a retry button.
 */
public abstract class ViewChatErrorListitemBinding extends ViewDataBinding {
   @NonNull
   public final ImageView image;
   @NonNull
   public final TextView retryButton;
   @NonNull
   public final TextView errorText;

   /**
    * retryBtn becomes retryButton and text becomes errorText; the subclass passes slots 1, 3 and 2
    * in that order.
    */
   public ViewChatErrorListitemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView retryBtn, TextView text) {
      super(_bindingComponent, _root, _localFieldCount);
      this.image = image;
      this.retryButton = retryBtn;
      this.errorText = text;
   }

   @NonNull
   public static ViewChatErrorListitemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ViewChatErrorListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ViewChatErrorListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // All inflate overloads end here; the cast holds only while the layout maps to this binding.
      return (ViewChatErrorListitemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Le, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static ViewChatErrorListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (ViewChatErrorListitemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Le, null, false, component);
   }

   public static ViewChatErrorListitemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ViewChatErrorListitemBinding bind(@NonNull View view, @Nullable Object component) {
      // Wraps a view already inflated from the same layout.
      return (ViewChatErrorListitemBinding)bind(component, view, R.layout.Le);
   }
}
