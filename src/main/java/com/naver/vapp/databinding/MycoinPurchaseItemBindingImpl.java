package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.R;

/**
 * The view with id zc is not tagged in the layout, so it is looked up by id into slot 6; its slot
 * follows the six tagged views, 0 to 5.
 */
@SuppressWarnings("unchecked")
public class MycoinPurchaseItemBindingImpl extends MycoinPurchaseItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zc, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MycoinPurchaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the five tagged views, and the one view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MycoinPurchaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.earnedCoinChargeTextView.setTag(null);
        this.earnedCoinDateMargin.setTag(null);
        this.earnedCoinDateTextView.setTag(null);
        this.earnedCoinPlatformTextView.setTag(null);
        this.earnedCoinTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The whole dirty set here is 0x1 for the purchase and 0x2 for the first full
                // bind. The 0x4 and 0x8 bits set later only record a branch and do not trigger any
                // work.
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
        if (com.naver.vapp.BR.bindingId109 == variableId) {
            setPurchasesCoin((com.naver.vapp.model.store.PurchasesCoin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchasesCoin(@Nullable com.naver.vapp.model.store.PurchasesCoin PurchasesCoin) {
        this.mPurchasesCoin = PurchasesCoin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.purchasesCoin);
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
        com.naver.vapp.model.store.PurchasesCoin purchasesCoin = mPurchasesCoin;
        java.lang.String purchasesCoinPlatformType = null;
        java.lang.String purchasesCoinPriceString = null;
        java.lang.Boolean purchasesCoinHasPlatformType = null;
        java.lang.String purchasesCoinTitle = null;
        java.lang.String purchasesCoinDate = null;
        int earnedCoinPlatformTextViewVISIBLEEarnedCoinDateMarginGONE = 0;
        boolean purchasesCoinHasPlatformTypeGetJavaLangBooleanFalse = false;

        // 0x3 covers a new purchase or the first bind. getPrice and getTitleWithRefundLabel are
        // called even when purchasesCoin is null, so those helpers receive the null themselves.
        if ((dirtyFlags & 0x3L) != 0) {
                if (purchasesCoin != null) {
                    // read purchasesCoin.platformType
                    purchasesCoinPlatformType = purchasesCoin.platformType;
                    // read purchasesCoin.hasPlatformType
                    purchasesCoinHasPlatformType = purchasesCoin.hasPlatformType();
                    // read purchasesCoin.date
                    purchasesCoinDate = purchasesCoin.getDate();
                }
            // read com.naver.vapp.base.util.PurchasesCoinExKt.getPrice(purchasesCoin)
            purchasesCoinPriceString = com.naver.vapp.base.util.PurchasesCoinExKt.getPrice(purchasesCoin);
            // read com.naver.vapp.base.util.PurchasesCoinExKt.getTitleWithRefundLabel(purchasesCoin, android.view.View.getContext(getRoot()))
            purchasesCoinTitle = com.naver.vapp.base.util.PurchasesCoinExKt.getTitleWithRefundLabel(purchasesCoin, getRoot().getContext());


                // read androidx.databinding.ViewDataBinding.safeUnbox(purchasesCoin.hasPlatformType)
                purchasesCoinHasPlatformTypeGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(purchasesCoinHasPlatformType);
            if((dirtyFlags & 0x3L) != 0) {
                // These bits only record which branch of the visibility test was taken; nothing
                // below reads them.
                if(purchasesCoinHasPlatformTypeGetJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(purchasesCoin.hasPlatformType) ? View.VISIBLE : View.GONE
                earnedCoinPlatformTextViewVISIBLEEarnedCoinDateMarginGONE = ((purchasesCoinHasPlatformTypeGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earnedCoinChargeTextView, purchasesCoinPriceString);
            this.earnedCoinDateMargin.setVisibility(earnedCoinPlatformTextViewVISIBLEEarnedCoinDateMarginGONE);
            com.naver.vapp.base.bindingadapter.Converter.bindTimeText(this.earnedCoinDateTextView, purchasesCoinDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earnedCoinPlatformTextView, purchasesCoinPlatformType);
            this.earnedCoinPlatformTextView.setVisibility(earnedCoinPlatformTextViewVISIBLEEarnedCoinDateMarginGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earnedCoinTitleTextView, purchasesCoinTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
