package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds layout s2. Its only live binding is the click listener on verifyLayout, which forwards to
 * the view model.
 */
public class FragmentEssentialParentBindingImpl extends FragmentEssentialParentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Slots 2-14. Slot 0 is the root and slot 1 is verifyLayout, both taken by index in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tY, 2);
        sViewsWithIds.put(R.id.v4, 3);
        sViewsWithIds.put(R.id.zY, 4);
        sViewsWithIds.put(R.id.kc, 5);
        sViewsWithIds.put(R.id.Uo, 6);
        sViewsWithIds.put(R.id.JO, 7);
        sViewsWithIds.put(R.id.wG, 8);
        sViewsWithIds.put(R.id.O40, 9);
        sViewsWithIds.put(R.id.K40, 10);
        sViewsWithIds.put(R.id.L40, 11);
        sViewsWithIds.put(R.id.M40, 12);
        sViewsWithIds.put(R.id.Ge, 13);
        sViewsWithIds.put(R.id.Ix, 14);
        sViewsWithIds.put(R.id.child_container, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;
    public FragmentEssentialParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 matches slots 0-14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEssentialParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (tv.vlive.ui.widget.AutoResizeTextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[15]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.verifyLayout.setTag(null);
        setRootTag(root);
        // Created once with source id 1. It is attached only in a pass where flag 0x2 is set.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next executeBindings attach the click listener.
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
        // 142: id of the viewModel variable
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller knows the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks flag 0, which executeBindings never tests. The click handler reads mViewModel at click
     * time, so a new model takes effect without reattaching the listener.
     */
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. Changes made during this pass set fresh
            // flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.verifyLayout.setOnClickListener(mCallback2);
        }
    }
    /**
     * sourceId is not checked, because only one callback (id 1) exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel viewModel = mViewModel;



        // When no view model is set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.requestVerification(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
