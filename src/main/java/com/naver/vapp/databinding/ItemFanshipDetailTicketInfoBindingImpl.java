/*
 * Holds the views of one ticket-info row for a binding that has no variables and no observed
 * fields. The public constructor asks mapBindings for a five-slot array. The private constructor
 * passes slots 1 to 4 to the superclass and keeps slot 0 as the root. invalidateAll then raises
 * the single dirty flag and schedules a rebind, and executeBindings only clears that flag again,
 * so no value is ever pushed to a view.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;
import tv.vlive.ui.home.fanship.detail.view.FanshipDetailNotice;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;

public class ItemFanshipDetailTicketInfoBindingImpl extends ItemFanshipDetailTicketInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array from mapBindings; for example R.id.touchLayer
    // lands in slot 4 and is passed on as the plain View argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutDesc, 1);
    sViewsWithIds.put(R.id.ivFoldDetailInfo, 2);
    sViewsWithIds.put(R.id.layoutNotice, 3);
    sViewsWithIds.put(R.id.touchLayer, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /* dirty flags
        flag 0 (0x1L): invalidateAll
  */
  private long mDirtyFlags = -1L;

  public ItemFanshipDetailTicketInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 5 is the root in slot 0 plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemFanshipDetailTicketInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 4 are cast to the types the superclass expects, so a view of another type at one
    // of those ids would throw ClassCastException here.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (FanshipDetailNotice) bindings[3], (View) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag once mapping has used it; setRootTag then records this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
