package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Expired Channel+ ticket row. It has the same flag layout as the active row (0x2 view model, 0x4
 * full rebind) but no status label.
 */
public class PurchasesChplusTicketExpiredItemBindingImpl extends PurchasesChplusTicketExpiredItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // expired_button and main_content are id-only slots 9 and 10. Slots 0 to 8 are tagged
        // views.
        viewIdMap.put(R.id.expired_button, 9);
        viewIdMap.put(R.id.main_content, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public PurchasesChplusTicketExpiredItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    public PurchasesChplusTicketExpiredItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9, the expired button, goes to the first super field, where the active row uses its
        // labelView at slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.pendingContainer.setTag(null);
        this.expiryView.setTag(null);
        this.ticketTitleView.setTag(null);
        this.vfanChannelNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind also covers mask 0x6, so the view-model fields are bound on the
                // first pass.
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
        if (com.naver.vapp.BR.itemPurchase == variableId) {
            setItemPurchase((com.naver.vapp.model.store.ItemPurchase) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.purchased.viewmodel.MembershipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPurchase(@Nullable com.naver.vapp.model.store.ItemPurchase ItemPurchase) {
        // Stored only, with no dirty bit and no rebind, because nothing in the layout binds it.
        this.mItemPurchase = ItemPurchase;
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.purchased.viewmodel.MembershipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChannelName = null;
        boolean viewModelIsVcoin = false;
        int viewModelIsVcoinViewVISIBLEViewGONE = 0;
        boolean viewModelIsAutoDelay = false;
        int viewModelIsAutoDelayViewGONEViewVISIBLE = 0;
        java.lang.String viewModelExpiryText = null;
        boolean viewModelIsFree = false;
        java.lang.String viewModelTicketTitle = null;
        int viewModelIsFreeViewGONEViewVISIBLE = 0;
        int viewModelIsFreeViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPriceText = null;
        com.naver.vapp.ui.globaltab.more.purchased.viewmodel.MembershipViewModel viewModel = mViewModel;

        // A null view model leaves texts null and booleans false. The pending container then shows
        // and both price rows follow the isFree=false case.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.channelName
                    viewModelChannelName = viewModel.getChannelName();
                    // read viewModel.expiryText
                    viewModelExpiryText = viewModel.getExpiryText();
                    // read viewModel.ticketTitle
                    viewModelTicketTitle = viewModel.getTicketTitle();
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                    // read viewModel.isVcoin
                    viewModelIsVcoin = viewModel.isVcoin();
                    // read viewModel.isAutoDelay
                    viewModelIsAutoDelay = viewModel.isAutoDelay();
                    // read viewModel.isFree
                    viewModelIsFree = viewModel.isFree();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // These branch bits are set only on the local copy and no later check reads them.
                if(viewModelIsVcoin) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsAutoDelay) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsFree) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.isVcoin ? View.VISIBLE : View.GONE
                viewModelIsVcoinViewVISIBLEViewGONE = ((viewModelIsVcoin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isAutoDelay ? View.GONE : View.VISIBLE
                viewModelIsAutoDelayViewGONEViewVISIBLE = ((viewModelIsAutoDelay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isFree ? View.GONE : View.VISIBLE
                viewModelIsFreeViewGONEViewVISIBLE = ((viewModelIsFree) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isFree ? View.VISIBLE : View.GONE
                viewModelIsFreeViewVISIBLEViewGONE = ((viewModelIsFree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener is constant, so it is set only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView5.setVisibility(viewModelIsFreeViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelIsVcoinViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPriceText);
            this.mboundView8.setVisibility(viewModelIsFreeViewVISIBLEViewGONE);
            this.pendingContainer.setVisibility(viewModelIsAutoDelayViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryView, viewModelExpiryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketTitleView, viewModelTicketTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vfanChannelNameText, viewModelChannelName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The current view model is read per click, and a null one makes the click a no-op.
        com.naver.vapp.ui.globaltab.more.purchased.viewmodel.MembershipViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onChannelClick(callbackArg_0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
