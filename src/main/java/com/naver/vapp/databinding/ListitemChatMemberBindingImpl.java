/*
 * Holds a member and an isFanship flag and shows the member's nickname in the row's text view.
 * Each setter stores its value, sets its dirty bit, notifies observers and requests a rebind.
 * executeBindings copies and clears the bits, then rewrites the text only when the member bit 0x1
 * or the full-rebind bit 0x4 is set, so isFanship changes reach no view in this class.
 */
package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout listitem_chat_member: a chat member preview (nickname).
 */
public class ListitemChatMemberBindingImpl extends ListitemChatMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views carry binding tags, so mapBindings finds them without an id map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListitemChatMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length: index 0 holds the root frame and index 1 holds the nickname text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListitemChatMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the marker tags, and setRootTag then links the root view to this binding.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and assigning it replaces any single-variable bits.
                mDirtyFlags = 0x4L;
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
        // Dispatches on the BR id. Any other id leaves state unchanged and returns false.
        if (com.naver.vapp.BR.member == variableId) {
            setMember((com.naver.vapp.model.profile.Member) variable);
        }
        else if (com.naver.vapp.BR.isFanship == variableId) {
            setIsFanship((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable com.naver.vapp.model.profile.Member member) {
        this.mMember = member;
        synchronized(this) {
            // Bit 0x1 is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.member);
        super.requestRebind();
    }

    @Override
    public void setIsFanship(@Nullable java.lang.Boolean isFanship) {
        this.mIsFanship = isFanship;
        synchronized(this) {
            // Bit 0x2 lies outside the 0x5 mask in executeBindings, so isFanship alone never
            // touches the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.isFanship);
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
            // Copy-then-clear under the lock keeps a bit set concurrently for the next pass.
            mDirtyFlags = 0;
        }
        com.naver.vapp.model.profile.Member member = mMember;
        java.lang.String text = null;
        // 0x5 is member 0x1 combined with full rebind 0x4. For example, flags 0x2 from
        // setIsFanship give 0x2 & 0x5 = 0, so the text is skipped, while the 0x4 from the
        // constructor gives 0x4, so the first pass writes the nickname.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null member leaves text null, so the view's text is set to null instead of keeping
            // the previous nickname.
            if (member != null) {
                text = member.getNickname();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): isFanship
        flag 2 (0x4L): null
    flag mapping end*/
}
