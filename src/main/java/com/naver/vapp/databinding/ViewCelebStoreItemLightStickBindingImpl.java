package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.store.common.StoreStick;

/**
 * Shows the first image of the stick and sets card elevation on full rebinds.
 */
public class ViewCelebStoreItemLightStickBindingImpl extends ViewCelebStoreItemLightStickBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Unbound views take indices 3 and 4, after the bound views at 0 to 2, for five entries in
    // total.
    sViewsWithIds.put(R.id.r30, 3);
    sViewsWithIds.put(R.id.vt, 4);
  }

  // 0x1: stick changed, 0x2: full rebind requested
  private  long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final CardView mboundView1;

  public ViewCelebStoreItemLightStickBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewCelebStoreItemLightStickBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order must be newIcon, stickImage, stickTitle to match the base constructor.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CardView)bindings[1];
    this.mboundView1.setTag(null);
    this.stickImage.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id BR.stick is the stick here as well; other ids return false.
    if (com.naver.vapp.BR.stick == variableId) {
      setStick((StoreStick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStick(@Nullable StoreStick Item) {
    this.mStick = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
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
      mDirtyFlags = 0;
    }
    java.lang.String streamStickItemValue = null;
    java.util.List<java.lang.String> streamStickItemImages = null;
    com.naver.vapp.model.store.common.StoreStick streamStickItem = mStick;

    if ((dirtyFlags & 0x3L) != 0) {

        if (streamStickItem != null) {
          streamStickItemImages = streamStickItem.getImages();
        }
        // A null or empty image list leaves the image value unset.
        if (streamStickItemImages != null && !streamStickItemImages.isEmpty()) {
          streamStickItemValue = streamStickItemImages.get(0);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.stickImage, streamStickItemValue, "LIGHT_STICK_MEDIUM", com.naver.vapp.base.ImageTransform.None);
    }
    // Elevation is constant, so it is applied only when the full rebind bit is set.
    if ((dirtyFlags & 0x2L) != 0) {

      com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.P0));
    }
  }
}
