package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class ViewChatErrorListitemBindingImpl extends ViewChatErrorListitemBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final RelativeLayout rootLayout;
   private long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      // Slots 1 to 3 hold the child views; slot 0 is the root, so mapBindings is given 4.
      sViewsWithIds.put(R.id.Wp, 1);
      sViewsWithIds.put(R.id.MV, 2);
      sViewsWithIds.put(R.id.cM, 3);
   }

   public ViewChatErrorListitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   @Override
   public void executeBindings() {
      // Nothing is bound, so a rebind only resets the flags.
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
      return true;
   }

   private ViewChatErrorListitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The retry button is slot 3 and the error text slot 2; swapping these casts would bind the
      // wrong text view.
      super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
