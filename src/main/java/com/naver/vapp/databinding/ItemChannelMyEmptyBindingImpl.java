package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Shows one of two strings depending on mIsPost. Dirty bit 0x1 marks a change to isPost and 0x2 a
 * full rebind.
 */
public class ItemChannelMyEmptyBindingImpl extends ItemChannelMyEmptyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemChannelMyEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots for the root and the message text view. No id-only views exist, so
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemChannelMyEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which on its own satisfies the 0x3 test, so the first pass sets the
                // text.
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
        // BR.isPost is the variable id for isPost, also passed to notifyPropertyChanged. The cast throws
        // if a non-Boolean is passed under this id.
        if (com.naver.vapp.BR.isPost == variableId) {
            setIsPost((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPost(@Nullable java.lang.Boolean IsPost) {
        // The field is written before the dirty bit, so the next executeBindings reads the new
        // value.
        this.mIsPost = IsPost;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.isPost);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a concurrent setIsPost sets a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPost = mIsPost;
        boolean androidDatabindingViewDataBindingSafeUnboxIsPost = false;
        java.lang.String messageViewAndroidAttrTextJavaLangObjectNullMessageViewAndroidAttrTextJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isPost)
            androidDatabindingViewDataBindingSafeUnboxIsPost = androidx.databinding.ViewDataBinding.safeUnbox(isPost);

                // The 0x4 and 0x8 bits only record the chosen branch. Nothing later tests them.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (androidDatabindingViewDataBindingSafeUnboxIsPost) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // message text depends on isPost
                messageViewAndroidAttrTextJavaLangObjectNullMessageViewAndroidAttrTextJavaLangObjectNull = androidDatabindingViewDataBindingSafeUnboxIsPost ? mboundView1.getResources().getString(R.string.Cx) : mboundView1.getResources().getString(R.string.Qw);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageViewAndroidAttrTextJavaLangObjectNullMessageViewAndroidAttrTextJavaLangObjectNull);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
