package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.model.store.fanship.Trade;
import com.naver.vapp.ui.globaltab.more.store.fanship.groupie.FanshipTicketItem;

public class ViewFanshipDetailTicketBindingImpl extends ViewFanshipDetailTicketBinding {

    /**
     * Of the bindings slots, 0 to 5 are tagged views, slot 6 is the included price layout and 7 to
     * 17 are id-mapped views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include lives inside slot 3, the card layout, and its binding is placed in slot 6.
        sIncludes.setIncludes(3, 
            new String[] {"view_fanship_detail_ticket_bottom_price"},
            new int[] {6},
            new int[] {R.layout.Hf});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Hk, 7);
        sViewsWithIds.put(R.id.Jk, 8);
        sViewsWithIds.put(R.id.Do, 9);
        sViewsWithIds.put(R.id.XY, 10);
        sViewsWithIds.put(R.id.Yu, 11);
        sViewsWithIds.put(R.id.k10, 12);
        sViewsWithIds.put(R.id.qQ, 13);
        sViewsWithIds.put(R.id.xo, 14);
        sViewsWithIds.put(R.id.vh, 15);
        sViewsWithIds.put(R.id.I6, 16);
        sViewsWithIds.put(R.id.S50, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewFanshipDetailTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 18 must equal the IncludedLayouts size and cover every slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewFanshipDetailTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the observed nested price binding, tracked as local field
        // 0.
        super(bindingComponent, root, 1
            , (com.naver.vapp.base.widget.colorcardview.FanshipCardView) bindings[2]
            , (com.naver.vapp.base.widget.colorcardview.FanshipCardView) bindings[1]
            , (com.naver.vapp.databinding.ViewFanshipDetailTicketBottomPriceBinding) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (tv.vlive.ui.widget.StableFlexboxLayout) bindings[11]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[17]
            );
        this.invalidTicketCard.setTag(null);
        this.validTicketCard.setTag(null);
        // Registers the include so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.bottomPrice);
        this.ticketCardLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind flag, which satisfies both the valid and trade-info
                // checks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, or its views would keep stale values.
        bottomPrice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so executePendingBindings flushes both.
        if (bottomPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.valid and BR.tradeInfo are the generated BR ids for valid and tradeInfo; they must match the
        // notifyPropertyChanged calls.
        if (com.naver.vapp.BR.valid == variableId) {
            // Unboxing throws on a null variable for this id.
            setValid((boolean) variable);
        }
        else if (com.naver.vapp.BR.tradeInfo == variableId) {
            setTradeInfo((com.naver.vapp.ui.globaltab.more.store.fanship.groupie.FanshipTicketItem.TradeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValid(boolean Valid) {
        this.mValid = Valid;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost against the read-and-clear
            // in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.valid);
        super.requestRebind();
    }
    @Override
    public void setTradeInfo(@Nullable com.naver.vapp.ui.globaltab.more.store.fanship.groupie.FanshipTicketItem.TradeInfo TradeInfo) {
        this.mTradeInfo = TradeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.tradeInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner so that its LiveData bindings follow the same
        // lifecycle.
        bottomPrice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomPriceBinding((com.naver.vapp.databinding.ViewFanshipDetailTicketBottomPriceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomPriceBinding(com.naver.vapp.databinding.ViewFanshipDetailTicketBottomPriceBinding BottomPriceBinding, int fieldId) {
        switch (fieldId) {
            // Any property change on the include marks bit 0x1; executeBindingsOn below then
            // refreshes it.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together so that changes made during execution schedule a new
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean valid = mValid;
        FanshipTicketItem.TradeInfo tradeInfo = mTradeInfo;
        int invalidCardVisibility = 0;
        int validCardVisibility = 0;
        String title = null;
        String description = null;

        // The mask 0xa covers the valid bit 0x2 and full rebind 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            if (valid) {
                // These branch bits are set only in the local copy and are not read later in this
                // method.
                dirtyFlags |= 0x20L | 0x80L;
            } else {
                dirtyFlags |= 0x10L | 0x40L;
            }
            // Exactly one card is visible: valid shows the valid card and hides the invalid one.
            invalidCardVisibility = valid ? View.GONE : View.VISIBLE;
            validCardVisibility = valid ? View.VISIBLE : View.GONE;
        }
        // The mask 0xc covers the trade-info bit 0x4 and full rebind 0x8; a null tradeInfo or
        // ticket leaves both texts null.
        if ((dirtyFlags & 0xcL) != 0) {
            Trade.Ticket ticket = null;
            if (tradeInfo != null) {
                ticket = tradeInfo.getTicket();
            }
            if (ticket != null) {
                title = ticket.getTitle();
                description = ticket.getDescription();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.invalidTicketCard.setVisibility(invalidCardVisibility);
            this.validTicketCard.setVisibility(validCardVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Runs on every pass, whichever bits were set, so the include flushes its own pending
        // changes.
        executeBindingsOn(bottomPrice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: bottomPrice
        0x2L: valid
        0x4L: tradeInfo
        0x8L: full rebind
        0x10L - 0x80L: branches taken on valid
    */
}
