package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class ViewChatCelebNotiBindingImpl extends ViewChatCelebNotiBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final ConstraintLayout rootLayout;
   private long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      // Slots 1 to 3 map the three views; slot 0 is the root, so the count is 4.
      sViewsWithIds.put(R.id.bv, 1);
      sViewsWithIds.put(R.id.t00, 2);
      sViewsWithIds.put(R.id.Us, 3);
   }

   public ViewChatCelebNotiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // No expressions are bound, so a rebind only clears the flags.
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
      return true;
   }

   private ViewChatCelebNotiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The close button is slot 3, but it is passed first to match the base constructor order.
      super(bindingComponent, root, 0, (ImageView)bindings[3], (LinearLayout)bindings[1], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
