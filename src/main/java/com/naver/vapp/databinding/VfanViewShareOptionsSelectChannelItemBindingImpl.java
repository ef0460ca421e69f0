package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peldatia.vfan.customview.VfanCheckBoxImageView;
import com.naver.vapp.R;

/**
 * Implementation with 7 binding slots: 0 is the LinearLayout root, 1 the FrameLayout wrapper, 2
 * the included face, and 3 to 6 the views mapped in the static block.
 */
public class VfanViewShareOptionsSelectChannelItemBindingImpl extends VfanViewShareOptionsSelectChannelItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    /**
     * Every bit is set at the start, so the binding counts as pending until its first execution.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout wrapperFrame;

    public VfanViewShareOptionsSelectChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap));
    }

    /**
     * Only field id 0, the included face binding, is tracked; other ids return false and trigger
     * no rebind.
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
        // There are no expressions of its own; executing only passes through to the include.
        ViewDataBinding.executeBindingsOn(this.defaultFaceInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.defaultFaceInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidate, separate from bit 0, which means the include changed.
            this.dirtyFlags = 2L;
        }
        this.defaultFaceInclude.invalidateAll();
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
        this.defaultFaceInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;

    }

    private VfanViewShareOptionsSelectChannelItemBindingImpl(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        // Casts rely on the slot numbers in viewIndexMap; renaming or retyping a view in the
        // layout has to keep them matched.
        super(databindingComponent, root, 1, (TextView) bindings[5], (VfanCheckBoxImageView) bindings[6], (TextView) bindings[4], (ImageView) bindings[3], (IncludeDefaultFace3636Binding) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wrapperFrame = (FrameLayout) bindings[1];
        this.wrapperFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(7);
        includedLayouts = includedLayouts2;
        // Slot 1, the wrapper frame, contains include_default_face_36_36, which is bound into slot
        // 2.
        includedLayouts2.setIncludes(1, new String[]{"include_default_face_36_36"}, new int[]{2}, new int[]{R.layout.include_default_face_36_36});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.board_name_tv, 5);
        viewIndexMap.put(R.id.channel_check_box_iv, 6);
        viewIndexMap.put(R.id.channel_name_tv, 4);
        viewIndexMap.put(R.id.channel_plus_ico, 3);
    }
}
