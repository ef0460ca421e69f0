package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.model.store.main.CelebStoreList;

/**
 * Generated binding; slot 2 holds the included face layout, slot 3 is the red dot found by id,
 * slot 1 is the name text and slot 0 is the root.
 */
public class ItemGlobalStoreCelebListBindingImpl extends ItemGlobalStoreCelebListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots in total; the include is attached to root slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_default_face_26_26_round_corner"},
        new int[] {2},
        new int[] {R.layout.Y4});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.Kt, 3);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  // dirty bits: 0x1 storeImageBinding, 0x2 celebStore, 0x4 full rebind
  private long dirtyFlags = -1;
  public ItemGlobalStoreCelebListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemGlobalStoreCelebListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the included binding, observed as field 0 so that its changes set dirty bit
    // 0x1.
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (IncludeDefaultFace2626RoundCornerBinding) bindings[2]
        , (TextView) bindings[1]
        );
    // Registers the child so that its bindings run from this parent's pass.
    setContainedBinding(this.storeImageBinding);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.channelNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // The child must be invalidated too, otherwise a full rebind would leave the included image
    // stale.
    storeImageBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either this binding or the child still has unapplied changes.
    if (storeImageBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.celebStore is celebStore's generated id and matches notifyPropertyChanged.
    if (com.naver.vapp.BR.celebStore == variableId) {
      setCelebStore((CelebStoreList) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCelebStore(@Nullable CelebStoreList CelebStore) {
    this.celebStore = CelebStore;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included layout observes the same lifecycle.
    storeImageBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStoreImageBinding((IncludeDefaultFace2626RoundCornerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStoreImageBinding(IncludeDefaultFace2626RoundCornerBinding StoreImageBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // A change in the child only records bit 0x1; the 0x6 mask below ignores it, so the
            // store image is not re-pushed.
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock so that concurrent setters schedule a fresh pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String storeProfileImg = null;
    String storeName = null;
    CelebStoreList celebStore = this.celebStore;

    if ((dirtyFlags & 0x6L) != 0) {
      if (celebStore != null) {
        storeProfileImg = celebStore.getProfileImg();
        storeName = celebStore.getName();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.storeImageBinding.setImageUrl(storeProfileImg);
      TextViewBindingAdapter.setText(this.channelNameText, storeName);
    }
    // Runs after the URL is pushed, so the child applies the new image within the same pass.
    executeBindingsOn(storeImageBinding);
  }
}
