/*
 * Binds the post-writing layout, which maps 20 named views plus the root ConstraintLayout and
 * accepts one variable, a WritingViewModel, through setVm or setVariable with BR.vm. The
 * constructor maps 21 slots, passes them to the superclass and marks all flags dirty. setVm stores
 * the model and sets bit 0x1, and executeBindings takes and clears the flags under the lock. No
 * observable fields are registered, so nothing inside the model raises a rebind by itself.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.BR;
import com.naver.vapp.R;

public class FragmentPostWritingBindingImpl extends FragmentPostWritingBinding  {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 go to the named ids in the order listed; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.front_overlay, 1);
        sViewsWithIds.put(R.id.group_hide_from_artist, 2);
        sViewsWithIds.put(R.id.iv_album, 3);
        sViewsWithIds.put(R.id.iv_cam, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.iv_settings, 6);
        sViewsWithIds.put(R.id.iv_text_edit, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
        sViewsWithIds.put(R.id.ordering_list_container, 9);
        sViewsWithIds.put(R.id.rv_writing_content, 10);
        sViewsWithIds.put(R.id.space_gnb, 11);
        sViewsWithIds.put(R.id.switch_text_edit, 12);
        sViewsWithIds.put(R.id.tools_edit, 13);
        sViewsWithIds.put(R.id.tools_hat, 14);
        sViewsWithIds.put(R.id.tools_main, 15);
        sViewsWithIds.put(R.id.tools_text_edit, 16);
        sViewsWithIds.put(R.id.tv_hide_from_artist, 17);
        sViewsWithIds.put(R.id.tv_submit, 18);
        sViewsWithIds.put(R.id.tv_subtitle, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPostWritingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 21 entries, the root plus the 20 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPostWritingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the others, bindings[0], the root, is passed last, following the superclass
        // constructor's parameter order; a local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root's tag is cleared through the inherited field, and setRootTag records this
        // binding on the root so the view can be resolved back to it.
        this.writeRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both mapped bits, the vm bit and the catch-all bit.
                mDirtyFlags = 0x3L;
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
        // Only BR.vm is accepted; any other id changes nothing and returns false, so the caller
        // knows the variable is not part of this layout.
        if (BR.vm == variableId) {
            setVm((com.naver.vapp.ui.channeltab.writing.WritingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.naver.vapp.ui.channeltab.writing.WritingViewModel Vm) {
        // The field is written before the flag, so the pass that sees bit 0x1 also sees the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row end in a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a setVm that runs during this
        // pass from being lost; its bit triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
