package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerFragment;

/**
 * With no data expressions, binding only clears the dirty flags. The views are exposed purely by
 * id.
 */
public class FragmentStickBindingImpl extends FragmentStickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. Slots 1 to 7 must line up with the casts in the private constructor.
        sViewsWithIds.put(R.id.tY, 1);
        sViewsWithIds.put(R.id.v4, 2);
        sViewsWithIds.put(R.id.sP, 3);
        sViewsWithIds.put(R.id.pL, 4);
        sViewsWithIds.put(R.id.FR, 5);
        sViewsWithIds.put(R.id.Ix, 6);
        sViewsWithIds.put(R.id.zR, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because no observable values are watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag just marks that one empty pass is pending, so hasPendingBindings
                // reports true until it runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requires a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the variable id for fragment. Any other id returns false.
        if (50 == variableId) {
            setFragment((StickerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable StickerFragment Fragment) {
        // No dirty flag or rebind is set, because nothing displayed depends on the fragment.
        this.mFragment = Fragment;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views depend on data, so a pass only has to clear pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
