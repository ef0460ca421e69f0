package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.comment.ChatRecyclerView;

/**
 * Binding for the chat list layout, with a root, a fading edge wrapper and the chat list.
 */
public abstract class ViewChatBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout chatViewRoot;
   @NonNull
   public final FadingEdgeLayout fadingEdgeLayout;
   @NonNull
   public final ChatRecyclerView list;
   @NonNull
   public final com.naver.vapp.ui.widget.VNoticeView notice;

   /**
    * chatViewRoot is slot 0; the other two views come from slots 1 and 2 of the id map.
    */
   public ViewChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout chatViewRoot, FadingEdgeLayout fadingEdgeLayout, ChatRecyclerView list, com.naver.vapp.ui.widget.VNoticeView notice) {
      super(_bindingComponent, _root, _localFieldCount);
      this.chatViewRoot = chatViewRoot;
      this.fadingEdgeLayout = fadingEdgeLayout;
      this.list = list;
      this.notice = notice;
   }

   @NonNull
   public static ViewChatBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ViewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ViewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // All inflate overloads end here; the cast holds only while the layout maps to this binding.
      return (ViewChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ie, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static ViewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (ViewChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ie, null, false, component);
   }

   public static ViewChatBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ViewChatBinding bind(@NonNull View view, @Nullable Object component) {
      // Wraps a view already inflated from the same layout.
      return (ViewChatBinding)bind(component, view, R.layout.Ie);
   }
}
