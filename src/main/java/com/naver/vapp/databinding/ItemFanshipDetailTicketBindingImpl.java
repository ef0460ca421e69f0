/*
 * Implements the ticket row binding by finding the ten id-bearing views and handing them to the
 * base class. The static table maps each view id to an array slot, mapBindings fills eleven slots
 * with the root at 0, and the constructor casts slots 1 to 10 into the superclass fields. No
 * variables exist, so a rebind only clears the single dirty bit.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;

public class ItemFanshipDetailTicketBindingImpl extends ItemFanshipDetailTicketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slot numbers here must match the indices the constructor reads: btnCoin at 1 through
    // optionLayout at 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnCoin, 1);
    sViewsWithIds.put(R.id.btnOfficial, 2);
    sViewsWithIds.put(R.id.btnDeliveryFee, 3);
    sViewsWithIds.put(R.id.btnSubs, 4);
    sViewsWithIds.put(R.id.btnFree, 5);
    sViewsWithIds.put(R.id.layoutPromotion, 6);
    sViewsWithIds.put(R.id.tvSubsPromotion, 7);
    sViewsWithIds.put(R.id.tvTicketTitle, 8);
    sViewsWithIds.put(R.id.tvAdditional, 9);
    sViewsWithIds.put(R.id.optionLayout, 10);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /* dirty flags
        flag 0 (0x1L): invalidateAll
  */
  private long mDirtyFlags = -1L;

  public ItemFanshipDetailTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven is the ten mapped views plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemFanshipDetailTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view type in the layout; a mismatched id or type throws
    // ClassCastException when the row is created.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (View) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[10]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves 0x1 dirty so the first frame runs executeBindings once, which just resets the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
