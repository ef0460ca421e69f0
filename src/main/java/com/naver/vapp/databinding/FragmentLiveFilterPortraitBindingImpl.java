package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Portrait version of the filter binding; same slot layout as landscape except slots 1, 9 and 12
 * use other ids and slot 1 is a FickleViewPager.
 */
public class FragmentLiveFilterPortraitBindingImpl extends FragmentLiveFilterPortraitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the casts in the private constructor; slot 0 is reserved
        // for the root.
        sViewsWithIds.put(R.id.O50, 1);
        sViewsWithIds.put(R.id.Ix, 2);
        sViewsWithIds.put(R.id.jm, 3);
        sViewsWithIds.put(R.id.E4, 4);
        sViewsWithIds.put(R.id.C4, 5);
        sViewsWithIds.put(R.id.Ph, 6);
        sViewsWithIds.put(R.id.kd, 7);
        sViewsWithIds.put(R.id.fd, 8);
        sViewsWithIds.put(R.id.Sh, 9);
        sViewsWithIds.put(R.id.d4, 10);
        sViewsWithIds.put(R.id.b4, 11);
        sViewsWithIds.put(R.id.Vh, 12);
        sViewsWithIds.put(R.id.mask_tab, 13);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootView;

    public FragmentLiveFilterPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: root at 0 plus the 12 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLiveFilterPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // dotBackground, dotEffect and dotVoice come from slots 6, 9 and 12, a different order
        // from the landscape binding.
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.vapp.base.widget.FickleViewPager) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the lone dirty bit so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Accepts any variable id without storing it.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
