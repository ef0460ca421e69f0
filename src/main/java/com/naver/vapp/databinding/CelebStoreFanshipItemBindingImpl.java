package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

/**
 * Parent binding that forwards invalidation, lifecycle and execution to its two included bindings.
 */
public class CelebStoreFanshipItemBindingImpl extends CelebStoreFanshipItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The root at index 0 holds the includes at 1 and 2, while 3 to 6 are found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"celeb_store_fanship_list", "celeb_store_fanship_solo"},
            new int[] {1, 2},
            new int[] {R.layout.f0,
                R.layout.g0});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.w9, 3);
        sViewsWithIds.put(R.id.x9, 4);
        sViewsWithIds.put(R.id.Nl, 5);
        sViewsWithIds.put(R.id.Zy, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CelebStoreFanshipItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CelebStoreFanshipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 watches the two child bindings as fields 0 and 1, which
        // onFieldChange relies on.
        super(bindingComponent, root, 2
            , (View) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (CelebStoreFanshipListBinding) bindings[1]
            , (CelebStoreFanshipSoloBinding) bindings[2]
            , (View) bindings[6]
            );
        // Registering the children lets their changes reach onFieldChange on this binding.
        setContainedBinding(this.fanshipList);
        setContainedBinding(this.fanshipSolo);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate all; 0x1 and 0x2 track the list and solo children.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, otherwise they would keep stale bindings after
        // invalidateAll.
        fanshipList.invalidateAll();
        fanshipSolo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent is pending whenever a child is, so executePendingBindings also flushes the
        // children.
        if (fanshipList.hasPendingBindings()) {
            return true;
        }
        if (fanshipSolo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children get the same owner so that their LiveData observers share the parent's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        fanshipList.setLifecycleOwner(lifecycleOwner);
        fanshipSolo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFanshipList((CelebStoreFanshipListBinding) object, fieldId);
            case 1 :
                return onChangeFanshipSolo((CelebStoreFanshipSoloBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-binding change; field-level changes are ignored.
     */
    private boolean onChangeFanshipList(CelebStoreFanshipListBinding FanshipList, int fieldId) {
        // field id 0 stands for a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFanshipSolo(CelebStoreFanshipSoloBinding FanshipSolo, int fieldId) {
        // Same rule as for the list, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children run after the flags are cleared, in list-then-solo order.
        executeBindingsOn(fanshipList);
        executeBindingsOn(fanshipSolo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
