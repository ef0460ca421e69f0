/*
 * Links fragment_clip_list to its theme variable. The constructor finds the root LinearLayout and
 * two FrameLayouts by id. setTheme stores the theme, sets dirty bit 0x1, notifies observers and
 * asks for a rebind. executeBindings takes and clears the dirty bits but writes nothing to the
 * views, so a theme change reaches only property-change listeners.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.BR;
import com.naver.vapp.R;
import tv.vlive.ui.fanship.FanshipColorTheme;

public class FragmentClipListBindingImpl extends FragmentClipListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 and 2 hold the containers and slot 0 the root, making the array size of 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.video_layout, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 marks the theme and bit 0x2 a full invalidation; the constructor's invalidateAll sets
   * the value to 0x2.
   */
  private long mDirtyFlags = -1;

  public FragmentClipListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentClipListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id leaves variableSet false, telling the caller this binding has no such variable.
    if (BR.theme == variableId) {
      setTheme((FanshipColorTheme) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable FanshipColorTheme theme) {
    this.mTheme = theme;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.theme);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one locked step, so hasPendingBindings reports false after
    // this pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
