package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds fragment_live_broadcast. Its only expressions apply window insets to the edit and menu
 * containers.
 */
public class FragmentLiveBroadcastBindingImpl extends FragmentLiveBroadcastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are left for the tagged edit and menu containers. All other views are
        // found by id in slots 3 to 16.
        sViewsWithIds.put(R.id.letter_box_layout, 3);
        sViewsWithIds.put(R.id.camera_fragment, 4);
        sViewsWithIds.put(R.id.filter_guide_fragment, 5);
        sViewsWithIds.put(R.id.status_fragment, 6);
        sViewsWithIds.put(R.id.chat_fragment, 7);
        sViewsWithIds.put(R.id.option_fragment, 8);
        sViewsWithIds.put(R.id.filter_fragment, 9);
        sViewsWithIds.put(R.id.image_choice_fragment, 10);
        sViewsWithIds.put(R.id.animation_fragment, 11);
        sViewsWithIds.put(R.id.end_fragment, 12);
        sViewsWithIds.put(R.id.mirror_caution_layout, 13);
        sViewsWithIds.put(R.id.info_image_view, 14);
        sViewsWithIds.put(R.id.info_text_view, 15);
        sViewsWithIds.put(R.id.info_close_image_view, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLiveBroadcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLiveBroadcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor order, so bindings[1] becomes editFragment and
        // bindings[2] becomes menuFragment.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Only editFragment, menuFragment and the root carried binding tags, so only those are
        // cleared.
        this.editFragment.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag executeBindings checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id BR.windowInsets is the only variable accepted, and it goes to setWindowInsets. Other ids return
        // false.
        if (com.naver.vapp.BR.windowInsets == variableId) {
            setWindowInsets((com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWindowInsets(@Nullable com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo Inset) {
        this.mWindowInsets = Inset;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Insets are applied only on a full rebind, because the calls pass a fixed value rather
        // than any variable.
        if ((dirtyFlags & 0x2L) != 0) {

            // Both containers receive the same value.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsets(this.editFragment, 17);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsets(this.menuFragment, 17);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
