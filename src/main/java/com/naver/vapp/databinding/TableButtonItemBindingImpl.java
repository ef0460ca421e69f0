package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.tableitem.TableButton;

/**
 * Binds a TableButton model: title, description, button text, and spacing that depends on whether
 * the description is empty.
 */
public class TableButtonItemBindingImpl extends TableButtonItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child has a binding expression, so all are found by tag and no id map is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // alternate constructor
    public TableButtonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TableButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids: 0 description LiveData, 1 title LiveData.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.arrowArea.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchButton.setTag(null);
        this.tvMainTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, included in every block mask below.
                mDirtyFlags = 0x8L;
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
        if (96 == variableId) {
            setModel((TableButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TableButton Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 marks a new model; the masks 0xd, 0xc and 0xe all contain it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDescriptionChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDescLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitleLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock keeps changes made mid-rebind for the next pass.
            mDirtyFlags = 0;
        }
        com.naver.vapp.base.widget.tableitem.TableButton model = mModel;
        float rootPaddingBottom = 0;
        java.lang.String modelDescription = null;
        float arrowAreaTopMargin = 0;
        boolean modelDescriptionIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDescriptionGet = null;
        float mainTitleTopMargin = 0;
        int modelDescriptionGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String modelButtonText = null;
        java.lang.String modelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitleGet = null;

        // 0xf covers the four real bits; higher bits are only local branch markers.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.descLiveData
                        modelDescriptionGet = model.getDescLiveData();
                    }
                    // Re-registering moves the observer to the current model's description
                    // LiveData, or clears it for a null model.
                    updateLiveDataRegistration(0, modelDescriptionGet);


                if (modelDescriptionGet != null) {
                    // read model.descLiveData.getValue()
                    modelDescription = modelDescriptionGet.getValue();
                }


                    // read model.descLiveData.getValue().isEmpty()
                    modelDescriptionIsEmpty = false;
                // A null description counts as non-empty, so it takes the non-empty spacing while
                // its view is hidden.
                if(modelDescription != null) {
                    modelDescriptionIsEmpty = modelDescription.isEmpty();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelDescriptionIsEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // The arrow margin, title margin and bottom padding all switch together on the
                    // same empty test.
                    arrowAreaTopMargin = ((modelDescriptionIsEmpty) ? (arrowArea.getResources().getDimension(R.dimen.O3)) : (arrowArea.getResources().getDimension(R.dimen.M3)));


                    mainTitleTopMargin = ((modelDescriptionIsEmpty) ? (tvMainTitle.getResources().getDimension(R.dimen.R3)) : (tvMainTitle.getResources().getDimension(R.dimen.P3)));


                    // Bottom padding reuses the title top-margin dimensions, so top and bottom
                    // spacing stay equal.
                    rootPaddingBottom = ((modelDescriptionIsEmpty) ? (mboundView0.getResources().getDimension(R.dimen.R3)) : (mboundView0.getResources().getDimension(R.dimen.P3)));


                    // read model.descLiveData.getValue() != null
                    boolean modelDescriptionGetValueJavaLangObjectNull = false;


                    // Visibility tests null while spacing tests empty, so an empty description
                    // stays VISIBLE with the empty spacing.
                    modelDescriptionGetValueJavaLangObjectNull = (modelDescription) != (null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelDescriptionGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read model.descLiveData.getValue() != null ? View.VISIBLE : View.GONE
                    modelDescriptionGetValueJavaLangObjectNullViewVISIBLEViewGONE = ((modelDescriptionGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Button text is a plain property, refreshed only on a new model or full invalidate.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.buttonText
                        modelButtonText = model.getButtonText();
                    }
            }


            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.titleLiveData
                        modelTitleGet = model.getTitleLiveData();
                    }
                    updateLiveDataRegistration(1, modelTitleGet);


                if (modelTitleGet != null) {
                    // read model.titleLiveData.getValue()
                    modelTitle = modelTitleGet.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setTopMarginDp(this.arrowArea, arrowAreaTopMargin);
            // The dimension is in pixels from getDimension, unlike the dp-based margin adapters
            // used alongside it.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, rootPaddingBottom);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setTopMarginDp(this.tvMainTitle, mainTitleTopMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, modelDescription);
            this.tvSubTitle.setVisibility(modelDescriptionGetValueJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switchButton, modelButtonText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
