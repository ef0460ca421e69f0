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
 * Binding for layout i7, which has no variables. The only dirty state is the single "invalidate
 * all" bit.
 */
public class ItemCheckSharePositionMenuBindingImpl extends ItemCheckSharePositionMenuBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The number stored for each id is the view's slot in the bindings array. Slot 0 is the
        // root, so the array size passed to mapBindings must be at least one more than the highest
        // slot, here 4 + 1 = 5.
        viewIdMap.put(R.id.de, 1);
        viewIdMap.put(R.id.Yq, 2);
        viewIdMap.put(R.id.ZX, 3);
        viewIdMap.put(R.id.Af, 4);
    }

    public ItemCheckSharePositionMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ItemCheckSharePositionMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots here must match viewIdMap: 1 goes to container, 4 to currentPosition, 2 to
        // imgChecked and 3 to title.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
        // This starts as all bits set so nothing reads as clean before the first pass.
        // invalidateAll then narrows it to bit 1.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared here and setRootTag then stores this binding on root, so the
        // view can later be mapped back to its binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This returns true for every id, so a caller can never tell that a variable was not
        // accepted.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only marks the binding as clean.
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
}
