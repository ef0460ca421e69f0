package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.board.Board;

/**
 * Data binding base for one fan-board row: holds the views the layout declares with ids and the
 * two bindable variables, board and showDivider.
 */
public abstract class ItemChannelhomeFanBoardsBinding extends ViewDataBinding {
   @NonNull
   public final ImageView arrowIv;
   @NonNull
   public final ConstraintLayout backgroundLayout;
   @NonNull
   public final Barrier barrier;
   @NonNull
   public final TextView boardTv;
   @NonNull
   public final View divider;
   @NonNull
   public final ImageView icon;
   /**
    * Assign through setBoard rather than directly, since only the setter marks the binding dirty
    * and schedules a rebind.
    */
   @Bindable
   public Board board;
   @Bindable
   public Boolean showDivider;

   /**
    * View arguments are taken in the order the Impl pulls them from the mapped bindings array;
    * changing either side alone swaps views.
    */
   public ItemChannelhomeFanBoardsBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView arrowIv,
      ConstraintLayout backgroundLayout,
      Barrier barrier,
      TextView boardTv,
      View divider,
      ImageView icon
   ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.arrowIv = arrowIv;
      this.backgroundLayout = backgroundLayout;
      this.barrier = barrier;
      this.boardTv = boardTv;
      this.divider = divider;
      this.icon = icon;
   }

   @Nullable
   public Board getBoard() {
      return this.board;
   }

   @Nullable
   public Boolean getShowDivider() {
      return this.showDivider;
   }

   /**
    * Uses the default binding component; pass a parent here so layout params come from it even
    * when not attaching.
    */
   @NonNull
   public static ItemChannelhomeFanBoardsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot
   ) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ItemChannelhomeFanBoardsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component
   ) {
      // Inflation goes through ViewDataBinding so the layout's generated Impl is created; a layout
      // without binding tags would not produce this class.
      return ViewDataBinding.<ItemChannelhomeFanBoardsBinding>inflateInternal(inflater, R.layout.H6, root, attachToRoot, component);
   }

   @NonNull
   public static ItemChannelhomeFanBoardsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ItemChannelhomeFanBoardsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component
   ) {
      return ViewDataBinding.<ItemChannelhomeFanBoardsBinding>inflateInternal(inflater, R.layout.H6, null, false, component);
   }

   /**
    * Binds an already inflated view; the view must come from layout H6 or the cast in the overload
    * fails.
    */
   public static ItemChannelhomeFanBoardsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemChannelhomeFanBoardsBinding bind(@NonNull View view, @Nullable Object component) {
      return (ItemChannelhomeFanBoardsBinding)ViewDataBinding.bind(component, view, R.layout.H6);
   }

   public abstract void setBoard(@Nullable Board board);

   public abstract void setShowDivider(@Nullable Boolean showDivider);
}
