package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class FragmentV2MomentVideoBindingImpl extends FragmentV2MomentVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. The root in slot 0 contains the included gradation layout, whose
        // binding takes slot 1, and the views below take slots 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"view_playback_gradation"},
                new int[] {1},
                new int[] {R.layout.jh});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uI, 2);
        sViewsWithIds.put(R.id.DS, 3);
        sViewsWithIds.put(R.id.LS, 4);
        sViewsWithIds.put(R.id.BP, 5);
        sViewsWithIds.put(R.id.EP, 6);
        sViewsWithIds.put(R.id.CP, 7);
        sViewsWithIds.put(R.id.Ez, 8);
    }
    public FragmentV2MomentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentV2MomentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the included gradation binding is observed, as local
        // field 0.
        super(bindingComponent, root, 1
                , (com.naver.vapp.databinding.ViewPlaybackGradationBinding) bindings[1]
                , (android.widget.FrameLayout) bindings[8]
                , (com.naver.zentemex.ui.ZenteMexView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Registering the included binding routes its changes to onFieldChange as local field 0.
        setContainedBinding(this.gradation);
        this.videoFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. The included binding is invalidated too, so both
                // layouts refresh together.
                mDirtyFlags = 0x4L;
        }
        gradation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (gradation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.imageUrl is the imageUrl variable id. Any other id leaves state untouched and returns false.
        if (com.naver.vapp.BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGradation((com.naver.vapp.databinding.ViewPlaybackGradationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGradation(ViewPlaybackGradationBinding Gradation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mImageUrl = ImageUrl;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the included binding runs its own pending work.
        executeBindingsOn(gradation);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so its LiveData observers follow the
        // same lifecycle.
        this.gradation.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag: 0x1 gradation changed, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
