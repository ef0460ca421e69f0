package com.naver.vapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Binds one gift coin row; the gift button reports clicks through the shared callback listener,
 * using source id 1.
 */
@SuppressWarnings("unchecked")
public class MycoinGiftcoinItemBindingImpl extends MycoinGiftcoinItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MycoinGiftcoinItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views tagged in the layout: the root plus three text views. Every
        // one of them is tagged, so no id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MycoinGiftcoinItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (AlphaPressedTextView) bindings[3]
            );
        this.earnedCoinDateTextView.setTag(null);
        this.earnedCoinTitleTextView.setTag(null);
        this.giftTextView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the first full bind, the pass that attaches the click listener; a
                // rebind of only the data bits never attaches it again.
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
        // The ids BR.giftCoin and 142 must match the ids passed to notifyPropertyChanged in the setters.
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (com.naver.vapp.BR.giftCoin == variableId) {
            setGiftCoin((com.naver.vapp.model.store.GiftCoin) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftCoin(@Nullable com.naver.vapp.model.store.GiftCoin GiftCoin) {
        this.mGiftCoin = GiftCoin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.giftCoin);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel ViewModel) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftCoinCoinProductTitle = null;
        // Read once into a local so the whole pass uses a single reference even if the setter runs
        // meanwhile.
        com.naver.vapp.model.store.GiftCoin giftCoin = mGiftCoin;
        java.lang.String giftCoinGiftEndYmdt = null;
        com.naver.vapp.model.store.Coin giftCoinCoinProduct = null;

        // 0x5 is the gift coin bit (0x1) plus the initial bit (0x4). Changing only the view model
        // (0x2) touches no views, because the view model is read only when a click happens.
        if ((dirtyFlags & 0x5L) != 0) {
                if (giftCoin != null) {
                    // read giftCoin.coinProduct
                    giftCoinCoinProduct = giftCoin.coinProduct;
                    // read giftCoin.giftEndYmdt
                    giftCoinGiftEndYmdt = giftCoin.giftEndYmdt;
                }


                // A null gift coin leaves the product null, so the title and date both bind as
                // null rather than throwing.
                if (giftCoinCoinProduct != null) {
                    // read giftCoin.coinProduct.title
                    giftCoinCoinProductTitle = giftCoinCoinProduct.title;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindTimeUtilText(this.earnedCoinDateTextView, giftCoinGiftEndYmdt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earnedCoinTitleTextView, giftCoinCoinProductTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.giftTextView.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // giftCoin
        com.naver.vapp.model.store.GiftCoin giftCoin = mGiftCoin;
        // viewModel
        com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, a click is ignored. A null gift coin is still passed through to
        // purchaseGiftCoin.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.purchaseGiftCoin(giftCoin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
