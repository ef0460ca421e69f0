package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binding for a layout whose slot 1 holds an included layout; its own dirty state is tracked
 * together with the included binding's.
 */
public class FragmentEssentialEmailBindingImpl extends FragmentEssentialEmailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots (0-11). Slot 1 (contentLayout) hosts the include, whose
        // binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_edit_text_layout"},
            new int[] {2},
            new int[] {R.layout.o5});
        // Maps view ids to slots 3-11. Slots 0 and 1 are taken from bindings[0] and bindings[1] in
        // the constructor instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ZX, 3);
        sViewsWithIds.put(R.id.ek, 4);
        sViewsWithIds.put(R.id.XL, 5);
        sViewsWithIds.put(R.id.YL, 6);
        sViewsWithIds.put(R.id.ZL, 7);
        sViewsWithIds.put(R.id.vg, 8);
        sViewsWithIds.put(R.id.k8, 9);
        sViewsWithIds.put(R.id.hk, 10);
        sViewsWithIds.put(R.id.Ix, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    private long mDirtyFlags = -1L;
    public FragmentEssentialEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must equal the slot count, or the casts below index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEssentialEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 watches emailInput, matching the case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.naver.vapp.databinding.IncludeEditTextLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.naver.vapp.base.widget.TitleBarView) bindings[3]
            );
        // Ties the included binding's rebind requests to this binding.
        setContainedBinding(this.emailInput);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared once the view has been mapped to its slot.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings also runs the included binding.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2, the full-rebind bit, and also invalidates the included binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        emailInput.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding's flags or the included binding's are dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emailInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emailInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmailInput((com.naver.vapp.databinding.IncludeEditTextLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the include dirty (0x1); other ids return false and change nothing.
     */
    private boolean onChangeEmailInput(com.naver.vapp.databinding.IncludeEditTextLayoutBinding EmailInput, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared without being read, since this layout binds no expressions of its own;
     * only the included binding executes.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(emailInput);
    }
    /* flag mapping
        flag 0 (0x1L): emailInput
        flag 1 (0x2L): null
    flag mapping end*/
}
