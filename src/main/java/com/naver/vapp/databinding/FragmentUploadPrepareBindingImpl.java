package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class FragmentUploadPrepareBindingImpl extends FragmentUploadPrepareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids take slots 1 to 17 and the root takes 0, giving the array size of 18 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.cover_layout, 4);
        sViewsWithIds.put(R.id.cover_button, 5);
        sViewsWithIds.put(R.id.camera_image_view, 6);
        sViewsWithIds.put(R.id.cover_image_view, 7);
        sViewsWithIds.put(R.id.cover_gradation_view, 8);
        sViewsWithIds.put(R.id.cover_frame_view, 9);
        sViewsWithIds.put(R.id.title_edit_text, 10);
        sViewsWithIds.put(R.id.thumbnail_button, 11);
        sViewsWithIds.put(R.id.video_image_layout, 12);
        sViewsWithIds.put(R.id.thumbnail_image_view, 13);
        sViewsWithIds.put(R.id.duration_text_view, 14);
        sViewsWithIds.put(R.id.reselect_button, 15);
        sViewsWithIds.put(R.id.next_button, 16);
        sViewsWithIds.put(R.id.blind_view, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentUploadPrepareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentUploadPrepareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observables are watched, so onFieldChange always reports no
        // change.
        super(bindingComponent, root, 0
            , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[2]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[3]
            , (com.naver.vapp.ui.widget.AlphaPressedRelativeLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[16]
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[15]
            , (com.naver.vapp.ui.widget.AlphaPressedFrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (tv.vlive.ui.widget.RatioRelativeLayout) bindings[12]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared before setRootTag records this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only dirty bit; setting it just schedules an executeBindings that
                // has nothing to write.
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
        // With no variables declared, every id is still reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all execution does, which makes hasPendingBindings false again.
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
