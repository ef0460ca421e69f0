package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.model.board.Board;

/**
 * Each of showDivider and board has its own dirty bit, so changing one variable only touches the
 * views that depend on it.
 */
public class ItemChannelhomeFanBoardsBindingImpl extends ItemChannelhomeFanBoardsBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   // bit 0: showDivider, bit 1: board, bit 2: full rebind
   private long mDirtyFlags = -1L;
   @NonNull
   private final ConstraintLayout rootLayout;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // The numbers are slots in the bindings array that mapBindings fills; slots 0 to 2 are
      // tagged views (root, divider, board text) and 3 to 6 are views found only by id.
      sViewsWithIds.put(R.id.A4, 3);
      sViewsWithIds.put(R.id.Ip, 4);
      sViewsWithIds.put(R.id.K3, 5);
      sViewsWithIds.put(R.id.V4, 6);
   }

   public ItemChannelhomeFanBoardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 7 is the size of the bindings array and must cover the highest slot used, which is 6.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private ItemChannelhomeFanBoardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[5], (ConstraintLayout)bindings[3], (Barrier)bindings[6], (TextView)bindings[2], (View)bindings[1], (ImageView)bindings[4]);
      // Clears the binding tags placed on tagged views so they do not leak into app code reading
      // view tags.
      this.boardTv.setTag(null);
      this.divider.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void setBoard(@Nullable Board board) {
      this.board = board;
      // The flag update is locked because rebinds can run on another frame callback while setters
      // are called.
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      // 16 is the generated id of the board variable; it must match setVariable below.
      this.notifyPropertyChanged(com.naver.vapp.BR.board);
      super.requestRebind();
   }

   @Override
   public void setShowDivider(@Nullable Boolean showDivider) {
      this.showDivider = showDivider;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(com.naver.vapp.BR.board);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the flags together means a setter called during the rebind schedules
      // another pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String boardTitle = null;
      boolean dividerVisible = false;
      Boolean showDivider = this.showDivider;
      Board board = this.board;
      // Mask 5 is showDivider (1) or full rebind (4); mask 6 is board (2) or full rebind (4).
      if ((dirtyFlags & 5L) != 0L) {
         // A null showDivider unboxes to false, so the divider stays hidden until a value is set.
         dividerVisible = ViewDataBinding.safeUnbox(showDivider);
      }

      // With a null board the text is set to null, clearing any title from a recycled row.
      if ((dirtyFlags & 6L) != 0L && board != null) {
         boardTitle = board.getTitle();
      }

      if ((dirtyFlags & 6L) != 0L) {
         TextViewBindingAdapter.setText(this.boardTv, boardTitle);
      }

      if ((dirtyFlags & 5L) != 0L) {
         BindingAdapters.setVisible(this.divider, dividerVisible);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // 118 is showDivider and 16 is board; any other id returns false so the caller can report an
      // unknown variable.
      if (118 == variableId) {
         this.setShowDivider((Boolean)variable);
      } else {
         if (16 != variableId) {
            return false;
         }

         this.setBoard((Board)variable);
      }

      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
