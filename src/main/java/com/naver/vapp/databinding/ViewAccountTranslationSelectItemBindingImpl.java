package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.ui.globaltab.more.setting.TranslationSelectionFragment;

/**
 * Shows a translation row: label text, a check mark visible only when selected, and an activated
 * state on the label.
 */
public class ViewAccountTranslationSelectItemBindingImpl extends ViewAccountTranslationSelectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 model set, 0x2 full invalidate; -1 keeps all dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewAccountTranslationSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with no id map: row root at 0, label at 1, check mark at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewAccountTranslationSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        // Tags are cleared so the root binding tag is the only one left on these views.
        this.item.setTag(null);
        this.itemChecked.setTag(null);
        this.itemContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (96 == variableId) {
            setModel((TranslationSelectionFragment.Model) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TranslationSelectionFragment.Model Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        TranslationSelectionFragment.Model model = mModel;
        // model.getLabel()
        String modelLabel = null;
        // model.isSelected()
        boolean modelIsSelected = false;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // modelIsSelected ? View.VISIBLE : View.GONE
        int modelIsSelectedViewVISIBLEViewGONE = 0;

        // 0x3 covers both model set and invalidate; the model is read once per pass, not observed,
        // so changing its selection later needs setModel again.
        if ((dirtyFlags & 0x3L) != 0) {

                // read model != null
                modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                    // read model.isSelected()
                    modelIsSelected = model.isSelected();
                    // read model.getLabel()
                    modelLabel = model.getLabel();
            }
            // The 0x4/0x8 bits live only in the local copy and are not read afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read modelIsSelected ? View.VISIBLE : View.GONE
                modelIsSelectedViewVISIBLEViewGONE = ((modelIsSelected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemChecked.setVisibility(modelIsSelectedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.itemContent, modelLabel);
            // setActivated exists from API 11, so older builds skip only that step.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.itemContent.setActivated(modelIsSelected);
            }
        }
    }
}
