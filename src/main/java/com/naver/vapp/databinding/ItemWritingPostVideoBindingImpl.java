package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

/**
 * The local field count of 1 is the included expiredView binding. Its changes arrive through
 * onFieldChange with id 0.
 */
public class ItemWritingPostVideoBindingImpl extends ItemWritingPostVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // At root index 0, the include is placed in bindings slot 1 and inflated from its own
        // layout.
        sIncludes.setIncludes(0, 
            new String[] {"vfan_view_board_expired_video"},
            new int[] {1},
            new int[] {R.layout.yd});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iW, 2);
        sViewsWithIds.put(R.id.Rq, 3);
        sViewsWithIds.put(R.id.uF, 4);
    }

    public ItemWritingPostVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWritingPostVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.naver.vapp.databinding.VfanViewBoardExpiredVideoBinding) bindings[1]
            , (com.naver.vapp.base.widget.vfan.UrlImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.boardArea.setTag(null);
        // Makes expiredView a child binding, so that its changes and rebinds go through this
        // parent.
        setContainedBinding(this.expiredView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes its views.
        expiredView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child also counts as pending here, because executeBindings runs
        // the child's bindings.
        if (expiredView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.writing.WritingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.writing.WritingViewModel ViewModel) {
        // Only stores the value: the flags are not changed and no rebind is requested, so this
        // binding writes nothing from viewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the child, so LiveData in the included layout follows the same
        // lifecycle.
        expiredView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpiredView((com.naver.vapp.databinding.VfanViewBoardExpiredVideoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpiredView(VfanViewBoardExpiredVideoBinding ExpiredView, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Flag 0x1 is expiredView. It is set only for fieldId 0, meaning any property
                    // of the child changed.
                    mDirtyFlags |= 0x1L;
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
        // The parent's flags are cleared first, then the child's bindings run in the same pass.
        executeBindingsOn(expiredView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expiredView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
