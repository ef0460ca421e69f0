package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.tableitem.TableArrow;

/**
 * Binds a TableArrow model to title, subtitle, selected-value text and padding, observing three
 * LiveData fields.
 */
public class TableArrowItemBindingImpl extends TableArrowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow image has no expression, so it is found by id into slot 4.
        sViewsWithIds.put(R.id.J3, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // alternate constructor
    public TableArrowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TableArrowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids: 0 description LiveData, 1 title LiveData, 2 value LiveData.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedText.setTag(null);
        this.tvMainTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; each block's mask includes it so a full rebind
                // runs every block.
                mDirtyFlags = 0x10L;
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
        // 96 is the generated id for the model variable.
        if (96 == variableId) {
            setModel((TableArrow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TableArrow Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 marks a new model; every block mask (0x19, 0x18, 0x1a, 0x1c) includes it, so a
            // new model refreshes everything.
            mDirtyFlags |= 0x8L;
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
            case 2 :
                return onValueChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDescLiveData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData value itself changed; other ids are ignored.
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
    private boolean onValueChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ModelValueLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Clearing under the lock lets changes made during the rebind set new bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.naver.vapp.base.widget.tableitem.TableArrow model = mModel;
        java.lang.String modelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDescriptionGet = null;
        float descriptionPaddingDp = 0;
        boolean modelBold = false;
        int modelValueTextColor = 0;
        java.lang.Integer modelTitleTextColor = null;
        boolean modelTitleTextColorJavaLangObjectNull = false;
        int mainTitleTextColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitleGet = null;
        int subTitleVisibility = 0;
        java.lang.String modelTitle = null;
        java.lang.String modelValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelValueGet = null;
        int modelValueEmptyVISIBLEModelValueEmptyGONE = 0;

        // 0x1f is the union of the five real dirty bits; higher bits are only set locally as
        // branch markers.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.descLiveData
                        modelDescriptionGet = model.getDescLiveData();
                    }
                    // Re-registering on each pass moves the observer to the new model's LiveData
                    // or drops it when the model is null.
                    updateLiveDataRegistration(0, modelDescriptionGet);


                if (modelDescriptionGet != null) {
                    // read model.descLiveData.getValue()
                    modelDescription = modelDescriptionGet.getValue();
                }


                    // read model.descLiveData.getValue().isEmpty()
                    boolean modelDescriptionIsEmpty = false;
                // A null description is not "empty", so it uses 13 dp padding, the same as
                // non-empty text.
                if(modelDescription != null) {
                    modelDescriptionIsEmpty = modelDescription.isEmpty();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelDescriptionIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read model.descLiveData.getValue().isEmpty() ? 15 : 13
                    descriptionPaddingDp = ((modelDescriptionIsEmpty) ? ((float)(15)) : ((float)(13)));


                    // read model.descLiveData.getValue() != null
                    boolean modelDescriptionGetValueJavaLangObjectNull = false;


                    modelDescriptionGetValueJavaLangObjectNull = (modelDescription) != (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelDescriptionGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read model.descLiveData.getValue() != null ? View.VISIBLE : View.GONE
                    subTitleVisibility = ((modelDescriptionGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Bold and colours are plain properties, not LiveData, so they refresh only on a new
            // model or a full invalidate.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.bold
                        modelBold = model.getBoldValue();
                        // read model.titleTextColor
                        modelTitleTextColor = model.getTitleColor();
                        // read model.valueTextColor
                        modelValueTextColor = model.getSelectedColor();
                    }


                    // read model.titleTextColor != null
                    modelTitleTextColorJavaLangObjectNull = (modelTitleTextColor) != (null);
                // Bits 0x800 and 0x1000 record which colour branch was taken; they don't change
                // which blocks run.
                if((dirtyFlags & 0x18L) != 0) {
                    if(modelTitleTextColorJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.titleLiveData
                        modelTitleGet = model.getTitleLiveData();
                    }
                    // Slot 1 observes the title LiveData so title edits set bit 0x2 without a
                    // model change.
                    updateLiveDataRegistration(1, modelTitleGet);


                if (modelTitleGet != null) {
                    // read model.titleLiveData.getValue()
                    modelTitle = modelTitleGet.getValue();
                }
            }


            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.valueLiveData
                        modelValueGet = model.getValueLiveData();
                    }
                    updateLiveDataRegistration(2, modelValueGet);


                if (modelValueGet != null) {
                    // read model.valueLiveData.getValue()
                    modelValue = modelValueGet.getValue();
                }


                    // read model.valueLiveData.getValue() == null
                    boolean modelValueGetValueNull = (modelValue) == (null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelValueGetValueNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.valueLiveData.getValue() == null ? View.GONE : View.VISIBLE
                    modelValueEmptyVISIBLEModelValueEmptyGONE = ((modelValueGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // When the model leaves titleTextColor null, the colour resource is resolved against the
        // title view instead.
        if ((dirtyFlags & 0x18L) != 0) {
            // model.titleTextColor, or the default title color when it is not set
            mainTitleTextColor = ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(modelTitleTextColorJavaLangObjectNull ? modelTitleTextColor.intValue() : ViewDataBinding.getColorFromResource(this.tvMainTitle, R.color.V9)));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The same dp value goes to top and bottom padding so the row stays vertically
            // symmetric.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setPaddingTopDp(this.mboundView0, descriptionPaddingDp);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setPaddingBottomDp(this.mboundView0, descriptionPaddingDp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, modelDescription);
            this.tvSubTitle.setVisibility(subTitleVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.selectedText.setTextColor(modelValueTextColor);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setStyleBold(this.selectedText, modelBold);
            this.tvMainTitle.setTextColor(mainTitleTextColor);
            // Runs only on model change; the max width comes from the whole model, not from an
            // observed field.
            com.naver.vapp.base.widget.tableitem.TableItemBindingAdapter.setSettingItemMaxWidth(this.tvMainTitle, model);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainTitle, modelTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedText, modelValue);
            this.selectedText.setVisibility(modelValueEmptyVISIBLEModelValueEmptyGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
