package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.model.profile.Member;

public class ItemProfileChangeDialogBindingImpl extends ItemProfileChangeDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    private long mDirtyFlags = -1L;

    public ItemProfileChangeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 the nickname TextView, 2 profileIv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProfileChangeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.profileIv.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; together with the member bit 0x1 it makes the 0x3
                // mask.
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
        // 91 is the member variable id; any other id is rejected with false.
        if (91 == variableId) {
            setMember((Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable Member Member) {
        this.member = Member;
        synchronized(this) {
            // Dirty flags are only touched under the lock, because setters may run on another
            // thread than executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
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
            // Snapshot then clear, so changes arriving during the bind schedule another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberNickname = null;
        com.naver.vapp.model.vfan.post.OfficialProfileType memberOfficialProfileType = null;
        com.naver.vapp.model.profile.Member member = this.member;
        java.lang.String memberProfileImageUrl = null;

        // Either a member change or a full invalidation rereads all three member properties.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null member, every bound value stays null and the views are cleared.
                if (member != null) {
                    // read member.nickname
                    memberNickname = member.getNickname();
                    // read member.officialProfileType
                    memberOfficialProfileType = member.getOfficialProfileType();
                    // read member.profileImageUrl
                    memberProfileImageUrl = member.getProfileImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, memberNickname);
            this.profileIv.setOfficialProfileType(memberOfficialProfileType);
            // The url is passed even when it is null, so a previous image is replaced rather than
            // kept.
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileIv, memberProfileImageUrl);
        }
    }
}
