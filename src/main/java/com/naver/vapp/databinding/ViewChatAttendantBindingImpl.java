package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;

public class ViewChatAttendantBindingImpl extends ViewChatAttendantBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      // Maps each view id to its slot in the bindings array; slots 1 and 2 are left out because
      // those views are found by tag instead.
      sViewsWithIds.put(R.id.K9, 3);
      sViewsWithIds.put(R.id.L9, 4);
      sViewsWithIds.put(R.id.I9, 5);
      sViewsWithIds.put(R.id.Re, 6);
      sViewsWithIds.put(R.id.Yy, 7);
      sViewsWithIds.put(R.id.K6, 8);
   }

   public ViewChatAttendantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 9 covers slots 0 to 8, one more than the highest index put into sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Reads and clears the flags under the lock, so a rebind asked for during this call is
         // not lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 1 is the only dirty flag; clearing the content descriptions runs once after each
      // invalidateAll.
      if ((dirtyFlags & 1L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
         this.ivArrow.setContentDescription((CharSequence)null);
         this.ivCelebFilter.setContentDescription((CharSequence)null);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // There are no variables in this layout, yet every id is reported as handled.
      return true;
   }

   private ViewChatAttendantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 is ivArrow and slot 2 ivCelebFilter, the tagged views; the other slots follow the
      // id map above.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (SwitchView)bindings[8], (TextView)bindings[5], (ConstraintLayout)bindings[3], (RecyclerView)bindings[4], (Group)bindings[6], (ImageView)bindings[1], (ImageView)bindings[2], (RecyclerView)bindings[7]);
      // All bits are set until invalidateAll narrows the flags to 1 and asks for the first rebind.
      this.mDirtyFlags = -1L;
      // Tags are cleared once the views are mapped, so the tags used for lookup do not stay on the
      // views.
      this.attendantLayout.setTag((Object)null);
      this.ivArrow.setTag((Object)null);
      this.ivCelebFilter.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
