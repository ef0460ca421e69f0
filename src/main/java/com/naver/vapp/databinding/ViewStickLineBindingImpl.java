package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.ui.globaltab.more.store.stick.StickLine;

/**
 * No view depends on the line, so this binding only tracks whether a rebind is pending.
 */
public class ViewStickLineBindingImpl extends ViewStickLineBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ViewStickLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is collected, the root layout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int fieldId, Object obj, int fieldId2) {
        return false;
    }

    @Override
    public void setLine(@Nullable StickLine line) {
        // Sets no dirty bit and requests no rebind, because no view reads the line.
        this.mLine = line;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags; with no bound expressions there is nothing to write to the
            // views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // 96 is the line variable id; any other id returns false.
        if (96 != variableId) {
            return false;
        }
        setLine((StickLine) object);
        return true;
    }

    private ViewStickLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
