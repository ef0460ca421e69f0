package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.playback.component.MorePopupFragment;

/**
 * Concrete binding. Its only rebind work is muting contentLayout on a full invalidate.
 */
public class FragmentEditprofileImageMorePopupBindingImpl extends FragmentEditprofileImageMorePopupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to binding-array slots. Slots 0 and 1 are the tagged root and content views.
   * Slots 2 to 5 are found by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // 0x2 requests a full rebind
  private long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(R.id.background, 2);
    sViewsWithIds.put(R.id.input_camera, 3);
    sViewsWithIds.put(R.id.input_album, 4);
    sViewsWithIds.put(R.id.remove_image, 5);
  }

  public FragmentEditprofileImageMorePopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The binding array has 6 slots, one for each index used in the cast list below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentEditprofileImageMorePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (View) bindings[2]
      , (LinearLayout) bindings[4]
      , (LinearLayout) bindings[3]
      , (ConstraintLayout) bindings[0]
      , (LinearLayout) bindings[1]
      , (LinearLayout) bindings[5]
      );
    // Clears the binding tags so that these views are not mapped again if bind is called on them.
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings, which applies the mute adapter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because the full-rebind bit is the only flag this class uses.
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
    // Variable id BR.viewModel is the viewModel id. It is the same id the mail binding uses for its view
    // model.
    if (com.naver.vapp.BR.viewModel == variableId) {
      setViewModel((MorePopupFragment.MoreViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model only. Nothing in executeBindings reads it.
   */
  @Override
  public void setViewModel(@Nullable MorePopupFragment.MoreViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during binding
      // queues a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindingAdapters.setMute(this.contentLayout, true);
    }
  }
}
