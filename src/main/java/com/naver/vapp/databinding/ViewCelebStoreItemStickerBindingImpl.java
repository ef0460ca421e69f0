package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Implementation that tracks one variable, the sticker, in bit 0 of the dirty flag.
 */
public class ViewCelebStoreItemStickerBindingImpl extends ViewCelebStoreItemStickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.B30, 4);
        sViewsWithIds.put(R.id.t30, 5);
        sViewsWithIds.put(R.id.vt, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ViewCelebStoreItemStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 covers the root, three tagged views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewCelebStoreItemStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.ivStoreSticker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks the static bits so the first bind applies the card elevation.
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
        // BR.sticker is the sticker id used by the data binding library; any other id is reported as not
        // handled.
        if (com.naver.vapp.BR.sticker == variableId) {
            setSticker((com.naver.vapp.model.store.common.StoreStickerV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSticker(@Nullable com.naver.vapp.model.store.common.StoreStickerV2 Item) {
        this.mSticker = Item;
        synchronized(this) {
            // ORs in bit 0 so a pending static bind set by invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.sticker);
        // Schedules a rebind rather than binding at once; repeated calls before the frame collapse
        // into one.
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
            // The copy and clear happen under the lock, so a setter racing this bind marks a fresh
            // rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.model.store.common.StoreStickerV2 sticker = mSticker;
        java.lang.String stickerRepresentedImageUrl = null;
        int ivNewLabelVisibility = 0;
        boolean isStickerAnimated = false;

        // The mask 0x3 is the sticker bit plus the static bit, so the first bind also applies
        // sticker values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null sticker leaves the URL null and animated false, which hides the new
                // label.
                if (sticker != null) {
                    // read sticker.representedImageUrl
                    stickerRepresentedImageUrl = sticker.getRepresentedImageUrl();
                    // read sticker.animated
                    isStickerAnimated = sticker.getAnimated();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isStickerAnimated) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read sticker.animated ? View.VISIBLE : View.INVISIBLE
                ivNewLabelVisibility = ((isStickerAnimated) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindStickerImageType(this.ivStoreSticker, stickerRepresentedImageUrl, "o240_200", androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivStoreSticker.getContext(), R.drawable.XH), isStickerAnimated, false);
            this.mboundView3.setVisibility(ivNewLabelVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full invalidation, since the elevation does not depend on the
            // sticker.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.P0));
        }
    }
    // dirty flag; bit 0: sticker, bit 1: static bindings, bits 2-3: branch taken on sticker.animated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
