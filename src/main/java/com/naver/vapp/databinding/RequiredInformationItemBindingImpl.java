package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Renders one required-information row from ukeBinder and forwards clicks on the whole row to the
 * fragment.
 */
public class RequiredInformationItemBindingImpl extends RequiredInformationItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.J3 maps to slot 5, which is passed as arrow. It is held by id only and gets no
        // binding expression.
        sViewsWithIds.put(R.id.J3, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RequiredInformationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RequiredInformationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.dot.setTag(null);
        this.error.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the listener-attach bit. Bits 0x1 and 0x2 belong to fragment and
                // ukeBinder.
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
        // Id BR.ukeBinder maps to ukeBinder here, while the purchases menu binds id BR.ukeBinder to its view model,
        // so these ids are not unique per name.
        if (50 == variableId) {
            setFragment((com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment) variable);
        }
        else if (com.naver.vapp.BR.ukeBinder == variableId) {
            setUkeBinder((com.naver.vapp.ui.successive.uke.RequiredInformationUkeBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment only feeds the click handler, so its bit 0x1 is outside the 0x6 mask
            // and does not redraw any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setUkeBinder(@Nullable com.naver.vapp.ui.successive.uke.RequiredInformationUkeBinder UkeBinder) {
        this.mUkeBinder = UkeBinder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.ukeBinder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment fragment = mFragment;
        // ukeBinder != null
        boolean ukeBinderJavaLangObjectNull = false;
        // ukeBinder
        com.naver.vapp.ui.successive.uke.RequiredInformationUkeBinder ukeBinder = mUkeBinder;
        // ukeBinder.getModel()
        com.naver.vapp.ui.successive.uke.model.RequiredInformationItem ukeBinderModel = null;


        ukeBinderJavaLangObjectNull = (ukeBinder) != (null);
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click does nothing unless both the fragment and ukeBinder are set. The model passed on
        // may still be null.
        if (fragmentJavaLangObjectNull) {
            if (ukeBinderJavaLangObjectNull) {


                ukeBinderModel = ukeBinder.getModel();

                fragment.onItemClicked(ukeBinderModel);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ukeBinder
        com.naver.vapp.ui.successive.uke.RequiredInformationUkeBinder ukeBinder = mUkeBinder;
        // ukeBinder.getModel()
        com.naver.vapp.ui.successive.uke.model.RequiredInformationItem ukeBinderModel = null;
        // ukeBinder.getIconRes()
        int ukeBinderIconRes = 0;
        // ukeBinder.getTextColor()
        int ukeBinderTextColor = 0;
        // ukeBinder != null
        boolean ukeBinderJavaLangObjectNull = false;
        // ukeBinder.needsEmailVerification(ukeBinderModelType)
        boolean ukeBinderNeedsEmailVerificationUkeBinderModelType = false;
        // ukeBinderModel.type
        com.naver.vapp.ui.successive.uke.model.RequiredInformationType ukeBinderModelType = null;
        // ukeBinder.getTitle(ukeBinderModelType)
        java.lang.String ukeBinderModelTypeUkeBinderGetTitleUkeBinderModelType = null;
        // ukeBinder.isMandatory(ukeBinderModelType)
        boolean ukeBinderIsMandatoryUkeBinderModelType = false;

        int ukeBinderModelTypeUkeBinderNeedsEmailVerificationUkeBinderModelTypeViewGONE8 = 0;
        int ukeBinderIsMandatoryViewVISIBLEViewINVISIBLE = 0;

        // Mask 0x6 covers a ukeBinder change or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

            ukeBinderJavaLangObjectNull = (ukeBinder) != (null);
            if (ukeBinderJavaLangObjectNull) {
                // read ukeBinder.getTextColor()
                ukeBinderTextColor = ukeBinder.getTextColor();
                // read ukeBinder.getIconRes()
                ukeBinderIconRes = ukeBinder.getIconRes();
                // read ukeBinder.getModel()
                ukeBinderModel = ukeBinder.getModel();

                // With a null model, the type passed to getTitle, needsEmailVerification and
                // isMandatory is null, so those methods receive null.
                if (ukeBinderModel != null) {
                    // read ukeBinder.model.type
                    ukeBinderModelType = ukeBinderModel.type;
                }


                // read ukeBinder.getTitle(ukeBinder.model.type)
                ukeBinderModelTypeUkeBinderGetTitleUkeBinderModelType = ukeBinder.getTitle(ukeBinderModelType);
                // read ukeBinder.needsEmailVerification(ukeBinder.model.type)
                ukeBinderNeedsEmailVerificationUkeBinderModelType = ukeBinder.needsEmailVerification(ukeBinderModelType);
                // read ukeBinder.isMandatory(ukeBinder.model.type)
                ukeBinderIsMandatoryUkeBinderModelType = ukeBinder.isMandatory(ukeBinderModelType);
            }
            // Bits 0x8 to 0x40 record which branch was taken. Nothing later reads them, and the
            // visibility values below are computed directly.
            if((dirtyFlags & 0x6L) != 0) {
                if(ukeBinderNeedsEmailVerificationUkeBinderModelType) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(ukeBinderIsMandatoryUkeBinderModelType) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ukeBinder != null ? ukeBinder.needsEmailVerification(ukeBinder.model.type) : null
                ukeBinderModelTypeUkeBinderNeedsEmailVerificationUkeBinderModelTypeViewGONE8 = ((ukeBinderNeedsEmailVerificationUkeBinderModelType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ukeBinder != null ? ukeBinder.isMandatory(ukeBinder.model.type) : null
                ukeBinderIsMandatoryViewVISIBLEViewINVISIBLE = ((ukeBinderIsMandatoryUkeBinderModelType) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With ukeBinder null, the visibilities are 0 (VISIBLE), the icon resource is 0, the
            // text is null and the color is 0 (transparent).
            this.dot.setVisibility(ukeBinderIsMandatoryViewVISIBLEViewINVISIBLE);
            this.error.setVisibility(ukeBinderModelTypeUkeBinderNeedsEmailVerificationUkeBinderModelTypeViewGONE8);
            com.naver.vapp.base.bindingadapter.Converter.bindImageResource(this.image, ukeBinderIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, ukeBinderModelTypeUkeBinderGetTitleUkeBinderModelType);
            this.text.setTextColor(ukeBinderTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
