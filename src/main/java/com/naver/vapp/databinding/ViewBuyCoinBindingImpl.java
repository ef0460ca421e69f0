package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a coin title and price to two text views and routes clicks on the price view to the view
 * model's purchase call.
 */
public class ViewBuyCoinBindingImpl extends ViewBuyCoinBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Starts as all bits set so any check before the constructor's invalidateAll sees pending
     * work; invalidateAll then narrows it to bit 0x4.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewBuyCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBuyCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId in _internalCallbackOnClick; it is the only click
        // source here, so that method ignores it.
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means "everything": it alone triggers the one-time click listener setup,
                // and it overlaps mask 0x5 so the texts are refreshed too.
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
        // Ids BR.iabCoin and 142 are the generated variable ids for iabCoin and viewModel; any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (com.naver.vapp.BR.iabCoin == variableId) {
            setIabCoin((com.naver.vapp.model.store.IabCoin) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.base.store.buycoin.BuyCoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIabCoin(@Nullable com.naver.vapp.model.store.IabCoin Model) {
        this.mIabCoin = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.iabCoin);
        // Setting a variable only schedules a rebind; views change later in executeBindings, not
        // here.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.base.store.buycoin.BuyCoinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is set but no binding in executeBindings tests it, so a new view model
            // changes no view; it is only read at click time.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a setter racing with this pass marks
            // a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.model.store.IabCoin iabCoin = this.mIabCoin;
        java.lang.String iabCoinCoinTitle = null;
        java.lang.String iabCoinGetCoinTitle = null;
        java.lang.String iabCoinProductGetPrice = null;
        com.naver.vapp.model.store.Coin iabCoinCoin = null;
        com.naver.vapp.model.store.IabProduct iabCoinProduct = null;

        // Mask 0x5 is iabCoin (0x1) plus full invalidation (0x4), for example flags 0x4 after
        // construction pass this check.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null coin, null coin or null product leaves the matching text null, so the
                // view is cleared rather than failing.
                if (iabCoin != null) {
                    // read iabCoin.coin
                    iabCoinCoin = iabCoin.getCoin();
                    // read iabCoin.product
                    iabCoinProduct = iabCoin.getProduct();
                }


                if (iabCoinCoin != null) {
                    // read iabCoin.coin.title
                    iabCoinCoinTitle = iabCoinCoin.title;
                }


                iabCoinGetCoinTitle = iabCoinCoinTitle;


                if (iabCoinProduct != null) {
                    // read iabCoin.product.price
                    iabCoinProductGetPrice = iabCoinProduct.getPrice();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, iabCoinGetCoinTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, iabCoinProductGetPrice);
        }
        // The listener is attached only on full invalidation, so it is set once and is not re-set
        // on later data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // iabCoin
        com.naver.vapp.model.store.IabCoin iabCoin = this.mIabCoin;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.base.store.buycoin.BuyCoinViewModel viewModel = this.mViewModel;


        // Clicks before a view model is set do nothing; a null iabCoin is still passed through to
        // purchaseCoin.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.purchaseCoin(iabCoin);
        }
    }
}
