package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binding for one purchased-ticket row. Dirty bits: 0x1 itemPurchase, 0x2 viewModel, 0x4 one-time
 * listener setup.
 */
public class ViewPurchasesVliveplusAllItemBindingImpl extends ViewPurchasesVliveplusAllItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier has no expression, so it takes the slot after the bound views, index 5.
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.check_box, 6);
        sViewsWithIds.put(R.id.dim_view, 7);
        sViewsWithIds.put(R.id.check_area, 8);
        sViewsWithIds.put(R.id.event_button, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mItemClickListener;
    @Nullable
    private final android.view.View.OnClickListener mMoreButtonClickListener;

    public ViewPurchasesVliveplusAllItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPurchasesVliveplusAllItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.moreButton.setTag(null);
        this.productCount.setTag(null);
        this.thumb.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Source ids 1 (row) and 2 (more button) both lead to the same viewModel call.
        mMoreButtonClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than ORing it, so this initial rebind does only the
                // setup work.
                mDirtyFlags = 0x4L;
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
        // BR.itemPurchase and 142 are the variable ids. These must match the values passed to
        // notifyPropertyChanged in the setters.
        if (com.naver.vapp.BR.itemPurchase == variableId) {
            setItemPurchase((com.naver.vapp.model.store.ItemPurchaseV2) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPurchase(@Nullable com.naver.vapp.model.store.ItemPurchaseV2 ItemPurchase) {
        this.mItemPurchase = ItemPurchase;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.itemPurchase);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Both cases call postTicketExpandClick with the current item, so a row click and a
            // more-button click behave the same. A null viewModel does nothing.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel viewModel = mViewModel;
                // itemPurchase
                com.naver.vapp.model.store.ItemPurchaseV2 itemPurchase = mItemPurchase;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.postTicketExpandClick(itemPurchase);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNotNull = false;
                // viewModel
                com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel viewModel = mViewModel;
                // itemPurchase
                com.naver.vapp.model.store.ItemPurchaseV2 itemPurchase = mItemPurchase;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.postTicketExpandClick(itemPurchase);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one step, as in the other bindings, so a change made
        // during executeBindings schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPurchaseName = null;
        // localize variables for thread safety
        // itemPurchase
        com.naver.vapp.model.store.ItemPurchaseV2 itemPurchase = mItemPurchase;
        // viewModel
        com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel viewModel = mViewModel;
        java.lang.String itemPurchaseImage = null;
        java.lang.String viewModelGetVideoCountText = null;

        // The video-count text depends on both variables, so it is recomputed for either bit. It
        // is null when the viewModel is null.
        if ((dirtyFlags & 0x7L) != 0) {
            // itemPurchase
            if ((dirtyFlags & 0x5L) != 0 && itemPurchase != null) {
                // read itemPurchase.name
                itemPurchaseName = itemPurchase.getName();
                // read itemPurchase.image
                itemPurchaseImage = itemPurchase.getImage();
            }
            // read viewModel.getVideoCountText(itemPurchase)
            viewModelGetVideoCountText = viewModel != null ? viewModel.getVideoCountText(itemPurchase) : null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productCount, viewModelGetVideoCountText);
        }
        // Listeners are attached once, on the setup bit, and are not reattached when the variables
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRootLayout.setOnClickListener(mItemClickListener);
            this.moreButton.setOnClickListener(mMoreButtonClickListener);
            if (getBuildSdkInt() >= 4) {
                this.moreButton.setContentDescription(null);
            }
        }
        // The name and image are rebound only when the item itself changes. A null item clears the
        // title and passes a null URL to the thumbnail adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.thumb, itemPurchaseImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemPurchaseName);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPurchase
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
