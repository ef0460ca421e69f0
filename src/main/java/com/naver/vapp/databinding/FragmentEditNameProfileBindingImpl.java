package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.TitleBarView;

public class FragmentEditNameProfileBindingImpl extends FragmentEditNameProfileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Starts as -1 (all bits set) so the binding counts as pending before the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        // Six binding slots: 0 is the root, 1 the included edit layout, 2 to 5 the views keyed by
        // id below.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts = layouts;
        // The include at slot 1 sits under the root (index 0) and uses layout o5.
        layouts.setIncludes(0, new String[]{"include_edit_text_layout"}, new int[]{1}, new int[]{R.layout.o5});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ZX, 2);
        sparseIntArray.put(R.id.P40, 3);
        sparseIntArray.put(R.id.sg, 4);
        sparseIntArray.put(R.id.Ix, 5);
    }

    public FragmentEditNameProfileBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    /**
     * Only fieldId 0 (a change to the whole included binding) marks bit 1 dirty; other field ids
     * are ignored.
     */
    private boolean markDirty(IncludeEditTextLayoutBinding includeEditTextLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears all flags before rebinding the include, so a change arriving during the
            // include's rebind sets a fresh flag.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.editLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included edit layout counts too: this binding is pending if either has work left.
        if (this.editLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 rather than 1, marking a full rebind apart from the include-change bit.
            this.dirtyFlags = 2;
        }
        // Invalidates the include as well so its views are refreshed on the same rebind.
        this.editLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field (localFieldCount is 1), the included edit
        // layout.
        if (localFieldId != 0) {
            return false;
        }
        return markDirty((IncludeEditTextLayoutBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes the same lifecycle.
        this.editLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, yet it reports every variable as accepted.
        return true;
    }

    private FragmentEditNameProfileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Indices follow the slots declared in the static block; desc is 4 and loadingView 5.
        super(dataBindingComponent, view, 1, (RelativeLayout) bindings[0], (TextView) bindings[4], (IncludeEditTextLayoutBinding) bindings[1], (ProgressBar) bindings[5], (TitleBarView) bindings[2], (LinearLayout) bindings[3]);
        this.containerLayout.setTag(null);
        // Registers the include as a child so its changes reach onFieldChange.
        setContainedBinding(this.editLayout);
        setRootTag(view);
        invalidateAll();
    }
}
