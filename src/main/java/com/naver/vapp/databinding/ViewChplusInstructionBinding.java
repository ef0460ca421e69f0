package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;

import tv.vlive.ui.home.channelplus.ChannelplusDetailFragment;

/**
 * Binds an Instruction's text into the dot text view. Dirty bits: 1 means the instruction changed
 * and 2 means a full rebind, so mask 3 covers both.
 */
public class ViewChplusInstructionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array holds the view with this id. It has no binding expression
        // and is only looked up by id.
        sViewsWithIds.put(R.id.dot_text_view, 2);
    }

    @NonNull
    public final View dotView;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private ChannelplusDetailFragment.Instruction instruction;
    @NonNull
    private final TextView dotTextView;

    public ViewChplusInstructionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the text view, and 2 the id-only view.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dotView = (View) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dotTextView = (TextView) bindings[1];
        this.dotTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 alone forces every expression, because executeBindings tests with mask
            // 3.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnVal = true;
        // Only variable id 36 is accepted. Any other id returns false and leaves the state
        // untouched.
        if (36 == variableId) {
            this.setInstruction((ChannelplusDetailFragment.Instruction) variable);
        } else {
            returnVal = false;
        }
        return returnVal;
    }

    public void setInstruction(@Nullable ChannelplusDetailFragment.Instruction instruction) {
        this.instruction = instruction;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        super.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String instructionText = null;
        ChannelplusDetailFragment.Instruction tempInstruction = this.instruction;

        // A null instruction leaves the text null, so the text view is set to null rather than
        // keeping the previous text.
        if ((dirtyFlags & 3L) != 0L && tempInstruction != null) {
            instructionText = tempInstruction.text;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.dotTextView, instructionText);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
