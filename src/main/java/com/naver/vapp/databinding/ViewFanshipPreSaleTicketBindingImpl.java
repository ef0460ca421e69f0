package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds a FanshipPreSaleTicketViewModel to the pre-sale ticket card: periods, group visibility,
 * the booking button's look and the vendor icon.
 */
public class ViewFanshipPreSaleTicketBindingImpl extends ViewFanshipPreSaleTicketBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 12 to 14, after the bound views in slots 0 to 11.
        sViewsWithIds.put(R.id.ea, 12);
        sViewsWithIds.put(R.id.GJ, 13);
        sViewsWithIds.put(R.id.rG, 14);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewFanshipPreSaleTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot index (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewFanshipPreSaleTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must stay in the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.certificatePeriod.setTag(null);
        this.certificationGroup.setTag(null);
        this.iconLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.performanceGroup.setTag(null);
        this.performancePeriod.setTag(null);
        this.preSaleGroup.setTag(null);
        this.preSalePeriod.setTag(null);
        this.ticketBook.setTag(null);
        this.ticketDetail.setTag(null);
        this.title.setTag(null);
        this.vendorIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 1);
        // The first full rebind writes every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 so both the value block (0x3) and the listener
                // block (0x2) run.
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
        // Accepts only variable id BR.viewModel, the id notified by setViewModel. Any other id returns
        // false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipPreSaleTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipPreSaleTicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, so values are rewritten but listeners are left as they are. The
            // callbacks read mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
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
            // Copy-and-clear under the lock keeps a concurrent setter's dirty bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPreSalePeriod = null;
        boolean viewModelCardBadgeVisibile = false;
        int viewModelTextColor = 0;
        int viewModelPreSaleGroupVisibility = 0;
        java.lang.String viewModelPerformancePeriod = null;
        android.graphics.drawable.Drawable viewModelBookImage = null;
        boolean viewModelIsReservation = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelCardCopyright1Visibile = false;
        java.lang.String viewModelCertificatePeriod = null;
        java.lang.String viewModelShowButton = null;
        int viewModelPerformanceGroupVisibility = 0;
        java.lang.String viewModelVendorLogo = null;
        int viewModelCertificationGroupVisibility = 0;
        // viewModelCardCopyright1Visibile receives isPreSaleVisible and viewModelCardBadgeVisibile
        // receives isTicketDetailVisible. Keep that pairing when editing the reads below.
        com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipPreSaleTicketViewModel viewModel = mViewModel;
        int viewModelCardBadgeVisibilitiesMhShow = 0;
        int viewModelVendorIconVisibilitiesMhIconVisible = 0;
        boolean viewModelPerformanceVisible = false;
        boolean viewModelCertificateVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model, text and the book image stay null, every group and
                // ticketDetail become GONE, and textColor stays 0.
                if (viewModel != null) {
                    // read viewModel.performanceVisible
                    viewModelPerformanceVisible = viewModel.hasPerformanceDate();
                    // read viewModel.performancePeriod
                    viewModelPerformancePeriod = viewModel.getPerformancePeriodText();
                    // read viewModel.preSaleVisible
                    viewModelCardCopyright1Visibile = viewModel.hasPreSaleDate();
                    // read viewModel.showButton
                    viewModelShowButton = viewModel.getButtonText();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.vendorLogo
                    viewModelVendorLogo = viewModel.getClientLogoUrl2();
                    // read viewModel.isReservation
                    viewModelIsReservation = viewModel.hasClientLogo();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getButtonColor();
                    // read viewModel.certificatePeriod
                    viewModelCertificatePeriod = viewModel.getCertificatePeriodText();
                    // read viewModel.certificateVisible
                    viewModelCertificateVisible = viewModel.hasCertificateDate();
                    // read viewModel.bookImage
                    viewModelBookImage = viewModel.getButtonIcon();
                    // read viewModel.ticketDetailVisible
                    viewModelCardBadgeVisibile = viewModel.hasPostAppUrl();
                    // read viewModel.preSalePeriod
                    viewModelPreSalePeriod = viewModel.getPreSalePeriodText();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelPerformanceVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelCardCopyright1Visibile) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsReservation) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelCertificateVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelCardBadgeVisibile) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModelPerformanceVisible ? View.VISIBLE : View.GONE
                viewModelPerformanceGroupVisibility = viewModelPerformanceVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModelCardCopyright1Visibile ? View.VISIBLE : View.GONE
                viewModelPreSaleGroupVisibility = viewModelCardCopyright1Visibile ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModelIsReservation ? View.VISIBLE : View.GONE
                viewModelVendorIconVisibilitiesMhIconVisible = viewModelIsReservation ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModelCertificateVisible ? View.VISIBLE : View.GONE
                viewModelCertificationGroupVisibility = viewModelCertificateVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModelCardBadgeVisibile ? View.VISIBLE : View.GONE
                viewModelCardBadgeVisibilitiesMhShow = viewModelCardBadgeVisibile ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The booleans become VISIBLE or GONE. iconLayout follows isReservation, not a visibility
        // flag of its own.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certificatePeriod, viewModelCertificatePeriod);
            this.certificationGroup.setVisibility(viewModelCertificationGroupVisibility);
            this.iconLayout.setVisibility(viewModelVendorIconVisibilitiesMhIconVisible);
            this.performanceGroup.setVisibility(viewModelPerformanceGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.performancePeriod, viewModelPerformancePeriod);
            this.preSaleGroup.setVisibility(viewModelPreSaleGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preSalePeriod, viewModelPreSalePeriod);
            // Background, text and text colour of ticketBook all come from the view model. A
            // textColor of 0 is the colour int 0x00000000, which is fully transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ticketBook, viewModelBookImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketBook, viewModelShowButton);
            this.ticketBook.setTextColor(viewModelTextColor);
            this.ticketDetail.setVisibility(viewModelCardBadgeVisibilitiesMhShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            // vendorLogo is passed as an image URL with a fixed type string and
            // ImageTransform.None.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.vendorIcon, viewModelVendorLogo, "ff60_60", com.naver.vapp.base.ImageTransform.None);
        }
        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ticketBook.setOnClickListener(mCallback42);
            this.ticketDetail.setOnClickListener(mCallback41);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Read once so the null check and the call see the same view model. Clicks before
                // one is set are dropped.
                com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipPreSaleTicketViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDetailClick();
                }
                break;
            }
            case 2: {
                com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipPreSaleTicketViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onReservationClick();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 view model changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
