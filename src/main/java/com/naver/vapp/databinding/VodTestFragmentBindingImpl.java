/*
 * Binds the fragment layout's views to typed fields and holds no data bindings. The static table
 * maps each view id to a slot in the array that mapBindings fills, with slot 0 as the root
 * LinearLayout, and the private constructor hands slots 1 to 12 to the superclass. Because there
 * are no variables or observed fields, setVariable and onFieldChange return false. The only dirty
 * state is the invalidateAll bit: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it, so hasPendingBindings is true only between those two calls.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;
import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.playback.widget.PlaybackView;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;

public class VodTestFragmentBindingImpl extends VodTestFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each slot number here must match the cast of the same index in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnFreeVOD, 1);
    sViewsWithIds.put(R.id.btnPaidVOD, 2);
    sViewsWithIds.put(R.id.btnLIVE, 3);
    sViewsWithIds.put(R.id.btnTest, 4);
    sViewsWithIds.put(R.id.btnLogin, 5);
    sViewsWithIds.put(R.id.description, 6);
    sViewsWithIds.put(R.id.textLoginResult, 7);
    sViewsWithIds.put(R.id.positionText, 8);
    sViewsWithIds.put(R.id.logText, 9);
    sViewsWithIds.put(R.id.durationText, 10);
    sViewsWithIds.put(R.id.loadingView, 11);
    sViewsWithIds.put(R.id.playbackView, 12);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /* dirty flags
        flag 0 (0x1L): invalidateAll
  */
  private long mDirtyFlags = -1L;

  public VodTestFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 13 is the array size: slot 0 for the root plus the twelve id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private VodTestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, matching onFieldChange never handling any.
    super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3], (Button) bindings[4], (Button) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (LoadingView) bindings[11], (PlaybackView) bindings[12]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // This stores the binding on the root view, so it can be looked up from the view afterwards.
    setRootTag(root);
    // Marking everything dirty makes the first pending-bindings pass run executeBindings once.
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
