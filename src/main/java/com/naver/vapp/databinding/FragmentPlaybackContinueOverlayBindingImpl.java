package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class FragmentPlaybackContinueOverlayBindingImpl extends FragmentPlaybackContinueOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot indexes 1 to 18 feed the casts in the private constructor; the root takes slot 0.
        sViewsWithIds.put(R.id.zX, 1);
        sViewsWithIds.put(R.id.eh, 2);
        sViewsWithIds.put(R.id.lo, 3);
        sViewsWithIds.put(R.id.ko, 4);
        sViewsWithIds.put(R.id.eo, 5);
        sViewsWithIds.put(R.id.do__2, 6);
        sViewsWithIds.put(R.id.go, 7);
        sViewsWithIds.put(R.id.fo, 8);
        sViewsWithIds.put(R.id.ZX, 9);
        sViewsWithIds.put(R.id.i50, 10);
        sViewsWithIds.put(R.id.Ga, 11);
        sViewsWithIds.put(R.id.MH, 12);
        sViewsWithIds.put(R.id.xK, 13);
        sViewsWithIds.put(R.id.Q8, 14);
        sViewsWithIds.put(R.id.FL, 15);
        sViewsWithIds.put(R.id.ic, 16);
        sViewsWithIds.put(R.id.QL, 17);
        sViewsWithIds.put(R.id.RL, 18);
        sViewsWithIds.put(R.id.pip_button, 19);
    }

    public FragmentPlaybackContinueOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are the root plus the 18 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackContinueOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter order must match the superclass constructor exactly; a mismatched cast
        // fails with ClassCastException at inflate time.
        super(bindingComponent, root, 0
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[15]
            , (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            );
        this.continueOverlay.setTag(null);
        setRootTag(root);
        // Forces an initial bind so setMute runs even though no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it gates the constant setMute call in executeBindings.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock so a change arriving during binding sets
        // them again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full invalidate, since nothing else ever sets 0x1; later rebinds skip the
        // call.
        if ((dirtyFlags & 0x1L) != 0) {
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setMute(this.continueOverlay, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
