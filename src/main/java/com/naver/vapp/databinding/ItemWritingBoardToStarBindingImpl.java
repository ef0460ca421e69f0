package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

public class ItemWritingBoardToStarBindingImpl extends ItemWritingBoardToStarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.n30, 2);
        sViewsWithIds.put(R.id.Q6, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The bindings array has 4 slots: 0 is the root, 1 the profile image, and 2 and 3 come from
     * the id table above.
     */
    public ItemWritingBoardToStarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWritingBoardToStarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag on the bound profile view stops it from being mistaken for a layout tag
        // on a later bind.
        this.ivToStarProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This starts with only the 0x2 flag set. The first executeBindings still passes the 0x3
        // mask, so the image binds even if member is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag. Either bit in the 0x3 mask causes the profile image
                // to rebind.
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
        // binding variable id of member
        if (com.naver.vapp.BR.member == variableId) {
            setMember((com.naver.vapp.model.profile.Member) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMember(@Nullable com.naver.vapp.model.profile.Member Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.member);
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
            mDirtyFlags = 0;
        }
        java.lang.String memberProfileImageUrl = null;
        com.naver.vapp.model.profile.Member member = mMember;

        // A null member leaves the URL null, and bindImageUrl is still called with that null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (member != null) {
                    // read member.profileImageUrl
                    memberProfileImageUrl = member.getProfileImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.ivToStarProfile, memberProfileImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
