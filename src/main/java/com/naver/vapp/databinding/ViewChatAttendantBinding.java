package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;

/**
 * Binding for the chat attendant layout; each view field is fixed at construction and holds a view
 * of that inflated layout.
 */
public abstract class ViewChatAttendantBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout attendantLayout;
   @NonNull
   public final SwitchView btnCelebFilter;
   @NonNull
   public final TextView celebCount;
   @NonNull
   public final ConstraintLayout celebLayout;
   @NonNull
   public final RecyclerView celebList;
   @NonNull
   public final Group countGroup;
   @NonNull
   public final ImageView ivArrow;
   @NonNull
   public final ImageView ivCelebFilter;
   @NonNull
   public final RecyclerView memberList;

   /**
    * The argument order must match the order the subclass reads from the mapped bindings array,
    * since each view is taken by position.
    */
   public ViewChatAttendantBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout attendantLayout, SwitchView btnCelebFilter, TextView celebCount, ConstraintLayout celebLayout, RecyclerView celebList, Group countGroup, ImageView ivArrow, ImageView ivCelebFilter, RecyclerView memberList) {
      super(_bindingComponent, _root, _localFieldCount);
      this.attendantLayout = attendantLayout;
      this.btnCelebFilter = btnCelebFilter;
      this.celebCount = celebCount;
      this.celebLayout = celebLayout;
      this.celebList = celebList;
      this.countGroup = countGroup;
      this.ivArrow = ivArrow;
      this.ivCelebFilter = ivCelebFilter;
      this.memberList = memberList;
   }

   @NonNull
   public static ViewChatAttendantBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses the default binding component, so the result has no parent and is not attached.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ViewChatAttendantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ViewChatAttendantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // All inflate overloads end here; the cast holds only while the layout resource maps to this
      // binding type.
      return (ViewChatAttendantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Je, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static ViewChatAttendantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (ViewChatAttendantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Je, null, false, component);
   }

   public static ViewChatAttendantBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ViewChatAttendantBinding bind(@NonNull View view, @Nullable Object component) {
      // Wraps a view that was already inflated from the same layout; a view from another layout
      // cannot be cast to this type.
      return (ViewChatAttendantBinding)bind(component, view, R.layout.Je);
   }
}
