package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Concrete binding with no observed fields or variables; its root is a CardView rather than a
 * LinearLayout.
 */
public class IncDialogVideoThumbnailBindingImpl extends IncDialogVideoThumbnailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The thumbnail image fills slot 1 of the bindings array, and the card root fills slot 0.
        sViewsWithIds.put(R.id.Wp, 1);
    }
    @NonNull
    private final CardView cardContainer;
    private long mDirtyFlags = -1L;

    public IncDialogVideoThumbnailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncDialogVideoThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // The root of this layout must be a CardView, or this cast throws ClassCastException.
        this.cardContainer = (CardView) bindings[0];
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing the bindings only clears the
            // dirty state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks a full rebind as pending until executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as accepted even though none is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
