package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * No variables are declared; views are located by id through viewIdMap.
 */
public class ViewGlobalTitleBarBindingImpl extends ViewGlobalTitleBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slot indexes used by mapBindings; slot 0 is the root layout.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ViewGlobalTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: root plus the three ids registered in the static block.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears pending state; no values are written to views.
            this.dirtyFlags = 0L;
        }
    }

    private ViewGlobalTitleBarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Indexes follow viewIdMap: 3 is the button, 2 the holder, 1 the title.
        super(bindingComponent, view, 0, (AlphaPressedImageView)objects[3], (FrameLayout)objects[2], (TextView)objects[1]);
        this.rootLayout = (ConstraintLayout)objects[0];
        // Root tag is cleared before setRootTag so the root is recognised as belonging to this
        // binding.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // Slot numbers must stay in step with the casts in the private constructor.
        viewIdMap.put(R.id.ZX, 1);
        viewIdMap.put(R.id.uM, 2);
        viewIdMap.put(R.id.tM, 3);
    }
}
