package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a LatencyBody model to a check image, a label and a sub text; bit 0x1 marks the model
 * dirty and bit 0x2 forces a full rebind.
 */
public class LatencyBodyItemBindingImpl extends LatencyBodyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts as all bits set so the first pass treats everything as dirty, before invalidateAll
     * narrows it.
     */
    private long mDirtyFlags = -1L;

    public LatencyBodyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are tracked: index 0 is the root layout, and 1 to 3 are the label, sub text
        // and check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LatencyBodyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing the tags the binding used to find these views keeps them from being mistaken
        // for unbound views later.
        this.checkImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show model values even if setModel is never
        // called.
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
        // BR.model is the variable id for the model; any other id is reported as not handled by
        // returning false.
        if (com.naver.vapp.BR.model == variableId) {
            setModel((com.naver.vapp.ui.playback.menu.LatencyBody) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.vapp.ui.playback.menu.LatencyBody Item) {
        this.mModel = Item;
        synchronized (this) {
            // OR-ing the bit keeps a pending full rebind (0x2) from being lost when the model also
            // changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.model);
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
            // Flags are read and cleared under the same lock, so a change made during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescText = null;
        java.lang.String modelSubDescText = null;
        boolean modelIsSelectedState = false;
        com.naver.vapp.ui.playback.menu.LatencyBody model = this.mModel;
        int checkImageVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both texts become null and the check image stays GONE,
                // because the defaults above are kept.
                if (model != null) {
                    // read model.descText
                    modelDescText = model.getDesc();
                    // read model.subDescText
                    modelSubDescText = model.getSubDesc();
                    // read model.selectedState
                    modelIsSelectedState = model.getSelected();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsSelectedState) {
                        // Bits 0x8 and 0x4 record which branch of the selected-state choice was
                        // taken; nothing later reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.selectedState ? VISIBLE : GONE
                checkImageVisibility = (modelIsSelectedState) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x3 covers a model change or a full rebind; either one rewrites all three views
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkImage.setVisibility(checkImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, modelDescText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, modelSubDescText);
        }
    }
}
