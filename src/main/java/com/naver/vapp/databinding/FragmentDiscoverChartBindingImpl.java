package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the discover chart layout; it declares no variables, so apart from the dirty flag it
 * only resolves views.
 */
public class FragmentDiscoverChartBindingImpl extends FragmentDiscoverChartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The value given for each id is its slot in the bindings array; the constructor casts each
    // slot to a view type, so ids and slots must stay in step.
    sViewsWithIds.put(R.id.O50, 1);
    sViewsWithIds.put(R.id.oY, 2);
    sViewsWithIds.put(R.id.Ya, 3);
    sViewsWithIds.put(R.id.u4, 4);
    sViewsWithIds.put(R.id.zY, 5);
    sViewsWithIds.put(R.id.Wa, 6);
    sViewsWithIds.put(R.id.Xa, 7);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public FragmentDiscoverChartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: slot 0 is the root FrameLayout and slots 1 to 7 are the ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentDiscoverChartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (com.naver.vapp.base.widget.PagerTabStripView) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.naver.vapp.base.widget.NoSwipeViewPager) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root tag is cleared so it does not keep the layout's binding tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // There are no variables, so a single bit is enough to mark the whole binding dirty.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The only work is to clear the flags, which makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
