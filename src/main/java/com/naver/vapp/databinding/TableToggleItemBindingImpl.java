package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds a TableToggle model to two titles, a switch and the root padding. Bits 0-2 track the desc,
 * title and checked LiveData, bit 3 the model, and bit 4 a full rebind.
 */
public class TableToggleItemBindingImpl extends TableToggleItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 4 holds the RelativeLayout that has no binding expression. Slots 0-3 are the views
        // the layout tags for binding.
        viewsWithIds.put(R.id.L3, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TableToggleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 must equal the largest slot index plus one, or bindings[4] is out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private TableToggleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields watched. Their local ids 0, 1 and 2 must match
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[4]
            , (com.naver.vapp.base.widget.SwitchView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags so these views are no longer matched as bound views on a later
        // lookup.
        this.rootLayout.setTag(null);
        this.switchButton.setTag(null);
        this.mainTitle.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "everything" bit. Each mask below (0x19, 0x1a, 0x1c, 0x1f) includes
                // it, so every view is rebound.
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
        // 96 is the id of the model variable and must match notifyPropertyChanged(96) in setModel.
        // Other ids return false so the caller knows they were not taken.
        if (96 == variableId) {
            setModel((com.naver.vapp.base.widget.tableitem.TableToggle) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.vapp.base.widget.tableitem.TableToggle Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model marks bit 3. Masks 0x19, 0x1a and 0x1c all contain it, so desc, title
            // and checked are all re-read and their observers moved to the new LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Unknown ids are ignored.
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
        // Only fieldId 0, a change to the whole LiveData value, marks the field dirty. Any other
        // id is not handled.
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
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.base.widget.tableitem.TableToggle model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDesc = null;
        java.lang.String modelDescGetValue = null;
        java.lang.String modelTitleGetValue = null;
        boolean modelCheckedGetValue = false;
        float descPaddingDp = 0;
        boolean modelDescDescIsEmpty = false;
        boolean modelDescNotNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitle1 = null;
        int modelDescDescVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelChecked = null;

        // 0x1f is bits 0-4, so any change at all enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is desc (0x1), model (0x8) or full (0x10). A title or checked change alone
            // skips the desc work.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.desc
                        modelDesc = model.getDesc();
                    }
                    // Called even when modelDesc is null, so the observer from a previous model is
                    // dropped.
                    updateLiveDataRegistration(0, modelDesc);


                    if (modelDesc != null) {
                        // read model.desc.getValue()
                        modelDescGetValue = modelDesc.getValue();
                    }

                    // read model.desc.getValue().isEmpty()
                    if (modelDescGetValue != null) {
                        // A null desc leaves isEmpty false. Null therefore gives 13dp padding and
                        // a hidden subtitle, while "" gives 15dp padding and a visible, empty
                        // subtitle.
                        modelDescDescIsEmpty = modelDescGetValue.isEmpty();
                    }
                // Bits 7/8 and 5/6 record which branch of the ternary was taken. No code below
                // reads them.
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelDescDescIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read model.desc.getValue() != null
                    modelDescNotNull = (modelDescGetValue) != (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelDescNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.desc.getValue().isEmpty() ? 15.0f : 13.0f
                    descPaddingDp = ((modelDescDescIsEmpty) ? (15.0f) : (13.0f));


                    // read model.desc.getValue() != null ? View.VISIBLE : View.GONE
                    modelDescDescVISIBLEGONE = ((modelDescNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is title (0x2), model (0x8) or full (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle1 = model.getTitle();
                    }
                    updateLiveDataRegistration(1, modelTitle1);


                    if (modelTitle1 != null) {
                        // read model.title.getValue()
                        modelTitleGetValue = modelTitle1.getValue();
                    }
            }
            // 0x1c is checked (0x4), model (0x8) or full (0x10). safeUnbox turns a null Boolean
            // into false, so the switch shows unchecked.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.checked
                        modelChecked = model.getChecked();
                    }
                    updateLiveDataRegistration(2, modelChecked);


                    if (modelChecked != null) {
                        // read model.checked.getValue()
                        modelCheckedGetValue = safeUnbox(modelChecked.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The same value goes to top and bottom padding, for example 13dp each when a
            // non-empty desc is shown.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setPaddingTopDp(this.rootLayout, descPaddingDp);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setPaddingBottomDp(this.rootLayout, descPaddingDp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, modelDescGetValue);
            this.subTitle.setVisibility(modelDescDescVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.naver.vapp.base.widget.SwitchView.bindChecked(this.switchButton, modelCheckedGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainTitle, modelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.desc
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model.checked
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.desc.getValue() != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.desc.getValue() != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.desc.getValue().isEmpty() ? 15.0f : 13.0f
        flag 8 (0x100L): model.desc.getValue().isEmpty() ? 15.0f : 13.0f
    flag mapping end*/
}
