package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.RefreshView;
import com.naver.vapp.model.store.main.Panel;

/**
 * Only the panel variable is handled, and no expression reads it, so executeBindings has nothing
 * to push to views.
 */
public class FragmentStoreMainBindingImpl extends FragmentStoreMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each view id maps to a slot in the bindings array. The constructor reads slot numbers 1 to
    // 10 back out, so a changed number here must match the cast there.
    sViewsWithIds.put(R.id.JK, 1);
    sViewsWithIds.put(R.id.IM, 2);
    sViewsWithIds.put(R.id.kS, 3);
    sViewsWithIds.put(R.id.DY, 4);
    sViewsWithIds.put(R.id.Ts, 5);
    sViewsWithIds.put(R.id.RZ, 6);
    sViewsWithIds.put(R.id.xs, 7);
    sViewsWithIds.put(R.id.rL, 8);
    sViewsWithIds.put(R.id.iy, 9);
    sViewsWithIds.put(R.id.pS, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentStoreMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 11 is the root at slot 0 plus the ten id-mapped views. It must cover the
    // highest slot used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentStoreMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the widget types at those slots in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[5], (AlphaPressedImageView) bindings[7],
        (ProgressBar) bindings[9], (SwipeRefreshLayout) bindings[1], (RefreshView) bindings[8],
        (RecyclerView) bindings[2], (FrameLayout) bindings[3], (FrameLayout) bindings[10],
        (ConstraintLayout) bindings[4], (TextView) bindings[6]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tag on the root keeps the inner layout from being seen as another binding's
    // root during binding lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This starts the binding dirty so a first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Value 2 is the single dirty bit this class uses. Zero means clean, which is what
      // hasPendingBindings tests.
      mDirtyFlags = 2L;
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
    // BR.panel is the generated id of the panel variable. Any other id is reported as not set.
    if (com.naver.vapp.BR.panel == variableId) {
      setPanel((Panel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPanel(@Nullable Panel panel) {
    // This does not call notifyPropertyChanged or requestRebind, so observers of the panel are not
    // told of the change.
    mPanel = panel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a change to act
    // on.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so running the bindings only clears the dirty state.
      mDirtyFlags = 0;
    }
  }
}
