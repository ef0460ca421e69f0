package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.comment.ChatRecyclerView;

public class ViewChatBindingImpl extends ViewChatBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      // Slot 0 is the root, which is not in this map; so the mapBindings count is 3.
      sViewsWithIds.put(R.id.yl, 1);
      sViewsWithIds.put(R.id.ex, 2);
      sViewsWithIds.put(R.id.notice, 3);
   }

   public ViewChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   @Override
   public void executeBindings() {
      // There is nothing to bind, so a rebind only clears the pending flags.
      synchronized(this) {
         this.mDirtyFlags = 0L;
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
      // Reports every variable as handled even though none are stored.
      return true;
   }

   private ViewChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (FadingEdgeLayout)bindings[1], (ChatRecyclerView)bindings[2], (com.naver.vapp.ui.widget.VNoticeView)bindings[3]);
      // All bits are set until invalidateAll narrows the flags to 1.
      this.mDirtyFlags = -1L;
      this.chatViewRoot.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
