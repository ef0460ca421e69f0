package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

/**
 * Concrete binding with no expressions. Rebinding only clears the dirty flag.
 */
public class FragmentEventPostViewBindingImpl extends FragmentEventPostViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // 0x1 requests a full rebind
  private long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.title_bar, 3);
    sViewsWithIds.put(R.id.title_text_layout, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.title_channel_text_view, 6);
    sViewsWithIds.put(R.id.close, 7);
    sViewsWithIds.put(R.id.error, 8);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentEventPostViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses 9 slots: the root at 0 and the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentEventPostViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AlphaPressedImageView) bindings[7]
      , (FrameLayout) bindings[8]
      , (ProgressBar) bindings[2]
      , (RecyclerView) bindings[1]
      , (TextView) bindings[5]
      , (RelativeLayout) bindings[3]
      , (TextView) bindings[6]
      , (LinearLayout) bindings[4]
      );
    // The root is kept privately only so that its tag can be cleared. It is not exposed as a
    // field.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, so hasPendingBindings is true until the next executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no views to update, so clearing the flags is the entire bind pass.
      mDirtyFlags = 0;
    }
  }
}
