package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the horizontal snap section; background visibility also picks the title and see-all
 * text colors.
 */
public class ItemChannelhomeHorizontalSnapBindingImpl extends ItemChannelhomeHorizontalSnapBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   // bit 0: backgroundVisibility, bit 1: seeAllVisibility, bit 2: backgroundColor, bit 3: title, bit 4: full rebind
   private long mDirtyFlags = -1L;
   @NonNull
   private final ConstraintLayout rootLayout;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Only the RecyclerView needs an id lookup; the other views are tagged in the layout,
      // filling slots 0 to 3.
      sViewsWithIds.put(R.id.oL, 4);
   }

   public ItemChannelhomeHorizontalSnapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private ItemChannelhomeHorizontalSnapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (View)bindings[1], (RecyclerView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
      this.backgroundView.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.seeAllTv.setTag(null);
      this.titleTv.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void setBackgroundColor(@Nullable Integer backgroundColor) {
      this.backgroundColor = backgroundColor;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   public void setBackgroundVisibility(@Nullable Boolean backgroundVisibility) {
      this.backgroundVisibility = backgroundVisibility;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(com.naver.vapp.BR.backgroundColor);
      super.requestRebind();
   }

   @Override
   public void setSeeAllVisibility(@Nullable Boolean seeAllVisibility) {
      this.seeAllVisibility = seeAllVisibility;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(com.naver.vapp.BR.backgroundColor);
      super.requestRebind();
   }

   @Override
   public void setTitle(@Nullable String title) {
      this.title = title;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(com.naver.vapp.BR.backgroundColor);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Boolean backgroundVisibility = this.backgroundVisibility;
      Boolean seeAllVisibility = this.seeAllVisibility;
      Integer backgroundColor = this.backgroundColor;
      String title = this.title;
      int seeAllViewVisibility = 0;
      int seeAllTextColor;
      int titleTextColor;
      int backgroundViewVisibility;
      // 17 is backgroundVisibility (1) plus full rebind (16); a null value unboxes to false.
      long backgroundVisibilityDirty = dirtyFlags & 17L;
      if (backgroundVisibilityDirty != 0L) {
         boolean backgroundVisible = ViewDataBinding.safeUnbox(backgroundVisibility);
         if (backgroundVisibilityDirty != 0L) {
            if (backgroundVisible) {
               // These branch bits are not tested later in this method, so setting them has no
               // effect on what is bound.
               dirtyFlags = dirtyFlags | 256L | 1024L | 4096L;
            } else {
               dirtyFlags = dirtyFlags | 128L | 512L | 2048L;
            }
         }

         TextView seeAll = this.seeAllTv;
         // Visible background uses color El for both texts; without it see-all uses ka and the
         // title V9.
         seeAllTextColor = backgroundVisible ? ViewDataBinding.getColorFromResource(seeAll, R.color.El)
               : ViewDataBinding.getColorFromResource(seeAll, R.color.ka);
         titleTextColor = backgroundVisible ? ViewDataBinding.getColorFromResource(this.titleTv, R.color.El)
               : ViewDataBinding.getColorFromResource(this.titleTv, R.color.V9);
         // 0 and 8 are View.VISIBLE and View.GONE, so a hidden background takes no layout space.
         backgroundViewVisibility = backgroundVisible ? 0 : 8;
      } else {
         // Colors are left 0 here but only written under the same mask, so the zeros are never
         // applied.
         backgroundViewVisibility = 0;
         titleTextColor = 0;
         seeAllTextColor = 0;
      }

      // 18 is seeAllVisibility (2) plus full rebind (16).
      long seeAllVisibilityDirty = dirtyFlags & 18L;
      if (seeAllVisibilityDirty != 0L) {
         boolean seeAllVisible = ViewDataBinding.safeUnbox(seeAllVisibility);
         if (seeAllVisibilityDirty != 0L) {
            dirtyFlags |= seeAllVisible ? 64L : 32L;
         }

         seeAllViewVisibility = seeAllVisible ? 0 : 8;
      }

      // 24 is title (8) plus full rebind.
      long titleDirty = dirtyFlags & 24L;
      // 20 is backgroundColor (4) plus full rebind; the background is reset even when the color is
      // null.
      if ((dirtyFlags & 20L) != 0L) {
         ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(backgroundColor));
      }

      if ((dirtyFlags & 17L) != 0L) {
         this.backgroundView.setVisibility(backgroundViewVisibility);
         this.seeAllTv.setTextColor(seeAllTextColor);
         this.titleTv.setTextColor(titleTextColor);
      }

      if ((dirtyFlags & 18L) != 0L) {
         this.seeAllTv.setVisibility(seeAllViewVisibility);
      }

      if (titleDirty != 0L) {
         TextViewBindingAdapter.setText(this.titleTv, title);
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
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = false;
      // Ids 10, 115, 9 and 132 match the notifyPropertyChanged calls in the setters; anything else
      // returns false.
      if (10 == variableId) {
         this.setBackgroundVisibility((Boolean)variable);
         variableSet = true;
      } else if (115 == variableId) {
         this.setSeeAllVisibility((Boolean)variable);
         variableSet = true;
      } else if (9 == variableId) {
         this.setBackgroundColor((Integer)variable);
         variableSet = true;
      } else if (132 == variableId) {
         this.setTitle((String)variable);
         variableSet = true;
      }

      return variableSet;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
