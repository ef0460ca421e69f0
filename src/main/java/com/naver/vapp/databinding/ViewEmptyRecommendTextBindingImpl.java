package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewEmptyRecommendTextBindingImpl extends ViewEmptyRecommendTextBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ViewEmptyRecommendTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the text view is also the root, so there is no separate root field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewEmptyRecommendTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    // Root and text view are the same object, and setRootTag then tags it as the binding root.
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces a full rebind; bit 0x1 is set by setTextRes.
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
    // BR.textRes is the generated id for textRes; any other id returns false.
    if (com.naver.vapp.BR.textRes == variableId) {
      // Any value that is not an Integer causes a class cast error here.
      setTextRes((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTextRes(@Nullable Integer TextRes) {
    this.mTextRes = TextRes;
    synchronized(this) {
      // Set under the lock so a concurrent executeBindings cannot lose the bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(127);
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
      // Taking and clearing the flags atomically keeps later changes for the next pass.
      mDirtyFlags = 0;
    }
    Integer textRes = mTextRes;
    String androidxDatabindingViewBindingGetRootContextGetStringTextRes = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // read safeUnbox(textRes)
        int androidxDatabindingViewDataBindingSafeUnboxTextRes = ViewDataBinding.safeUnbox(textRes);
        // read getRoot().getContext().getString(safeUnbox(textRes))
        androidxDatabindingViewBindingGetRootContextGetStringTextRes = getRoot().getContext().getString(androidxDatabindingViewDataBindingSafeUnboxTextRes);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, androidxDatabindingViewBindingGetRootContextGetStringTextRes);
    }
  }
}
