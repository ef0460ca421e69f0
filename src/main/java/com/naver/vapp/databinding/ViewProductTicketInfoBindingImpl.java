package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the ticket info screen from a TicketInfoUkeBinder, delegates the public-event section to
 * an included binding (slot 23), and routes three clicks to the ProductFragment handler.
 */
public class ViewProductTicketInfoBindingImpl extends ViewProductTicketInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 slots. Index 0 (the root) contains the include "view_product_ticket_info_event",
        // which is placed at slot 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"view_product_ticket_info_event"},
            new int[] {23},
            new int[] {R.layout.view_product_ticket_info_event});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 24 and 25 are views found only by id, with no expressions bound to them.
        sViewsWithIds.put(R.id.price_layout, 24);
        sViewsWithIds.put(R.id.tv_end_of_sale, 25);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @Nullable
    private final com.naver.vapp.databinding.ViewProductTicketInfoEventBinding mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewProductTicketInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ViewProductTicketInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (com.naver.vapp.base.widget.RatioImageView) bindings[1]
            , (android.widget.TextView) bindings[25]
            );
        this.discountTextView.setTag(null);
        this.fanshipBenefitBadge.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView23 = (com.naver.vapp.databinding.ViewProductTicketInfoEventBinding) bindings[23];
        // Registers the include as a child, so its binding lifecycle follows this one.
        setContainedBinding(this.mboundView23);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.thumbImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding must be invalidated too, because its own flags are separate from
        // this one's.
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so executePendingBindings() is not
        // skipped while the include is still stale.
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same owner.
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.handler is the handler id and 144 is the vm id. The same id 144 is the ticketBinder variable
        // in the row binding.
        if (com.naver.vapp.BR.handler == variableId) {
            setHandler((com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment) variable);
        }
        else if (144 == variableId) {
            setVm((com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.TicketInfoUkeBinder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment Fragment) {
        this.handler = Fragment;
        synchronized(this) {
            // 0x1 together with 0x4 (mask 0x5) only rebinds the include's fragment; it has no
            // effect on the other views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.handler);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.TicketInfoUkeBinder Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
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
        com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment handler = this.handler;
        com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.TicketInfoUkeBinder vm = this.vm;
        java.util.Date vmGetStartDate = null;
        int vmGetTotalAmount = 0;
        java.lang.String vmGetTitle = null;
        int vmGetDcVisibility = 0;
        java.lang.String vmGetPriceText = null;
        int vmIsFanshipCouponViewVISIBLEViewGONE = 0;
        int vmIsRentalViewVISIBLEViewGONE = 0;
        java.lang.String vmGetPublicEventTitle = null;
        java.lang.String vmGetRentalCountText = null;
        java.util.Date vmGetEndDate = null;
        java.lang.String vmGetPublicEventSubtitle = null;
        java.lang.String vmGetDiscountText = null;
        int vmGetActionVisibility = 0;
        java.lang.String vmGetVideoCountText = null;
        java.lang.String vmGetActionText = null;
        int vmGetNoticeVisibility = 0;
        java.lang.String vmGetNoticeText = null;
        java.lang.String vmGetImageUrl = null;
        int vmHasJoinEventVISIBLEViewGONE = 0;
        java.lang.String vmGetPublicEventUrl = null;
        boolean vmIsCoinPayable = false;
        int vmIsCoinPayableViewVISIBLEViewGONE = 0;
        int vmIsRentalViewGONEViewVISIBLE = 0;
        int vmHasDatesViewVISIBLEViewGONE = 0;
        int vmGetVideoCount = 0;
        boolean vmIsPriceAvailable = false;
        boolean vmIsRental = false;
        boolean vmHasDates = false;
        int vmGetPriceVisibility = 0;
        boolean vmHasJoinEvent = false;
        boolean vmIsFanshipCoupon = false;

        // Mask 0x6 means vm changed or a full rebind. With a null vm every view is reset to its
        // default: hidden where the value comes from a false boolean, and visibility 0 (VISIBLE)
        // where it comes from a get...Visibility getter.
        if ((dirtyFlags & 0x6L) != 0) {



                if (vm != null) {
                    // read vm.startDate
                    vmGetStartDate = vm.getStartDate();
                    // read vm.priceText
                    vmGetPriceText = vm.getPriceText();
                    // read vm.actionVisibility
                    vmGetActionVisibility = vm.getActionVisibility();
                    // read vm.imageUrl
                    vmGetImageUrl = vm.getImageUrl();
                    // read vm.hasDates
                    vmHasDates = vm.hasDates();
                    // read vm.rentalCountText
                    vmGetRentalCountText = vm.getRentalCountText();
                    // read vm.actionText
                    vmGetActionText = vm.getActionText();
                    // read vm.hasJoinEvent
                    vmHasJoinEvent = vm.hasJoinEvent();
                    // read vm.isRental
                    vmIsRental = vm.isRental();
                    // read vm.dcVisibility
                    vmGetDcVisibility = vm.getDcVisibility();
                    // read vm.publicEventTitle
                    vmGetPublicEventTitle = vm.getPublicEventTitle();
                    // read vm.isFanshipCoupon
                    vmIsFanshipCoupon = vm.isFanshipCoupon();
                    // read vm.noticeText
                    vmGetNoticeText = vm.getNoticeText();
                    // read vm.title
                    vmGetTitle = vm.getTitle();
                    // read vm.endDate
                    vmGetEndDate = vm.getEndDate();
                    // read vm.videoCount
                    vmGetVideoCount = vm.getVideoCount();
                    // read vm.totalAmount
                    vmGetTotalAmount = vm.getTotalAmount();
                    // read vm.priceAvailable
                    vmIsPriceAvailable = vm.isPriceAvailable();
                    // read vm.coinPayable
                    vmIsCoinPayable = vm.isCoinPayable();
                    // read vm.publicEventSubtitle
                    vmGetPublicEventSubtitle = vm.getPublicEventSubtitle();
                    // read vm.discountText
                    vmGetDiscountText = vm.getDiscountText();
                    // read vm.noticeVisibility
                    vmGetNoticeVisibility = vm.getNoticeVisibility();
                    // read vm.videoCountText
                    vmGetVideoCountText = vm.getVideoCountText();
                    // read vm.publicEventUrl
                    vmGetPublicEventUrl = vm.getPublicEventUrl();
                }
            // The bits set in these blocks record branches only and are never tested later.
            if((dirtyFlags & 0x6L) != 0) {
                if(vmHasDates) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(vmHasJoinEvent) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(vmIsRental) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(vmIsFanshipCoupon) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(vmIsPriceAvailable) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(vmIsCoinPayable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                if(vmHasDates) {
                    vmHasDatesViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    vmHasDatesViewVISIBLEViewGONE = android.view.View.GONE;
                }
                if(vmHasJoinEvent) {
                    vmHasJoinEventVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    vmHasJoinEventVISIBLEViewGONE = android.view.View.GONE;
                }
                // Rental-only views (10, 19) and non-rental views (6) are always in opposite
                // states.
                if(vmIsRental) {
                    vmIsRentalViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    vmIsRentalViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                    vmIsRentalViewVISIBLEViewGONE = android.view.View.GONE;
                    vmIsRentalViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                if(vmIsFanshipCoupon) {
                    vmIsFanshipCouponViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    vmIsFanshipCouponViewVISIBLEViewGONE = android.view.View.GONE;
                }
                if(vmIsPriceAvailable) {
                    vmGetPriceVisibility = android.view.View.VISIBLE;
                }
                else {
                    vmGetPriceVisibility = android.view.View.GONE;
                }
                if(vmIsCoinPayable) {
                    vmIsCoinPayableViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    vmIsCoinPayableViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.discountTextView, vmGetPriceText);
            this.fanshipBenefitBadge.setVisibility(vmIsFanshipCouponViewVISIBLEViewGONE);
            // Hides the whole included event layout when there is no join event, even though its
            // texts are still set.
            this.mboundView23.getRoot().setVisibility(vmHasJoinEventVISIBLEViewGONE);
            this.mboundView23.setSubtitle(vmGetPublicEventSubtitle);
            this.mboundView23.setTitle(vmGetPublicEventTitle);
            this.mboundView23.setUrl(vmGetPublicEventUrl);
            this.mboundView10.setVisibility(vmIsRentalViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView11, vmGetVideoCountText);
            TextViewBindingAdapter.setText(this.mboundView12, vmGetRentalCountText);
            this.mboundView13.setVisibility(vmGetActionVisibility);
            this.mboundView14.setVisibility(vmIsCoinPayableViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView15, vmGetActionText);
            this.mboundView16.setVisibility(vmGetDcVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, vmGetDiscountText);
            this.mboundView18.setVisibility(vmGetDcVisibility);
            this.mboundView19.setVisibility(vmIsRentalViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView20, vmGetNoticeText);
            this.mboundView20.setVisibility(vmGetNoticeVisibility);
            this.mboundView21.setVisibility(vmGetPriceVisibility);
            // Example: for a total amount of 1234567, bindCommaSeparatedInteger is expected to
            // display 1,234,567.
            com.naver.vapp.base.bindingadapter.Converter.bindCommaSeparatedInteger(this.mboundView22, vmGetTotalAmount);
            TextViewBindingAdapter.setText(this.mboundView5, vmGetTitle);
            this.mboundView6.setVisibility(vmIsRentalViewGONEViewVISIBLE);
            com.naver.vapp.base.bindingadapter.Converter.bindBroadcastCount(this.mboundView7, vmGetVideoCount);
            this.mboundView8.setVisibility(vmHasDatesViewVISIBLEViewGONE);
            // Slots 8 and 9 share the hasDates visibility, so the separator and the date text
            // appear and disappear together.
            this.mboundView9.setVisibility(vmHasDatesViewVISIBLEViewGONE);
            com.naver.vapp.base.bindingadapter.Converter.bindDateRange(this.mboundView9, vmGetStartDate, vmGetEndDate, " - ");
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.thumbImageView, vmGetImageUrl, "w720", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbImageView.getContext(), R.drawable.product_thumbnail_placeholder));
        }
        // Mask 0x5: a handler change alone updates only the include, which needs it for its own
        // actions.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView23.setFragment(handler);
        }
        // The listeners are set once, on a full rebind; the handler itself is read again at every
        // tap.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView21.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        // Runs the included binding's pending work in this same pass so it stays in sync with the
        // values just pushed into it.
        executeBindingsOn(mboundView23);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Each case is a no-op when the handler is null, as happens when a tap arrives before
        // setHandler() has been called.
        switch(sourceId) {
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onShareClick();
                }
                break;
            }
            case 3: {

                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onMoreClick();
                }
                break;
            }
            case 1: {

                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.navigateBack();
                }
                break;
            }
        }
    }
}
