package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds a FanshipDeliveryInfoViewModel to the logistics item views and routes two click callbacks
 * back to that view model.
 */
public class ViewFanshipLogisticsItemBindingImpl extends ViewFanshipLogisticsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression take fixed slots 12 to 24 in the
        // bindings array. Slots 0 to 11 hold the views that receive values.
        sViewsWithIds.put(R.id.fs, 12);
        sViewsWithIds.put(R.id.js, 13);
        sViewsWithIds.put(R.id.wh, 14);
        sViewsWithIds.put(R.id.hs, 15);
        sViewsWithIds.put(R.id.Em, 16);
        sViewsWithIds.put(R.id.vP, 17);
        sViewsWithIds.put(R.id.zC, 18);
        sViewsWithIds.put(R.id.xh, 19);
        sViewsWithIds.put(R.id.EG, 20);
        sViewsWithIds.put(R.id.yh, 21);
        sViewsWithIds.put(R.id.qj, 22);
        sViewsWithIds.put(R.id.zh, 23);
        sViewsWithIds.put(R.id.ff, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ViewFanshipLogisticsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot index (24). Any new id-only view needs a new slot
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewFanshipLogisticsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts are passed by position, so their order must match the superclass
        // constructor's parameters. Each index is a slot in the array built by mapBindings.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.flexbox.FlexboxLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            );
        // mapBindings has already located these views by their tags, so the tags are cleared here.
        this.address.setTag(null);
        this.country.setTag(null);
        this.countryCode.setTag(null);
        this.editLogistics.setTag(null);
        this.email.setTag(null);
        this.info.setTag(null);
        this.invoiceCompany.setTag(null);
        this.invoiceNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // Runs after the listeners are created, because the first full rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipDeliveryInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipDeliveryInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, so a new view model rewrites values but does not reattach listeners.
            // The callbacks read mViewModel at click time, so they do not need reattaching.
            mDirtyFlags |= 0x1L;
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
        // Flags are copied and cleared under the lock. A setter that runs during this pass marks a
        // new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibilitiesMhEditCellVisibile = 0;
        boolean viewModelIsDomesticDelivery = false;
        boolean viewModelEditVisible = false;
        java.lang.String viewModelCountryCodeName = null;
        java.lang.String viewModelCountryCodeCode = null;
        java.lang.String viewModelKorLastNameName = null;
        java.lang.String viewModelKorLastNameAdress = null;
        java.lang.String viewModelKorFirstNamePhone = null;
        int viewModelVisibilitiesMhGuide = 0;
        java.lang.String viewModelKorFirstNameEmail = null;
        java.lang.String viewModelKorFirstNameCompany = null;
        int viewModelVisibilitiesMhInfo = 0;
        com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipDeliveryInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelKorLastNameInvoiceNum = null;

        // 0x3 means the view model changed (0x1) or a full rebind was requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every value keeps its default: null strings and false
                // booleans.
                if (viewModel != null) {
                    viewModelEditVisible = viewModel.canModify();
                    viewModelKorFirstNamePhone = viewModel.getShipToTelNo();
                    viewModelCountryCodeCode = viewModel.getCountry();
                    viewModelKorFirstNameEmail = viewModel.getShipToEmail();
                    viewModelKorLastNameInvoiceNum = viewModel.getHblNo();
                    viewModelKorLastNameName = viewModel.getShipToName();
                    viewModelCountryCodeName = viewModel.getCountryName();
                    viewModelIsDomesticDelivery = viewModel.isDomesticDelivery();
                    viewModelKorLastNameAdress = viewModel.getFullAddress();
                    viewModelKorFirstNameCompany = viewModel.getDeliveryCompanyName();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsDomesticDelivery) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelEditVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewModelEditVisible ? View.VISIBLE : View.GONE
                viewModelVisibilitiesMhEditCellVisibile = viewModelEditVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModelIsDomesticDelivery ? View.VISIBLE : View.GONE
                viewModelVisibilitiesMhGuide = viewModelIsDomesticDelivery ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModelIsDomesticDelivery ? View.GONE : View.VISIBLE
                viewModelVisibilitiesMhInfo = viewModelIsDomesticDelivery ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Exactly one of info and the mboundView1 group is visible. Domestic delivery shows the
        // group and hides info; otherwise it is the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelKorLastNameAdress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, viewModelCountryCodeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCode, viewModelCountryCodeCode);
            this.editLogistics.setVisibility(viewModelVisibilitiesMhEditCellVisibile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelKorFirstNameEmail);
            this.info.setVisibility(viewModelVisibilitiesMhInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceCompany, viewModelKorFirstNameCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumber, viewModelKorLastNameInvoiceNum);
            this.mboundView1.setVisibility(viewModelVisibilitiesMhGuide);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelKorLastNameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelKorFirstNamePhone);
        }
        // Listeners are attached only on a full rebind, which invalidateAll triggers from the
        // constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.editLogistics.setOnClickListener(mCallback6);
            this.invoiceNumber.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was given in the constructor.
        switch(sourceId) {
            case 1: {
                // The field is read once into a local, so the null check and the call use the same
                // reference.
                com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipDeliveryInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before a view model is set does nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModel.openTrackingUrl();
                }
                break;
            }
            case 2: {
                com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipDeliveryInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openDeliveryInput();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 view model changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
