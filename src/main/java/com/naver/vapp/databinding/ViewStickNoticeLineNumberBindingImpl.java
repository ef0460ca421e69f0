package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewStickNoticeLineNumberBindingImpl extends ViewStickNoticeLineNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views; every view is reached through a binding
        // expression.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView contentText;

    public ViewStickNoticeLineNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, 1 the number text, 2 the content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewStickNoticeLineNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Clearing the binding tags marks these views as already mapped, so a second bind on the
        // same tree does not remap them.
        this.numberText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run, so the views show the current item, even when
        // it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means rebind everything; combined with 0x1 from setLineNumber the mask
                // 0x3 covers both.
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
        // BR.lineNumber is this module's id for the lineNumber variable; any other id is refused and false is
        // returned.
        if (com.naver.vapp.BR.lineNumber == variableId) {
            setLineNumber((com.naver.vapp.ui.globaltab.more.store.stick.StickNoticeLineNumber) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLineNumber(@Nullable com.naver.vapp.ui.globaltab.more.store.stick.StickNoticeLineNumber Model) {
        this.mLineNumber = Model;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags on another
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.lineNumber);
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
            // Flags are copied and cleared in one locked step, so a change arriving during binding
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lineNumberNoDotAndViewsTextIdString = null;
        int lineNumberNo = 0;
        java.lang.String lineNumberContent = null;
        com.naver.vapp.ui.globaltab.more.store.stick.StickNoticeLineNumber lineNumber = mLineNumber;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves no as 0 and content null, so the number text shows "0." and
                // the content text is emptied.
                if (lineNumber != null) {
                    // read lineNumber.no
                    lineNumberNo = lineNumber.no;
                    // read lineNumber.content
                    lineNumberContent = lineNumber.content;
                }


                // read (lineNumber.no) + (".")
                lineNumberNoDotAndViewsTextIdString = (java.lang.String.valueOf(lineNumberNo)) + (".");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, lineNumberContent);
            TextViewBindingAdapter.setText(this.numberText, lineNumberNoDotAndViewsTextIdString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineNumber
        flag 1 (0x2L): null
    flag mapping end*/
}
