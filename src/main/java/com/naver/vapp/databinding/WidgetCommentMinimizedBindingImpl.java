package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Implementation with no variables; it only maps views by id, so binding runs never change the UI.
 */
public class WidgetCommentMinimizedBindingImpl extends WidgetCommentMinimizedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
            // Each id maps to an index in the bindings array; index 0 is the root, and the
            // constructor reads these indices to fill the fields.
            sViewsWithIds.put(com.naver.vapp.R.id.M, 1);
            sViewsWithIds.put(com.naver.vapp.R.id.jm, 2);
            sViewsWithIds.put(com.naver.vapp.R.id.q00, 3);
            sViewsWithIds.put(com.naver.vapp.R.id.qU, 4);
            sViewsWithIds.put(com.naver.vapp.R.id.pH, 5);
            sViewsWithIds.put(com.naver.vapp.R.id.nA, 6);
            sViewsWithIds.put(com.naver.vapp.R.id.Z4, 7);
            sViewsWithIds.put(com.naver.vapp.R.id.td, 8);
            sViewsWithIds.put(com.naver.vapp.R.id.xO, 9);
            sViewsWithIds.put(com.naver.vapp.R.id.eW, 10);
            sViewsWithIds.put(com.naver.vapp.R.id.aW, 11);
            sViewsWithIds.put(com.naver.vapp.R.id.fW, 12);
            sViewsWithIds.put(com.naver.vapp.R.id.XI, 13);
    }
    private long dirtyFlags = -1L;

    public WidgetCommentMinimizedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WidgetCommentMinimizedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[10], (android.widget.TextView) bindings[12], (android.widget.LinearLayout) bindings[3]
            );
        // Only the root carries a binding tag, so it alone is cleared; the other views are found
        // by id.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no bindings to run; clearing the flags is what makes hasPendingBindings return
        // false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id although nothing is stored, so callers cannot detect an
        // unknown variable here.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
