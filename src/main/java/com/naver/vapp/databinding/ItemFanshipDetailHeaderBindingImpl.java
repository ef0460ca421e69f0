package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.fanship.detail.FanshipDetailItemHeader;

/**
 * Implementation that shows cover, name and info views or the content layout depending on whether
 * the header comes from the celeb store.
 */
public class ItemFanshipDetailHeaderBindingImpl extends ItemFanshipDetailHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids without binding expressions to their slot in the bindings array; they fill
        // slots 9 to 27 after the bound views at 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 9);
        sViewsWithIds.put(R.id.ivShare, 10);
        sViewsWithIds.put(R.id.ivClose, 11);
        sViewsWithIds.put(R.id.ivBack, 12);
        sViewsWithIds.put(R.id.firstFlexBox, 13);
        sViewsWithIds.put(R.id.celebStoreProductCount, 14);
        sViewsWithIds.put(R.id.celebStoreGoToFanshipHomeDivider, 15);
        sViewsWithIds.put(R.id.topLayout, 16);
        sViewsWithIds.put(R.id.productCount, 17);
        sViewsWithIds.put(R.id.goToFanshipHomeDivider, 18);
        sViewsWithIds.put(R.id.goToFanshipHomeLayout, 19);
        sViewsWithIds.put(R.id.ivFanshipContents, 20);
        sViewsWithIds.put(R.id.tvFanshipContents, 21);
        sViewsWithIds.put(R.id.ivFanBoard, 22);
        sViewsWithIds.put(R.id.tvFanBoard, 23);
        sViewsWithIds.put(R.id.ivChat, 24);
        sViewsWithIds.put(R.id.tvChat, 25);
        sViewsWithIds.put(R.id.ivAdFree, 26);
        sViewsWithIds.put(R.id.tvAdFree, 27);
        sViewsWithIds.put(R.id.tvFanshipIntroduction, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemFanshipDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight slots: the root plus the 27 indices used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemFanshipDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (tv.vlive.ui.widget.RatioRelativeLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (tv.vlive.ui.widget.StableFlexboxLayout) bindings[13]
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (tv.vlive.ui.widget.StableFlexboxLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            );
        this.contentLayout.setTag(null);
        this.coverLayout.setTag(null);
        this.coverDivider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productFlexBox.setTag(null);
        this.nameText.setTag(null);
        this.infoLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.subTitleText.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2 so the first pass runs all bindings even before a header is given.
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
        // BR.header is the BR id for header, matching the notifyPropertyChanged call in setHeader.
        if (com.naver.vapp.BR.header == variableId) {
            setHeader((FanshipDetailItemHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable FanshipDetailItemHeader Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.header);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerFanshipName = null;
        com.naver.vapp.model.v.Fanship headerFanship = null;
        int productPackagesVisibility = 0;
        boolean headerHasProductPackages = false;
        boolean headerFromCelebStore = false;
        int celebStoreVisibility = 0;
        FanshipDetailItemHeader header = mHeader;
        int nonCelebStoreVisibility = 0;
        boolean hasProductPackages = false;
        boolean fromCelebStore = false;

        // 0x3 covers both a new header and the full invalidate; a null header yields no product
        // packages and not from celeb store.
        if ((dirtyFlags & 0x3L) != 0) {



                if (header != null) {
                    // read header.hasProductPackages()
                    headerHasProductPackages = !header.isProductPackageListEmpty();
                    // read header.isFromCelebStore()
                    headerFromCelebStore = header.getFromCelebStore();
                    // read header.fanship
                    headerFanship = header.getFanship();
                }


                // read ViewDataBinding.safeUnbox(header.hasProductPackages())
                hasProductPackages = ViewDataBinding.safeUnbox(headerHasProductPackages);
                // read ViewDataBinding.safeUnbox(header.isFromCelebStore())
                fromCelebStore = ViewDataBinding.safeUnbox(headerFromCelebStore);
            // Bits 0x4 through 0x80 record which branch of each conditional was taken; they are
            // set on the local copy only and never tested later.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasProductPackages) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fromCelebStore) {
                        dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                }
            }


                if (headerFanship != null) {
                    // read header.fanship.name
                    headerFanshipName = headerFanship.name;
                }

                    // read header.hasProductPackages() ? View.GONE : View.VISIBLE
                    productPackagesVisibility = ((hasProductPackages) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read header.isFromCelebStore() ? View.VISIBLE : View.GONE
                    celebStoreVisibility = ((fromCelebStore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read header.isFromCelebStore() ? View.GONE : View.VISIBLE
                    nonCelebStoreVisibility = ((fromCelebStore) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.contentLayout.setVisibility(celebStoreVisibility);
            this.coverLayout.setVisibility(nonCelebStoreVisibility);
            this.coverDivider.setVisibility(productPackagesVisibility);
            this.productFlexBox.setVisibility(nonCelebStoreVisibility);
            // A null fanship or header leaves the name text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, headerFanshipName);
            this.nameText.setVisibility(nonCelebStoreVisibility);
            this.infoLayout.setVisibility(nonCelebStoreVisibility);
            this.bottomLayout.setVisibility(productPackagesVisibility);
            this.subTitleText.setVisibility(productPackagesVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
