package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the celeb notice bubble; the field names differ from the constructor parameter names
 * but take the same views.
 */
public abstract class ViewChatCelebNotiBinding extends ViewDataBinding {
   @NonNull
   public final ImageView closeBubble;
   @NonNull
   public final LinearLayout bubbleMessageLayout;
   @NonNull
   public final TextView bubbleMessage;

   /**
    * Parameters come in the order close button, bubble layout, message text; the subclass passes
    * slots 3, 1 and 2.
    */
   public ViewChatCelebNotiBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCloseBubble, LinearLayout layoutBubbleMessage, TextView tvBubbleMessage) {
      super(_bindingComponent, _root, _localFieldCount);
      this.closeBubble = ivCloseBubble;
      this.bubbleMessageLayout = layoutBubbleMessage;
      this.bubbleMessage = tvBubbleMessage;
   }

   @NonNull
   public static ViewChatCelebNotiBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ViewChatCelebNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ViewChatCelebNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // All inflate overloads end here; the cast holds only while the layout maps to this binding.
      return (ViewChatCelebNotiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ke, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static ViewChatCelebNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (ViewChatCelebNotiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ke, null, false, component);
   }

   public static ViewChatCelebNotiBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ViewChatCelebNotiBinding bind(@NonNull View view, @Nullable Object component) {
      // Wraps a view already inflated from the same layout.
      return (ViewChatCelebNotiBinding)bind(component, view, R.layout.Ke);
   }
}
