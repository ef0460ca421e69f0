package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.binding.BindingAdapters;

/**
 * Colours a store card cell from a StoreColors holder; the card's elevation comes from a dimension
 * resource and is set only on full invalidation.
 */
public class ViewStoreItemChannelhomeBindingImpl extends ViewStoreItemChannelhomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views get binding slots (5 to 8) only for their ids; no expressions are bound
        // to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.archiveIcon, 5);
        sViewsWithIds.put(R.id.storeBadgeBright, 6);
        sViewsWithIds.put(R.id.storeBadgeDark, 7);
        sViewsWithIds.put(R.id.storeImage, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewStoreItemChannelhomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 come from the layout's tagged views, 5 to 8 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewStoreItemChannelhomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because StoreColors is read as a plain value and is not observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storeCard.setTag(null);
        this.storeTitleText.setTag(null);
        this.storePriceText.setTag(null);
        this.storeCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidateAll flag, and the 0x3 mask includes it, so a full
                // invalidation reapplies the colours and elevation.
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
        // BR.storeColors is the only variable id accepted, for storeColors.
        if (com.naver.vapp.BR.storeColors == variableId) {
            setStoreColors((tv.vlive.ui.channelhome.tab.home.StoreCollectionPresenter.StoreCollectionItemHolder.StoreColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreColors(@Nullable tv.vlive.ui.channelhome.tab.home.StoreCollectionPresenter.StoreCollectionItemHolder.StoreColors StoreColors) {
        this.mStoreColors = StoreColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.storeColors);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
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
        int storeColorsBrand = 0;
        int storeColorsText = 0;
        int storeColorsDescription = 0;
        int storeColorsBackground = 0;
        tv.vlive.ui.channelhome.tab.home.StoreCollectionPresenter.StoreCollectionItemHolder.StoreColors storeColors = mStoreColors;
        float storeCardCardViewDimensionStoreCardCardElevation = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null holder leaves every colour at 0, which is fully transparent, so the
                // background and texts become invisible rather than throwing.
                if (storeColors != null) {
                    // read storeColors.backgroundColor
                    storeColorsBackground = storeColors.getBackgroundColor();
                    // read storeColors.titleColor (the card colour)
                    storeColorsBrand = storeColors.getTitleColor();
                    // read storeColors.primaryColor
                    storeColorsText = storeColors.getPrimaryColor();
                    // read storeColors.secondaryColor
                    storeColorsDescription = storeColors.getSecondaryColor();
                }
        }
        // The elevation depends on no variable, so it is read only on invalidateAll (0x2); setting
        // new colours does not reread the resource.
        if ((dirtyFlags & 0x2L) != 0) {

                // read @dimen/store_card_elevation
                storeCardCardViewDimensionStoreCardCardElevation = storeCard.getResources().getDimension(R.dimen.store_card_elevation);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(storeColorsBackground));
            this.storeCard.setCardBackgroundColor(storeColorsBrand);
            this.storeTitleText.setTextColor(storeColorsText);
            // Price and count both take the description colour; only the title uses the text
            // colour.
            this.storePriceText.setTextColor(storeColorsDescription);
            this.storeCountText.setTextColor(storeColorsDescription);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setCardElevationCompat(this.storeCard, storeCardCardViewDimensionStoreCardCardElevation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeColors
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
