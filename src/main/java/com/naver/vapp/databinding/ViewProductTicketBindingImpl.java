package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds one ticket row: every view is filled from a TicketUkeBinder, and a tap on the content
 * layout opens that ticket's detail through the ProductFragment.
 */
public class ViewProductTicketBindingImpl extends ViewProductTicketBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewProductTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of view slots in the bindings array; it must cover the highest index
        // read below, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewProductTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count; onFieldChange() always returns false because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.naver.vapp.base.widget.RatioImageView) bindings[1]
            );
        // Clearing the tags set during inflation marks each view as bound, so a later bind() of
        // the same root does not map it again.
        this.coinLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.countText.setTag(null);
        this.discountText.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[12];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[2];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nameText.setTag(null);
        this.periodText.setTag(null);
        this.priceText.setTag(null);
        this.thumbImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the click listener guarded by 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: only 0x4 is needed, because every block in
                // executeBindings() tests a mask that includes 0x4.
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
        // BR.ticketBinder and BR.productFragment are the generated ids of the ticketBinder and productFragment variables.
        // Returns false for any other id so the caller can tell that the variable is not in this
        // layout.
        if (com.naver.vapp.BR.ticketBinder == variableId) {
            setTicketBinder((com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.TicketUkeBinder) variable);
        }
        else if (com.naver.vapp.BR.productFragment == variableId) {
            setProductFragment((com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTicketBinder(@Nullable com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.TicketUkeBinder Vm) {
        this.mTicketBinder = Vm;
        synchronized(this) {
            // Bit 0x1 together with 0x4 forms mask 0x5, which gates every view update that depends
            // on the binder.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.ticketBinder);
        super.requestRebind();
    }
    @Override
    public void setProductFragment(@Nullable com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment Handler) {
        this.mProductFragment = Handler;
        synchronized(this) {
            // No block in executeBindings() tests 0x2, so a new fragment triggers a rebind but
            // changes no view. The click handler reads mProductFragment at tap time, so it still
            // picks up the latest value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.productFragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during the bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketBinderGetTitle = null;
        com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.TicketUkeBinder ticketBinder = mTicketBinder;
        int ticketBinderGetVideoCount2 = 0;
        int ticketBinderIsRentalViewVISIBLEViewGONE = 0;
        java.util.Date ticketBinderGetEndDate = null;
        java.lang.String ticketBinderGetDiscountRateText = null;
        int ticketBinderIsRentalViewGONEViewVISIBLE = 0;
        java.util.Date ticketBinderGetStartDate = null;
        java.lang.String ticketBinderGetThumbnailUrl = null;
        int ticketBinderIsCoinPriceViewVISIBLEViewGONE = 0;
        boolean ticketBinderIsCoinPrice = false;
        int ticketBinderGetDiscountVisibility = 0;
        java.lang.String ticketBinderGetPriceDisplay = null;
        boolean ticketBinderIsRental = false;
        java.lang.String ticketBinderGetPriceText = null;

        // With a null ticketBinder every value keeps its default (null, 0 or false), so the views
        // are cleared rather than left with the old ticket. The rental and coin views then fall
        // back to their false branches.
        if ((dirtyFlags & 0x5L) != 0) {



                if (ticketBinder != null) {
                    // read ticketBinder.title
                    ticketBinderGetTitle = ticketBinder.getTitle();
                    // read ticketBinder.videoCount2
                    ticketBinderGetVideoCount2 = ticketBinder.getVideoCount();
                    // read ticketBinder.endDate
                    ticketBinderGetEndDate = ticketBinder.getEndDate();
                    // read ticketBinder.startDate
                    ticketBinderGetStartDate = ticketBinder.getStartDate();
                    // read ticketBinder.thumbnailUrl
                    ticketBinderGetThumbnailUrl = ticketBinder.getThumbnailUrl();
                    // read ticketBinder.isRental
                    ticketBinderIsRental = ticketBinder.isRental();
                    // read ticketBinder.discountRateText
                    ticketBinderGetDiscountRateText = ticketBinder.getDiscountRateText();
                    // read ticketBinder.priceDisplay
                    ticketBinderGetPriceDisplay = ticketBinder.getPriceDisplay();
                    // read ticketBinder.discountVisibility
                    ticketBinderGetDiscountVisibility = ticketBinder.getDiscountVisibility();
                    // read ticketBinder.coinPrice
                    ticketBinderIsCoinPrice = ticketBinder.isCoinPrice();
                    // read ticketBinder.priceText
                    ticketBinderGetPriceText = ticketBinder.getPriceText();
                }
            // These bits only mark which branch was taken and are never read afterwards; the
            // visibilities below are derived directly from the booleans.
            if((dirtyFlags & 0x5L) != 0) {
                if(ticketBinderIsRental) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(ticketBinderIsCoinPrice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Rental and non-rental views are mutually exclusive: the rental flag shows one
                // set of views and hides the other.
                if(ticketBinderIsRental) {
                    ticketBinderIsRentalViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    ticketBinderIsRentalViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                    ticketBinderIsRentalViewVISIBLEViewGONE = android.view.View.GONE;
                    ticketBinderIsRentalViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                if(ticketBinderIsCoinPrice) {
                    ticketBinderIsCoinPriceViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    ticketBinderIsCoinPriceViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }

        // A null URL still reaches bindImageUrlWithPlaceHolder together with the placeholder
        // drawable, so the thumbnail does not keep a previous image.
        if ((dirtyFlags & 0x5L) != 0) {

            this.coinLayout.setVisibility(ticketBinderIsRentalViewGONEViewVISIBLE);
            com.naver.vapp.base.bindingadapter.Converter.bindBroadcastCount(this.countText, ticketBinderGetVideoCount2);
            TextViewBindingAdapter.setText(this.discountText, ticketBinderGetPriceDisplay);
            TextViewBindingAdapter.setText(this.mboundView1, ticketBinderGetDiscountRateText);
            this.mboundView1.setVisibility(ticketBinderGetDiscountVisibility);
            this.mboundView2.setVisibility(ticketBinderIsRentalViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(ticketBinderIsRentalViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(ticketBinderIsCoinPriceViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(ticketBinderGetDiscountVisibility);
            TextViewBindingAdapter.setText(this.nameText, ticketBinderGetTitle);
            // Example: start and end dates are joined with " - " by bindDateRange; how a null date
            // is shown is decided there.
            com.naver.vapp.base.bindingadapter.Converter.bindDateRange(this.periodText, ticketBinderGetStartDate, ticketBinderGetEndDate, " - ");
            TextViewBindingAdapter.setText(this.priceText, ticketBinderGetPriceText);
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.thumbImage, ticketBinderGetThumbnailUrl, "f588_220", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbImage.getContext(), R.drawable.ticket_thumbnail_placeholder));
        }
        // Runs only on a full invalidate, since the listener object never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ticketBinder
        com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.TicketUkeBinder ticketBinder = mTicketBinder;
        // productFragment
        com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment productFragment = mProductFragment;
        // productFragment != null
        boolean productFragmentJavaLangObjectNull = false;
        // ticketBinder != null
        boolean ticketBinderJavaLangObjectNull = false;
        // ticketBinder.model
        com.naver.vapp.model.store.RelatedTicket ticketBinderModel = null;
        // ticketBinder.model != null
        boolean ticketBinderModelJavaLangObjectNull = false;



        // A tap does nothing unless the fragment, the binder and its model are all non-null. The
        // model is cast to RelatedTicket, so a binder holding a model of another type throws
        // ClassCastException here.
        productFragmentJavaLangObjectNull = (productFragment) != (null);
        ticketBinderJavaLangObjectNull = (ticketBinder) != (null);
        if (productFragmentJavaLangObjectNull) {
            if (ticketBinderJavaLangObjectNull) {

                ticketBinderModel = (com.naver.vapp.model.store.RelatedTicket) ticketBinder.getModel();

                ticketBinderModelJavaLangObjectNull = (ticketBinderModel) != (null);
                if (ticketBinderModelJavaLangObjectNull) {
                    productFragment.openTicket(ticketBinderModel.ticket);
                }
            }
        }
    }
}
