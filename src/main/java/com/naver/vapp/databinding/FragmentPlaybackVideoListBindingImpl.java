package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for P3. Bit 0x2 marks a lifecycle change and 0x4 a full rebind.
 */
public class FragmentPlaybackVideoListBindingImpl extends FragmentPlaybackVideoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexById;
    static {
        viewIndexById = new android.util.SparseIntArray();
        // Slots 2 to 10 are found by id. Slots 0 and 1, playlist and panel, come from binding
        // tags, which are cleared after mapping.
        viewIndexById.put(R.id.w4, 2);
        viewIndexById.put(R.id.l4, 3);
        viewIndexById.put(R.id.n4, 4);
        viewIndexById.put(R.id.m4, 5);
        viewIndexById.put(R.id.ZX, 6);
        viewIndexById.put(R.id.Pe, 7);
        viewIndexById.put(R.id.yl, 8);
        viewIndexById.put(R.id.ex, 9);
        viewIndexById.put(R.id.Qm, 10);
    }

    public FragmentPlaybackVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, matching the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexById));
    }
    private FragmentPlaybackVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.naver.vapp.base.widget.SwitchView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.bosphere.fadingedgelayout.FadingEdgeLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        this.panel.setTag(null);
        this.playlist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so a full rebind also reapplies the panel insets.
                mDirtyFlags = 0x4L;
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
        // BR.windowInsets is windowInsets and BR.lifecycle is lifecycle. Unknown ids return false.
        if (com.naver.vapp.BR.windowInsets == variableId) {
            setWindowInsets((com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo) variable);
        }
        else if (com.naver.vapp.BR.lifecycle == variableId) {
            setLifecycle((com.naver.vapp.shared.RxLifecycle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWindowInsets(@Nullable com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo WindowInsets) {
        this.mWindowInsets = WindowInsets;
    }
    @Override
    public void setLifecycle(@Nullable com.naver.vapp.shared.RxLifecycle Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            // Bit 0x2 makes executeBindings pass the new lifecycle to the panel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during this pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.shared.RxLifecycle lifecycle = mLifecycle;

        // 0x6 is 0x2 and 0x4: a lifecycle change or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {

            // The lifecycle is passed as is, including when it is null.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsWithLifecycle(this.panel, (int) 1, lifecycle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): lifecycle
        flag 2 (0x4L): invalidate all
      flag mapping end*/
}
