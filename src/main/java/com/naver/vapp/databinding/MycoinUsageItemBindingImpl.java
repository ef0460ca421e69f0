package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.R;

@SuppressWarnings("unchecked")
public class MycoinUsageItemBindingImpl extends MycoinUsageItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The coin icon, id zc, has no binding expression, so it is found by id into slot 4.
        sViewsWithIds.put(R.id.zc, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MycoinUsageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the three tagged text views, and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MycoinUsageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.earnedCoinChargeTextView.setTag(null);
        this.earnedCoinDateTextView.setTag(null);
        this.earnedCoinTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means the first full bind; 0x1 is set when the purchase changes. Either bit
                // triggers the same full rebind.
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
        if (com.naver.vapp.BR.model == variableId) {
            setPurchase((com.naver.vapp.model.store.OrderResultPurchase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchase(@Nullable com.naver.vapp.model.store.OrderResultPurchase Purchase) {
        this.mPurchase = Purchase;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.purchase);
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
        com.naver.vapp.model.store.OrderResultPurchase purchase = mPurchase;
        java.lang.String purchaseGetRemainTerm = null;
        java.lang.String purchaseGetTitle = null;
        java.lang.String purchaseBuyerName = null;

        // The three helpers run without a null check, so they must handle a null purchase
        // themselves. Two of them also take the root view's context to build their strings.
        if ((dirtyFlags & 0x3L) != 0) {


            // read com.naver.vapp.base.extension.CoinUsageExKt.getDateText(purchase, android.view.View.getContext(getRoot()))
            purchaseGetRemainTerm = com.naver.vapp.base.extension.CoinUsageExKt.getDateText(purchase, getRoot().getContext());
            // read com.naver.vapp.base.extension.CoinUsageExKt.getTitleText(purchase, android.view.View.getContext(getRoot()))
            purchaseGetTitle = com.naver.vapp.base.extension.CoinUsageExKt.getTitleText(purchase, getRoot().getContext());
            // read com.naver.vapp.base.extension.CoinUsageExKt.getChargeText(purchase)
            purchaseBuyerName = com.naver.vapp.base.extension.CoinUsageExKt.getChargeText(purchase);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earnedCoinChargeTextView, purchaseBuyerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earnedCoinDateTextView, purchaseGetRemainTerm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earnedCoinTitleTextView, purchaseGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
