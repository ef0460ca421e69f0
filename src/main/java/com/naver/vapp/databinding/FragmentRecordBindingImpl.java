package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRecordBindingImpl extends FragmentRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes; the views with ids take slots 1 to 15 and the root takes
        // slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.broadcast_components, 1);
        sViewsWithIds.put(com.naver.vapp.R.id.gradation_image_view, 2);
        sViewsWithIds.put(com.naver.vapp.R.id.button_layout, 3);
        sViewsWithIds.put(com.naver.vapp.R.id.rehearsal_layout, 4);
        sViewsWithIds.put(com.naver.vapp.R.id.live_layout, 5);
        sViewsWithIds.put(com.naver.vapp.R.id.upload_layout, 6);
        sViewsWithIds.put(com.naver.vapp.R.id.prism_layout, 7);
        sViewsWithIds.put(com.naver.vapp.R.id.prism_image_view, 8);
        sViewsWithIds.put(com.naver.vapp.R.id.prism_desc_layout, 9);
        sViewsWithIds.put(com.naver.vapp.R.id.desc_text_view, 10);
        sViewsWithIds.put(com.naver.vapp.R.id.loading_view, 11);
        sViewsWithIds.put(com.naver.vapp.R.id.progress_layout, 12);
        sViewsWithIds.put(com.naver.vapp.R.id.progress_text, 13);
        sViewsWithIds.put(com.naver.vapp.R.id.progress_bar, 14);
        sViewsWithIds.put(com.naver.vapp.R.id.status_text, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 covers the root plus the fifteen views with ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (tv.vlive.ui.dialog.LoadingView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first frame runs executeBindings, which only clears
        // the flags because this layout has no expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; it marks a full rebind.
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
        // There are no variables in this layout; every id is reported as set without any effect.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
