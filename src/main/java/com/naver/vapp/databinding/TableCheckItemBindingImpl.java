package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for table_check_item that tracks three LiveData sources from the model: description in
 * local field 0, title in 1 and checked in 2.
 */
public class TableCheckItemBindingImpl extends TableCheckItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // arrow_area has an id but no binding expression, so it is mapped to slot 4 in the
        // bindings array without a tag.
        sViewsWithIds.put(R.id.arrow_area, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TableCheckItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: the root in slot 0 and four child views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TableCheckItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of LiveData fields observed, and it must match the
        // localFieldId cases handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mainTitle.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "all" flag; it is covered by every mask tested in executeBindings
                // (0x19, 0x1a and 0x1c), so every branch runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still queued, including when only derived flags
            // 0x20 to 0x100 are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 96 is the variable id that notifyPropertyChanged in setModel also uses; any other id is
        // rejected with false.
        if (96 == variableId) {
            setModel((com.naver.vapp.base.widget.tableitem.TableCheck) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.vapp.base.widget.tableitem.TableCheck Model) {
        this.model = Model;
        synchronized(this) {
            // 0x8 marks the model itself, which forces all three LiveData to be read again and
            // re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the description, 1
        // the title and 2 the checked state.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDescLiveData, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets the dirty flag; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCheckedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String modelDescLiveDataGetValue = null;
        java.lang.String modelTitleLiveDataGetValue = null;
        java.lang.Boolean modelCheckedLiveDataGetValue = null;
        boolean modelCheckedLiveDataGetValueSafeUnbox = false;
        boolean modelDescLiveDataGetValueIsEmpty = false;
        boolean modelDescLiveDataGetValueNotNull = false;
        int modelDescLiveDataGetValueNotNullViewVISIBLEViewGONE = 0;
        float modelDescLiveDataGetValueIsEmpty15F13F = 0;
        androidx.lifecycle.LiveData<java.lang.String> modelDescLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> modelTitleLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelCheckedLiveData = null;

        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during
            // binding are kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.base.widget.tableitem.TableCheck model = this.model;
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is the description flag, the model flag and the "all" flag (0x1 | 0x8 |
                // 0x10); the title and checked masks are built the same way.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (model != null) {
                            // read model.getDescLiveData()
                            modelDescLiveData = model.getDescLiveData();
                        }
                    // Registration runs even when the LiveData is null, so a new model releases
                    // the observer it held on the old LiveData.
                    updateLiveDataRegistration(0, modelDescLiveData);

                    if (modelDescLiveData != null) {
                        // read model.getDescLiveData().getValue()
                        modelDescLiveDataGetValue = modelDescLiveData.getValue();
                    }

                    if (modelDescLiveDataGetValue != null) {
                        // read model.getDescLiveData().getValue().isEmpty()
                        modelDescLiveDataGetValueIsEmpty = modelDescLiveDataGetValue.isEmpty();
                    }
                // Flags 0x80 and 0x100 record which branch of the padding expression was taken,
                // and 0x20 and 0x40 do the same for visibility; no branch below reads them.
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelDescLiveDataGetValueIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                modelDescLiveDataGetValueNotNull = (modelDescLiveDataGetValue) != null;
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelDescLiveDataGetValueNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read model.getDescLiveData().getValue().isEmpty() ? 15F : 13F
                modelDescLiveDataGetValueIsEmpty15F13F = ((modelDescLiveDataGetValueIsEmpty) ? (15F) : (13F));

                // read (model.getDescLiveData().getValue() != null) ? View.VISIBLE : View.GONE
                modelDescLiveDataGetValueNotNullViewVISIBLEViewGONE = ((modelDescLiveDataGetValueNotNull) ? (View.VISIBLE) : (View.GONE));
                }

            if ((dirtyFlags & 0x1aL) != 0) {
                    if (model != null) {
                        // read model.getTitleLiveData()
                        modelTitleLiveData = model.getTitleLiveData();
                    }
                updateLiveDataRegistration(1, modelTitleLiveData);

                if (modelTitleLiveData != null) {
                    // read model.getTitleLiveData().getValue()
                    modelTitleLiveDataGetValue = modelTitleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                    if (model != null) {
                        // read model.getCheckedLiveData()
                        modelCheckedLiveData = model.getCheckedLiveData();
                    }
                updateLiveDataRegistration(2, modelCheckedLiveData);

                if (modelCheckedLiveData != null) {
                    // read model.getCheckedLiveData().getValue()
                    modelCheckedLiveDataGetValue = modelCheckedLiveData.getValue();
                }

                // read ViewDataBinding.safeUnbox(model.getCheckedLiveData().getValue())
                modelCheckedLiveDataGetValueSafeUnbox = safeUnbox(modelCheckedLiveDataGetValue);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Only the checked state changes the activated state of the icon; the title and
            // description flags leave it alone.
            com.naver.vapp.ui.globaltab.more.setting.SettingsFragment.setImageActivated(this.checkIcon, modelCheckedLiveDataGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Top and bottom padding always receive the same value.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setPaddingTopDp(this.mboundView0, modelDescLiveDataGetValueIsEmpty15F13F);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setPaddingBottomDp(this.mboundView0, modelDescLiveDataGetValueIsEmpty15F13F);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, modelDescLiveDataGetValue);
            this.subTitle.setVisibility(modelDescLiveDataGetValueNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainTitle, modelTitleLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.getDescLiveData()
        flag 1 (0x2L): model.getTitleLiveData()
        flag 2 (0x4L): model.getCheckedLiveData()
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): (model.getDescLiveData().getValue() != null) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (model.getDescLiveData().getValue() != null) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.getDescLiveData().getValue().isEmpty() ? 15F : 13F
        flag 8 (0x100L): model.getDescLiveData().getValue().isEmpty() ? 15F : 13F
    flag mapping end*/
}
