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
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

/**
 * Binding for the channel item layout. Its views sit in a flat array of 10 slots; slot 0 is the
 * outer ConstraintLayout, slot 1 the inner root layout and slot 2 the included default-face
 * binding.
 */
public class VfanViewItemChannelBindingImpl extends VfanViewItemChannelBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    @NonNull
    private final ConstraintLayout constraintRoot;
    /**
     * Starts as all bits set, so the first hasPendingBindings call reports pending work before any
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public VfanViewItemChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexMap));
    }

    /**
     * Local field 0 is the included face binding; any change it reports marks bit 0 dirty so this
     * binding also rebinds.
     */
    private boolean onIncludeChanged(IncludeDefaultFace3636Binding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // This layout has no bound expressions of its own, so rebinding only forwards to the
        // included binding.
        ViewDataBinding.executeBindingsOn(this.defaultFaceBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (this.defaultFaceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the "invalidate all" flag; bit 0 stays for include changes.
            this.dirtyFlags = 2L;
        }
        this.defaultFaceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldDirection) {
        switch (fieldId) {
            case 0:
                return onIncludeChanged((IncludeDefaultFace3636Binding) object, fieldDirection);
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.defaultFaceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables are declared, so every id is accepted and ignored.
        return true;

    }

    private VfanViewItemChannelBindingImpl(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single included binding. The array indexes must match the
        // viewIndexMap and include entries below.
        super(databindingComponent, root, 1, (TextView) bindings[7], (View) bindings[8], (ConstraintLayout) bindings[1], (TextView) bindings[6], (ImageView) bindings[5], (IncludeDefaultFace3636Binding) bindings[2], (View) bindings[9], (View) bindings[3], (View) bindings[4]);
        this.rootLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(10);
        includedLayouts = includedLayouts2;
        // Layout slot 1 holds include_default_face_36_36, whose binding is placed at array index
        // 2.
        includedLayouts2.setIncludes(1, new String[]{"include_default_face_36_36"}, new int[]{2}, new int[]{R.layout.include_default_face_36_36});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.itemBottomView, 3);
        viewIndexMap.put(R.id.itemLeftMargin, 4);
        viewIndexMap.put(R.id.channelPlusIcon, 5);
        viewIndexMap.put(R.id.channelNameTv, 6);
        viewIndexMap.put(R.id.boardNameTv, 7);
        viewIndexMap.put(R.id.bottomMargin, 8);
        viewIndexMap.put(R.id.divider, 9);
    }
}
