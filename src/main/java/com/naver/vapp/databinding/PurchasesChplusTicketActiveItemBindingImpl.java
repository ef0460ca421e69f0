package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Active Channel+ ticket row. Flag 0x2 marks a new view model and flag 0x4 marks a full rebind.
 * Bits 0x8 to 0x1000 record which branch of each ternary was taken.
 */
public class PurchasesChplusTicketActiveItemBindingImpl extends PurchasesChplusTicketActiveItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // main_content sits at slot 10 with no expression. Slots 0 to 9 are tagged views, giving
        // the 11-slot array.
        viewIdMap.put(R.id.main_content, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public PurchasesChplusTicketActiveItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    public PurchasesChplusTicketActiveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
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
                // 0x4 covers both the click listener and, through mask 0x6, every view-model
                // field.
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
        // itemPurchase is stored only. It sets no dirty flag and triggers no rebind because no
        // expression reads it.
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
        com.naver.vapp.ui.globaltab.more.purchased.viewmodel.MembershipViewModel viewModel = mViewModel;
        boolean viewModelIsVcoin = false;
        int viewModelIsVcoinViewVISIBLEViewGONE = 0;
        java.lang.String viewModelChannelName = null;
        boolean viewModelIsAutoDelay = false;
        int viewModelIsFreeViewGONEViewVISIBLE = 0;
        int viewModelIsFreeViewVISIBLEViewGONE = 0;
        int viewModelIsAutoDelayViewGONEViewVISIBLE = 0;
        java.lang.String viewModelIsAutoDelayLabelText = null;
        boolean viewModelIsFree = false;
        java.lang.String viewModelExpiryText = null;
        java.lang.String viewModelTicketTitle = null;
        java.lang.String viewModelPriceText = null;

        // 0x6 means the view model changed or a full rebind is pending. With a null view model,
        // booleans stay false and texts stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isVcoin
                    viewModelIsVcoin = viewModel.isVcoin();
                    // read viewModel.isFree
                    viewModelIsFree = viewModel.isFree();
                    // read viewModel.channelName
                    viewModelChannelName = viewModel.getChannelName();
                    // read viewModel.expiryText
                    viewModelExpiryText = viewModel.getExpiryText();
                    // read viewModel.ticketTitle
                    viewModelTicketTitle = viewModel.getTicketTitle();
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                    // read viewModel.isAutoDelay
                    viewModelIsAutoDelay = viewModel.isAutoDelay();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // These branch bits are set only on the local copy. No later check reads them, so
                // they do not affect the bind.
                if(viewModelIsVcoin) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsFree) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsAutoDelay) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
                // read viewModel.isVcoin ? View.VISIBLE : View.GONE
                viewModelIsVcoinViewVISIBLEViewGONE = ((viewModelIsVcoin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isFree ? View.GONE : View.VISIBLE
                viewModelIsFreeViewGONEViewVISIBLE = ((viewModelIsFree) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isFree ? View.VISIBLE : View.GONE
                viewModelIsFreeViewVISIBLEViewGONE = ((viewModelIsFree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isAutoDelay ? R.string.google_chplus_pending : R.string.membership_active
                viewModelIsAutoDelayLabelText = labelView.getResources().getString((viewModelIsAutoDelay) ? (R.string.google_chplus_pending) : (R.string.membership_active));
                // read viewModel.isAutoDelay ? View.GONE : View.VISIBLE
                viewModelIsAutoDelayViewGONEViewVISIBLE = ((viewModelIsAutoDelay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelIsAutoDelayLabelText);
            this.mboundView6.setVisibility(viewModelIsFreeViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelIsVcoinViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPriceText);
            this.mboundView9.setVisibility(viewModelIsFreeViewVISIBLEViewGONE);
            this.pendingContainer.setVisibility(viewModelIsAutoDelayViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryView, viewModelExpiryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketTitleView, viewModelTicketTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vfanChannelNameText, viewModelChannelName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is constant, so it is attached only on a full rebind and not on every
            // view-model change.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so clicks reach whichever one is current. With
        // none set, a click does nothing.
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
