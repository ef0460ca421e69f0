package com.naver.vapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.vlive.ui.widget.RefreshView;

public class FragmentPostViewBindingImpl extends FragmentPostViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size of 10 matches the mapBindings count: the root, the included toolbar and
        // eight views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar include sits under the root at index 0 and fills binding slot 1, which the
        // constructor casts to VfanViewToolbarEndpageBinding.
        sIncludes.setIncludes(0, 
            new String[] {"vfan_view_toolbar_endpage"},
            new int[] {1},
            new int[] {com.naver.vapp.R.layout.vfan_view_toolbar_endpage});
        // Each id maps to a slot in the bindings array; the constructor reads the same indices, so
        // any change here has to be made in both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.pull_to_refresh, 2);
        sViewsWithIds.put(com.naver.vapp.R.id.recycler_view, 3);
        sViewsWithIds.put(com.naver.vapp.R.id.refresh_view, 4);
        sViewsWithIds.put(com.naver.vapp.R.id.recycler_progress, 5);
        sViewsWithIds.put(com.naver.vapp.R.id.dummy_keyboard, 6);
        sViewsWithIds.put(com.naver.vapp.R.id.message_write_view, 7);
        sViewsWithIds.put(com.naver.vapp.R.id.error, 8);
        sViewsWithIds.put(com.naver.vapp.R.id.sticker_preview_holder, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentPostViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPostViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for observing the toolbar binding, and
        // onFieldChange relies on that index.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (FrameLayout) bindings[8]
            , (com.naver.vapp.base.widget.vfan.MessageWriteView) bindings[7]
            , (tv.vlive.ui.widget.PullToRefreshLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (RecyclerView) bindings[3]
            , (RefreshView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.naver.vapp.databinding.VfanViewToolbarEndpageBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared so the tag cannot be mistaken for a layout marker when the view
        // is bound again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting flag 1 marks a full rebind; the toolbar is invalidated as well so that
                // it redraws along with this layout.
                mDirtyFlags = 0x2L;
        }
        endpageToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending if the included toolbar is dirty, even when this layout has
        // no changes of its own.
        if (endpageToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every variable id is reported as accepted and
        // nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so that the toolbar observes LiveData with the same lifecycle.
        endpageToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.naver.vapp.databinding.VfanViewToolbarEndpageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.naver.vapp.databinding.VfanViewToolbarEndpageBinding Toolbar, int fieldId) {
        // Only a change to the toolbar as a whole, field id 0, marks this binding dirty; changes
        // to other fields are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child is executed, so a change that arrives during
            // execution marks the binding dirty again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(endpageToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
