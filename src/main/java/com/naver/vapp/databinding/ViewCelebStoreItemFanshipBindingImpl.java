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
import com.naver.vapp.model.store.common.CelebStoreChannelBundle;

/**
 * Fills the cover image and title from the channel bundle and sets card elevation on full rebinds.
 */
public class ViewCelebStoreItemFanshipBindingImpl extends ViewCelebStoreItemFanshipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids map views without binding expressions to indices 4 to 10, after the bound views at
    // 0 to 3.
    sViewsWithIds.put(R.id.Cv, 4);
    sViewsWithIds.put(R.id.Dt, 5);
    sViewsWithIds.put(R.id.LZ, 6);
    sViewsWithIds.put(R.id.tv, 7);
    sViewsWithIds.put(R.id.vt, 8);
    sViewsWithIds.put(R.id.u10, 9);
    sViewsWithIds.put(R.id.t10, 10);
  }

  // 0x1: channel bundle changed, 0x2: full rebind requested
  private  long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final CardView mboundView1;

  public ViewCelebStoreItemFanshipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array holds 11 entries: four bound views plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ViewCelebStoreItemFanshipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match the parameter order of the base constructor; swapping two views of the
    // same type still compiles but wires the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        );
    this.fanshipItem.setTag(null);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CardView)bindings[1];
    this.mboundView1.setTag(null);
    this.fanshipTitle.setTag(null);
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
    // Id BR.channelBundle is the channel bundle; other ids return false.
    if (com.naver.vapp.BR.channelBundle == variableId) {
      setChannelBundle((CelebStoreChannelBundle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannelBundle(@Nullable CelebStoreChannelBundle Item) {
    this.mChannelBundle = Item;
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
    java.lang.String channelBundleCoverImg = null;
    java.lang.String channelBundleName = null;
    com.naver.vapp.model.store.common.CelebStoreChannelBundle channelBundle = mChannelBundle;

    // A null bundle leaves the name and cover null, so the title is cleared and the color
    // placeholder is shown.
    if ((dirtyFlags & 0x3L) != 0) {

        if (channelBundle != null) {
          channelBundleName = channelBundle.getName();
          channelBundleCoverImg = channelBundle.getCoverImg();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.fanshipItem, channelBundleCoverImg, "f750_376", com.naver.vapp.base.ImageTransform.None, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(fanshipItem, R.color.jl)));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fanshipTitle, channelBundleName);
    }
    // Elevation depends on no variable, so it is set only on a full rebind, never on a bundle
    // change.
    if ((dirtyFlags & 0x2L) != 0) {

      com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.P0));
    }
  }
}
