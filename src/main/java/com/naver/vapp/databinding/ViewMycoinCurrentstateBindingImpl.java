package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the coin count. It has one bound view, the text that shows the
 * comma-formatted coin value.
 */
public class ViewMycoinCurrentstateBindingImpl extends ViewMycoinCurrentstateBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No ids are mapped, so the 2 slots come only from tagged views: slot 0 is the root frame and
    // slot 1 is the text.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout frameRoot;
  @NonNull
  private final android.widget.TextView coinText;

  public ViewMycoinCurrentstateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewMycoinCurrentstateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.frameRoot = (android.widget.FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    this.coinText = (android.widget.TextView) bindings[1];
    this.coinText.setTag(null);
    setRootTag(root);
    // Marks the initial full bind so the count text is set even if setCoin is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.coin is the generated id for coin and matches the notifyPropertyChanged call below.
    if (com.naver.vapp.BR.coin == variableId) {
      setCoin((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCoin(@Nullable Integer Coin) {
    this.coin = Coin;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }




  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under the lock so that a setCoin during the bind keeps its
      // flag for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.Integer coin = this.coin;

    // Mask 0x3 covers both the coin change and a full invalidation, so either one reformats the
    // text, for example 1234567 becomes "1,234,567". A null coin is passed through as is.
    if ((dirtyFlags & 0x3L) != 0) {

        com.naver.vapp.base.bindingadapter.Converter.bindCommaSeparatedInteger(this.coinText, coin);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): coin
      flag 1 (0x2L): null
    flag mapping end*/
}
