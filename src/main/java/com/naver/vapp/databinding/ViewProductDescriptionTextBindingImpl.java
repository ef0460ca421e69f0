package com.naver.vapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The layout has one bound view, the root TextView, so mapBindings is asked for a single slot.
 */
public class ViewProductDescriptionTextBindingImpl extends ViewProductDescriptionTextBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mboundView0;
    /**
     * Starts with every bit set so the first executeBindings always runs every binding.
     */
    private long mDirtyFlags = -1L;
    public ViewProductDescriptionTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewProductDescriptionTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (TextView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first bind even though no variable has been set yet; an unset mText counts
        // as empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the "everything" flag; together with the text bit 1 it forms the 0x3
                // mask checked in executeBindings.
                mDirtyFlags = 2L;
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
            // BR.text is the id the text variable is registered under; any other id is reported as not
            // handled so callers can try elsewhere.
            if (com.naver.vapp.BR.text == variableId) {
                setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // The same id 125 is raised here, so observers of the bindable text property see the
        // change.
        notifyPropertyChanged(com.naver.vapp.BR.text);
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
            // The flags are copied and cleared under the lock so a setter running concurrently
            // lands in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textText = mText;
        int textViewVISIBLEVISIBLEGONE = 0;
        boolean textTextEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // Null and "" both count as empty, so either one gives GONE.
            textTextEmpty = TextUtils.isEmpty(textText);
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 and 0x8 only record which branch was taken; nothing later reads them.
                dirtyFlags |= textTextEmpty ? 0x8L : 0x4L;
            }
            // hide the text view when there is no text
            textViewVISIBLEVISIBLEGONE = textTextEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, textText);
            this.mboundView0.setVisibility(textViewVISIBLEVISIBLEGONE);
        }
    }
}
