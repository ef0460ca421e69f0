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

/**
 * Double-tap seek overlay binding. It has no variables, and its views are resolved once from the
 * id table.
 */
public class FragmentPlaybackDoubleTapSeekBindingImpl extends FragmentPlaybackDoubleTapSeekBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 4 and 5 to 8 form two parallel groups, each made of a container, two images and a
    // text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.U4, 1);
    sViewsWithIds.put(R.id.V4, 2);
    sViewsWithIds.put(R.id.W4, 3);
    sViewsWithIds.put(R.id.Y4, 4);
    sViewsWithIds.put(R.id.xm, 5);
    sViewsWithIds.put(R.id.ym, 6);
    sViewsWithIds.put(R.id.zm, 7);
    sViewsWithIds.put(R.id.Bm, 8);
    sViewsWithIds.put(R.id.forward_ripple, 9);
  }

  /**
   * Starts fully dirty, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentPlaybackDoubleTapSeekBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 10 is the root plus the nine id'd views. It must match the size of sViewsWithIds plus
    // one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentPlaybackDoubleTapSeekBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the LinearLayout root, goes into the fifth view argument. The other slots follow the
    // id table in order.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[0], (ConstraintLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (ImageView) bindings[9]);
    // Clears the layout tag that data binding uses to find views, so the root is not bound again
    // as a layout.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
