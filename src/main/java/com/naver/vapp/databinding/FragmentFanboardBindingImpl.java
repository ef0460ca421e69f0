package com.naver.vapp.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

public class FragmentFanboardBindingImpl extends FragmentFanboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Twelve id-only views fill slots 1 to 12 and the root takes slot 0, giving the 13 slots
        // passed to mapBindings.
        viewsWithIds.put(R.id.title_layout, 1);
        viewsWithIds.put(R.id.back_image_view, 2);
        viewsWithIds.put(R.id.fan_board_type, 3);
        viewsWithIds.put(R.id.dot, 4);
        viewsWithIds.put(R.id.channel_name, 5);
        viewsWithIds.put(R.id.coach_image_view, 6);
        viewsWithIds.put(R.id.container, 7);
        viewsWithIds.put(R.id.error_view, 8);
        viewsWithIds.put(R.id.coach_entire_layout, 9);
        viewsWithIds.put(R.id.coach_layout, 10);
        viewsWithIds.put(R.id.coach_text_view, 11);
        viewsWithIds.put(R.id.coach_close_image_view, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentFanboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    private FragmentFanboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own parameter order, not slot order.
        super(bindingComponent, root, 0
            , (AlphaPressedImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Here id BR.vm selects vm.
        if (com.naver.vapp.BR.vm == variableId) {
            setVm((tv.vlive.ui.home.channel.FanBoardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable tv.vlive.ui.home.channel.FanBoardFragment vm) {
        // vm is only stored; no view reads it, so no flag or rebind is needed.
        this.mVm = vm;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from variables, so this only clears the flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
