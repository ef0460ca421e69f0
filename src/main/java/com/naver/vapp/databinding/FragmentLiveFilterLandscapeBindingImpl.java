package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binding for the landscape filter layout; it has no variables or observed fields, so its only
 * work is mapping views once.
 */
public class FragmentLiveFilterLandscapeBindingImpl extends FragmentLiveFilterLandscapeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root, so ids start at 1 and
        // the highest slot, 12, sets the array size of 13.
        sViewsWithIds.put(R.id.pL, 1);
        sViewsWithIds.put(R.id.Ix, 2);
        sViewsWithIds.put(R.id.jm, 3);
        sViewsWithIds.put(R.id.E4, 4);
        sViewsWithIds.put(R.id.C4, 5);
        sViewsWithIds.put(R.id.Ph, 6);
        sViewsWithIds.put(R.id.kd, 7);
        sViewsWithIds.put(R.id.fd, 8);
        sViewsWithIds.put(R.id.Qh, 9);
        sViewsWithIds.put(R.id.d4, 10);
        sViewsWithIds.put(R.id.b4, 11);
        sViewsWithIds.put(R.id.Oh, 12);
        sViewsWithIds.put(R.id.mask_tab, 13);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootView;

    public FragmentLiveFilterLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 must stay one more than the largest slot index in sViewsWithIds, or mapBindings
        // cannot hold slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLiveFilterLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick array slots by id mapping, not by argument order; for example the first
        // argument comes from slot 11, which is R.id.b4.
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Starts with the single dirty bit set so the first pending-binding check reports work
        // until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here; any nonzero value makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every variable as accepted even though none are stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
}
