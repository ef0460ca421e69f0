package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Landscape binding for the live-end layout. Only the view model's text reaches a view, and it
 * goes into descriptionText.
 */
public class FragmentLiveEndBindingLandImpl extends FragmentLiveEndBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slots in the bindings array. Slots 0 and 1 are tagged views, and slots 2
        // to 4 are looked up by id, so all three fit inside the array size of 5 passed to
        // mapBindings.
        sViewsWithIds.put(com.naver.vapp.R.id.U30, 2);
        sViewsWithIds.put(com.naver.vapp.R.id.S6, 3);
        sViewsWithIds.put(com.naver.vapp.R.id.P20, 4);
        sViewsWithIds.put(com.naver.vapp.R.id.channel_home_button, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLiveEndBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLiveEndBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared once the views are captured, so later tag lookups see no binding
        // markers.
        this.descriptionText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing still forces a full rebind, because
                // executeBindings tests the mask 0x3 and 0x2 falls inside it.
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
        // Any id other than 142 is refused and false is returned, so the caller knows the variable
        // does not belong to this layout.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.live.fragments.LiveEndViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.live.fragments.LiveEndViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the lock before requesting a rebind, so a concurrent
            // executeBindings either sees it or runs again.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // binding marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.text.SpannableString viewModelText = null;
        com.naver.vapp.ui.live.fragments.LiveEndViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the text null, and that null is still pushed to the
                // view, which clears any earlier description.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelText);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: rebind everything (set by invalidateAll)
    */
}
