package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

/**
 * Binds a single name into the included profile layout and forwards rebinds, lifecycle and
 * invalidation to that contained binding.
 */
public class ItemPostStarPickItemBindingImpl extends ItemPostStarPickItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots, one per bound view: slot 0 is the root and slot 1 the included profile.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_default_face_38_36"},
            new int[] {1},
            new int[] {R.layout.b5});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPostStarPickItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must match the slots read in the private constructor; bindings[1] holds the
        // included layout's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPostStarPickItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included profile, so that its changes reach
        // onFieldChange as field 0.
        super(bindingComponent, root, 1
            , (com.naver.vapp.databinding.IncludeDefaultFace3836Binding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the profile as a child binding so that its pending work runs with this one.
        setContainedBinding(this.profile);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is the "everything" bit; executeBindings tests it together with the name bit (0x6).
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        profile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs it.
        if (profile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.name is accepted; any other id returns false so the caller can report an
        // unknown variable.
        if (com.naver.vapp.BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String ImageUrl) {
        this.name = ImageUrl;
        synchronized(this) {
            // Marks the name as dirty; the rebind request then schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.name);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((com.naver.vapp.databinding.IncludeDefaultFace3836Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(IncludeDefaultFace3836Binding StarPickProfile, int fieldId) {
        // Only a whole-object change (field id 0) marks the profile dirty; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change made during binding is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = this.name;
        // 0x6 covers the name bit (0x2) and the full-invalidate bit (0x4). A change to the profile
        // alone (0x1) does not push the URL again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.profile.setImageUrl(name);
        }
        // Runs the child's bindings after its URL is set, so the included layout renders the new
        // value in the same pass.
        executeBindingsOn(profile);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
