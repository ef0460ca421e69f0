package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Implements the generated click listener interface so the clickable layout's clicks arrive in
 * _internalCallbackOnClick with source id 1.
 */
public class LayoutDeliveryInputBindingImpl extends LayoutDeliveryInputBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 0 to 7 belong to views with binding tags; the id-only views start at 8.
        sViewsWithIds.put(R.id.yC, 8);
        sViewsWithIds.put(R.id.DG, 9);
        sViewsWithIds.put(R.id.my, 10);
        sViewsWithIds.put(R.id.Q2, 11);
        sViewsWithIds.put(R.id.rO, 12);
        sViewsWithIds.put(R.id.Hc, 13);
        sViewsWithIds.put(R.id.X2, 14);
        sViewsWithIds.put(R.id.Hj, 15);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clickableLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutDeliveryInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover the indexes 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LayoutDeliveryInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the ObservableBoolean from getPending.
        super(bindingComponent, root, 1
                , (com.naver.vapp.ui.delivery.address.DeliveryAddressView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (com.naver.vapp.ui.delivery.DeliveryInputView) bindings[10]
                , (com.naver.vapp.ui.delivery.DeliveryInputView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.naver.vapp.ui.delivery.DeliveryInputView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[12]
        );
        this.collectAgreeLayout.setTag(null);
        this.collectAgreeText.setTag(null);
        this.fixedConfirmBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.clickableLayout.setTag(null);
        this.noticeText.setTag(null);
        this.noticeText2.setTag(null);
        this.scrollConfirmBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the catch-all bit; 0x1 is the keyboardShown observable and 0x2 the viewModel
            // variable.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.delivery.DeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.delivery.DeliveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyboardShown((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyboardShown(androidx.databinding.ObservableBoolean ViewModelKeyboardShown, int fieldId) {
        if (fieldId == 0) {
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
            // Copy and clear under the lock so changes during binding schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionButtonText = null;
        int viewModelActionButtonTextViewGONE = 0;
        int viewModelKeyboardShownViewGONEViewVISIBLE = 0;
        int viewModelKeyboardShownViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelKeyboardShown = null;
        com.naver.vapp.ui.delivery.DeliveryViewModel viewModel = mViewModel;
        int viewModelKeyboardShownViewVISIBLE = 0;
        java.lang.String viewModelAgreementErrorMessage = null;
        int viewModelKeyboardShownViewGONE = 0;
        java.lang.String viewModelShippingGuideText = null;
        boolean viewModelKeyboardShownGet = false;
        boolean viewModelModifyMode = false;

        // Plain getters are read only when the viewModel itself changed (0x2) or on a full rebind
        // (0x4); they are not observed, so changing them later needs a new setViewModel or
        // invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionButtonText
                    viewModelActionButtonText = viewModel.getActionButtonText();
                    // read viewModel.shippingGuideText
                    viewModelShippingGuideText = viewModel.getShippingGuideText();
                    // read viewModel.modifyMode
                    viewModelModifyMode = viewModel.getModifyMode();
                    // read viewModel.agreementErrorMessage
                    viewModelAgreementErrorMessage = viewModel.getAgreementErrorMessage();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // The bits set here record the branch only; later code never tests them.
                if(viewModelModifyMode) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.modifyMode ? View.GONE : View.VISIBLE
                viewModelActionButtonTextViewGONE = ((viewModelModifyMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Includes 0x1, so a change to the observable alone refreshes the button visibility
        // without rereading the getters above.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.keyboardShown
                    viewModelKeyboardShown = viewModel.getPending();
                }
                // Always re-registered, even with null, so an old observable from a replaced
                // viewModel stops triggering rebinds.
                updateRegistration(0, viewModelKeyboardShown);


                if (viewModelKeyboardShown != null) {
                    // read viewModel.keyboardShown.get()
                    viewModelKeyboardShownGet = viewModelKeyboardShown.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelKeyboardShownGet) {
                        dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.keyboardShown.get() ? View.VISIBLE : View.GONE
                viewModelKeyboardShownViewVISIBLEViewGONE = ((viewModelKeyboardShownGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.keyboardShown.get() ? View.GONE : View.VISIBLE
                viewModelKeyboardShownViewGONEViewVISIBLE = ((viewModelKeyboardShownGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.keyboardShown.get() ? View.VISIBLE : View.GONE
                viewModelKeyboardShownViewVISIBLE = viewModelKeyboardShownViewVISIBLEViewGONE;
                // read viewModel.keyboardShown.get() ? View.GONE : View.VISIBLE
                viewModelKeyboardShownViewGONE = viewModelKeyboardShownViewGONEViewVISIBLE;
        }
        // Both confirm buttons get the same text; which one shows depends on keyboardShown.
        if ((dirtyFlags & 0x6L) != 0) {

            this.collectAgreeLayout.setVisibility(viewModelActionButtonTextViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectAgreeText, viewModelAgreementErrorMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fixedConfirmBtn, viewModelActionButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, viewModelShippingGuideText);
            this.noticeText2.setVisibility(viewModelActionButtonTextViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scrollConfirmBtn, viewModelActionButtonText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Exactly one confirm button is visible: keyboardShown true shows scrollConfirmBtn and
            // hides fixedConfirmBtn, false does the reverse. With no viewModel the value is false,
            // so fixedConfirmBtn shows.
            this.fixedConfirmBtn.setVisibility(viewModelKeyboardShownViewGONE);
            this.scrollConfirmBtn.setVisibility(viewModelKeyboardShownViewVISIBLE);
        }
        // Set only on a full rebind, since the listener never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickableLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.naver.vapp.ui.delivery.DeliveryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read into a local once, so a concurrent setViewModel cannot make it null
        // between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toggleAgreed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
