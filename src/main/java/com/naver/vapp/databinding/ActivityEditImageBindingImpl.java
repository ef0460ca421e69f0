package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lyft.android.scissors.CropView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.base.widget.RatioRelativeLayout;

/**
 * Index 0 is the root; indexes 1 to 6 come from viewsIds and feed the base constructor in a
 * different order.
 */
public class ActivityEditImageBindingImpl extends ActivityEditImageBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Example of the mapping: header is 1, title 2, back 3, done 4, photo layout 5, crop view
        // 6.
        viewsIds.put(R.id.gp, 1);
        viewsIds.put(R.id.U30, 2);
        viewsIds.put(R.id.E6, 3);
        viewsIds.put(R.id.i7, 4);
        viewsIds.put(R.id.FG, 5);
        viewsIds.put(R.id.wf, 6);
    }

    public ActivityEditImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the root plus the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsIds));
    }

    private ActivityEditImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the viewsIds indexes, not the parameter order: cropView is index 6 but the
        // third argument.
        super(bindingComponent, root, 0, (AlphaPressedImageView) bindings[3], (AlphaPressedTextView) bindings[4], (CropView) bindings[6], (ConstraintLayout) bindings[1], (RatioRelativeLayout) bindings[5], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything, since the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
