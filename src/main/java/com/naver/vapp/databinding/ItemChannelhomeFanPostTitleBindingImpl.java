package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel;

/**
 * Binding implementation whose layout has no expressions: setting the view model never changes any
 * view.
 */
public class ItemChannelhomeFanPostTitleBindingImpl extends ItemChannelhomeFanPostTitleBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * All bits set until the constructor's invalidateAll replaces them with the single full-rebind
    * bit 2.
    */
   private long mDirtyFlags = -1L;
   @NonNull
   private final ConstraintLayout rootLayout;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Title text view lives in slot 1; slot 0 is the root, so the array size passed below is 2.
      sViewsWithIds.put(R.id.jY, 1);
   }

   public ItemChannelhomeFanPostTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private ItemChannelhomeFanPostTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1]);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Stores the value only, with no dirty bit or rebind, since nothing in the layout reads it.
    */
   @Override
   public void setViewModel(@Nullable ChannelHomeViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void executeBindings() {
      // Only clears the flags, so hasPendingBindings turns false after the first pass.
      synchronized (this) {
         this.mDirtyFlags = 0L;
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // 142 is the generated view model id; any other id is reported unhandled.
      if (142 == variableId) {
         this.setViewModel((ChannelHomeViewModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
