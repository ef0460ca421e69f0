package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds one TopActiveMember; bit 0x1 marks the member as changed and 0x2 marks a full rebind, and
 * both are checked with mask 0x3.
 */
public class ItemChannelAboutTopMembersBindingImpl extends ItemChannelAboutTopMembersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three id-only views in slots 4 to 6 with no expressions; of the views they fill, only
        // nicknameText, profile, ranking and root are ever written.
        sViewsWithIds.put(R.id.TY, 4);
        sViewsWithIds.put(R.id.cL, 5);
        sViewsWithIds.put(R.id.bL, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView nicknameText;

    private long mDirtyFlags = -1L;

    public ItemChannelAboutTopMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChannelAboutTopMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            );
        // The nickname view has no public field and is reachable only through this binding.
        this.nicknameText = (android.widget.TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.profileImageView.setTag(null);
        this.rankingText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Binds right away so the row shows defaults even when no member has been set.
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
        if (91 == variableId) {
            setMember((com.naver.vapp.model.channelhome.TopActiveMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable com.naver.vapp.model.channelhome.TopActiveMember Member) {
        this.mMember = Member;
        synchronized(this) {
            // The flag is set under the lock so a binding pass that is running cannot drop it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String memberNickname = null;
        java.lang.String memberProfileImageUrl = null;
        java.lang.String memberRanking = null;
        long memberRankingLong = 0L;
        com.naver.vapp.model.channelhome.TopActiveMember member = mMember;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null member the nickname and image url stay null and the ranking stays
                // 0L.
                if (member != null) {
                    // read member.nickname
                    memberNickname = member.getNickname();
                    // read member.ranking
                    memberRankingLong = member.getRanking();
                    // read member.profileImageUrl
                    memberProfileImageUrl = member.getProfileImageUrl();
                }

                // A missing member therefore shows "0", not blank; for example a ranking of 12
                // becomes "12".
                memberRanking = java.lang.String.valueOf(memberRankingLong);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, memberNickname);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileImageView, memberProfileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingText, memberRanking);
        }
    }
}
