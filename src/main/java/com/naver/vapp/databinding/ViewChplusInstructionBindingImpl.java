package com.naver.vapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.naver.vapp.R;

/**
 * Binds a ChannelplusDetailFragment.Instruction to a layout whose only bound text is dotTextView;
 * flag 0x1 marks the instruction as changed and 0x2 forces a full rebind.
 */
public class ViewChplusInstructionBindingImpl extends ViewChplusInstructionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // dot_text_view carries an id and lands in slot 2 of the bindings array; the root and the
        // bound TextView take slots 0 and 1, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.dot_text_view, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView dotTextView;
    @Nullable
    private tv.vlive.ui.home.channelplus.ChannelplusDetailFragment.Instruction instruction;

    public ViewChplusInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewChplusInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says this layout observes no fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dotTextView = (android.widget.TextView) bindings[1];
        this.dotTextView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x2, so the first executeBindings
        // still passes the 0x3 mask and sets the text.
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
        // Variable id BR.instruction is the only one accepted; any other id, or an object of another type
        // (which would fail the cast), is not handled here.
        if (com.naver.vapp.BR.instruction == variableId) {
            setInstruction((tv.vlive.ui.home.channelplus.ChannelplusDetailFragment.Instruction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInstruction(@Nullable tv.vlive.ui.home.channelplus.ChannelplusDetailFragment.Instruction Instruction) {
        this.instruction = Instruction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.instruction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String instructionText = null;
        tv.vlive.ui.home.channelplus.ChannelplusDetailFragment.Instruction instruction = this.instruction;

        // Either bit, a new instruction (0x1) or a full invalidate (0x2), rereads the text; a null
        // instruction leaves instructionText null, clearing the view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (instruction != null) {
                    // read instruction.text
                    instructionText = instruction.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dotTextView, instructionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): instruction
        flag 1 (0x2L): null
    flag mapping end*/
}
