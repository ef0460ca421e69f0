package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * No variables; a rebind only clears the dirty flag.
 */
public class ItemCaptionMenuBindingImpl extends ItemCaptionMenuBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Starts all set, so the binding is pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 4 are the body container, body text, fan name and selected image; slot 0 is
        // the root.
        viewIndices.put(R.id.Zu, 1);
        viewIndices.put(R.id.q00, 2);
        viewIndices.put(R.id.Bl, 3);
        viewIndices.put(R.id.pr, 4);
    }

    public ItemCaptionMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root plus the four indexed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndices));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemCaptionMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the constructor's parameters, for example slot 3 goes first as
        // fanName.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
