package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.model.store.common.StoreProduct;
import com.naver.vapp.model.store.common.StoreStickerV2;
import com.naver.vapp.ui.globaltab.more.store.StoreUtils;

/**
 * Binds a StoreStickerV2 to the sticker cell: image, sale badge and animated badge. Dirty bit 0x1
 * is the sticker and bit 0x2 is invalidate-all.
 */
public class ViewStoreStickerBindingImpl extends ViewStoreStickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  @Nullable
  private static final SparseIntArray viewIndices = new SparseIntArray();
  
  static {
    // Slots 4 to 9 hold views that have an id but no binding expression. Slots 0 to 3 are the root
    // and the tagged views bound below.
    viewIndices.put(R.id.B30, 4);
    viewIndices.put(R.id.Uv, 5);
    viewIndices.put(R.id.t30, 6);
    viewIndices.put(R.id.Zs, 7);
    viewIndices.put(R.id.F00, 8);
    viewIndices.put(R.id.Is, 9);
  }
  
  /**
   * Starts as all bits set, so anything that checks before the constructor's invalidateAll sees
   * pending work.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  private final ConstraintLayout rootLayout;
  
  @NonNull
  private final ImageView saleBadge;
  
  @NonNull
  private final ImageView animatedBadge;
  
  public ViewStoreStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 10 must cover the highest slot index used, which is 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIndices));
  }
  
  private ViewStoreStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View)bindings[9], (ImageView)bindings[7], (StickerImageView)bindings[1], (LinearLayout)bindings[5], (TextView)bindings[8], (TextView)bindings[6], (TextView)bindings[4]);
    this.stickerView.setTag(null);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.saleBadge = (ImageView)bindings[2];
    this.saleBadge.setTag(null);
    this.animatedBadge = (ImageView)bindings[3];
    this.animatedBadge.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void setSticker(@Nullable StoreStickerV2 sticker) {
    // The field is written before the flag is set, so a rebind that picks up the flag also sees
    // the new sticker.
    this.mSticker = sticker;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(79);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are read and cleared under the lock, so a setter that runs during the binding
      // pass raises a new pending flag and is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    StoreStickerV2 sticker = this.mSticker;
    StoreProduct product = null;
    String representedImageUrl;
    boolean animated;
    int saleBadgeVisibility;
    int animatedBadgeVisibility;
    // Either the sticker bit or the invalidate-all bit (mask 3) triggers recomputing every derived
    // value.
    if ((dirtyFlags & 3L) != 0L) {
      if (sticker != null) {
        animated = sticker.getAnimated();
        representedImageUrl = sticker.getRepresentedImageUrl();
        product = sticker.getStoreProduct();
      } else {
        representedImageUrl = null;
        animated = false;
      }
      // These bits only record which branch was taken during this pass and are never stored back,
      // so they cannot cause another rebind.
      dirtyFlags |= animated ? 8L : 4L;
      // 0 = VISIBLE, 4 = INVISIBLE
      animatedBadgeVisibility = animated ? 0 : 4;
      // With no product, 0L is passed as the sale start time, so the sale badge visibility depends
      // on how StoreUtils treats 0.
      boolean withinSevenDays = StoreUtils.isWithinSevenDays(product != null ? product.getSaleStartAt() : 0L);
      dirtyFlags |= withinSevenDays ? 32L : 16L;
      // INVISIBLE rather than GONE keeps the badge's space in the layout, so neighbouring views do
      // not shift.
      saleBadgeVisibility = withinSevenDays ? 0 : 4;
    } else {
      // These defaults are never applied to views, because the second check below uses the same
      // mask.
      representedImageUrl = null;
      saleBadgeVisibility = 0;
      animated = false;
      animatedBadgeVisibility = 0;
    }
    if ((dirtyFlags & 3L) != 0L) {
      StickerImageView stickerView = this.stickerView;
      Converter.bindStickerImageType(stickerView, representedImageUrl, "o240_200",
          AppCompatResources.getDrawable(stickerView.getContext(), R.drawable.XH), animated, false);
      this.saleBadge.setVisibility(saleBadgeVisibility);
      this.animatedBadge.setVisibility(animatedBadgeVisibility);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x2 is set, which is enough for the 3L mask in executeBindings to rebind
      // everything.
      this.dirtyFlags = 2L;
    } 
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // BR.sticker is the generated id for the sticker variable and matches the one notified in setSticker.
    if (com.naver.vapp.BR.sticker == variableId) {
      setSticker((StoreStickerV2)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
