package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.model.profile.Member;

/**
 * Binding for the channel "my info" item: a Member fills in nickname, level, badge and profile
 * image, a label fills the channel name, and a badge count sets the background colour.
 */
public class ItemChannelMyInfoBindingImpl extends ItemChannelMyInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids that have no binding expression to slots 10 to 22 of the bindings
        // array. Slots 0 to 9 are the views carrying expressions, which mapBindings finds through
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.z4, 10);
        sViewsWithIds.put(R.id.Mr, 11);
        sViewsWithIds.put(R.id.ya, 12);
        sViewsWithIds.put(R.id.XD, 13);
        sViewsWithIds.put(R.id.Fb, 14);
        sViewsWithIds.put(R.id.Wy, 15);
        sViewsWithIds.put(R.id.Hj, 16);
        sViewsWithIds.put(R.id.gK, 17);
        sViewsWithIds.put(R.id.ja, 18);
        sViewsWithIds.put(R.id.wp, 19);
        sViewsWithIds.put(R.id.R40, 20);
        sViewsWithIds.put(R.id.Ak, 21);
        sViewsWithIds.put(R.id.Fl, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ItemChannelMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count of 23 has to cover every slot used below, 0 through 22. Otherwise the
        // bindings array would be too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemChannelMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A zero local field count means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[19]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[17]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[8]
            , (android.view.View) bindings[20]
            );
        // Tags are cleared after mapping so that binding tags left in the layout are not read
        // later as view tags.
        this.backgroundView.setTag(null);
        this.badges.setTag(null);
        this.cardView.setTag(null);
        this.celebIcon.setTag(null);
        this.channelNameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.memberLevelTv.setTag(null);
        this.nickNameTv.setTag(null);
        this.profileIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone forces a full rebind, because each group in executeBindings tests a
                // mask that includes bit 3 (0xa, 0xc, 0x9 and 0x8).
                mDirtyFlags = 0x8L;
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
        // Ids not matched here make the call return false so that the caller can tell the variable
        // does not belong to this layout.
        if (com.naver.vapp.BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (com.naver.vapp.BR.badgeCount == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else if (91 == variableId) {
            setMember((com.naver.vapp.model.profile.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String ChannelName) {
        this.mLabel = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.label);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(@Nullable Integer BackgroundColor) {
        this.mBadgeCount = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.badgeCount);
        super.requestRebind();
    }
    @Override
    public void setMember(@Nullable Member Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        java.lang.String pLabel = mLabel;
        java.lang.Integer pBadgeCount = mBadgeCount;
        com.naver.vapp.model.profile.Member pMember = mMember;
        java.lang.String pMemberGetMemberLevelName = null;
        boolean isMemberIsOfficial = false;
        boolean memberGetJoined = false;
        java.lang.String memberGetNickname = null;
        com.naver.vapp.model.profile.ProductBadge memberGetProductBadge = null;
        boolean memberGetMyProfile = false;
        int pBadgeCountJavaLangObjectNull = 0;
        boolean memberHasBadges = false;
        int memberOfficialVisible = 0;
        int memberMyProfileVisible = 0;
        int memberHasBadgesVisible = 0;
        boolean productBadgeIsOfficialFanClub = false;
        java.lang.String memberGetJoinedUserProfileImageUrl = null;
        android.graphics.drawable.Drawable badgeBackgroundDrawable = null;
        java.lang.String memberProductBadgeGetBadgeNameString = null;

        // Mask 0xa is bit 1 (badge count) or bit 3 (full rebind). A null count unboxes to 0, which
        // is a fully transparent colour.
        if ((dirtyFlags & 0xaL) != 0) {
                pBadgeCountJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(pBadgeCount);
        }
        // Mask 0xc is bit 2 (member) or bit 3. When the member is null, every derived value keeps
        // its default, so the texts become null and the views flagged GONE are hidden.
        if ((dirtyFlags & 0xcL) != 0) {
                if (pMember != null) {
                    isMemberIsOfficial = pMember.isOfficial();
                    pMemberGetMemberLevelName = pMember.getMemberLevelName();
                    memberGetJoined = pMember.getJoined();
                    memberGetNickname = pMember.getNickname();
                    memberGetProductBadge = pMember.getProductBadge();
                    memberGetMyProfile = pMember.getMyProfile();
                    memberHasBadges = pMember.hasBadges();
                    memberGetJoinedUserProfileImageUrl = pMember.getJoinedUserProfileImageUrl();
                }
            // These upper bits are only set on the local copy and are never read again. They
            // follow which branch of each condition was taken.
            if((dirtyFlags & 0xcL) != 0) {
                if(isMemberIsOfficial) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(memberGetMyProfile) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(memberHasBadges) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // GONE is used rather than INVISIBLE, so hidden views give up their layout space.
                memberOfficialVisible = ((isMemberIsOfficial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                memberMyProfileVisible = ((memberGetMyProfile) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                memberHasBadgesVisible = ((memberHasBadges) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A member with no product badge leaves the badge name null and selects the
                // drawable for a badge that is not an official fan club badge.
                if (memberGetProductBadge != null) {
                    memberProductBadgeGetBadgeNameString = memberGetProductBadge.getBadgeName();
                    productBadgeIsOfficialFanClub = memberGetProductBadge.isOfficialFanClub();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(productBadgeIsOfficialFanClub) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // official fan club badges use a different background
                badgeBackgroundDrawable = ((productBadgeIsOfficialFanClub) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.badges.getContext(), R.drawable.n2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.badges.getContext(), R.drawable.A2)));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.backgroundView.setBackgroundColor(pBadgeCountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.badges, badgeBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badges, memberProductBadgeGetBadgeNameString);
            this.badges.setVisibility(memberHasBadgesVisible);
            this.celebIcon.setVisibility(memberOfficialVisible);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.channelNameTv, memberGetJoined);
            this.mboundView9.setVisibility(memberMyProfileVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberLevelTv, pMemberGetMemberLevelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, memberGetNickname);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileIv, memberGetJoinedUserProfileImageUrl);
        }
        // Elevation comes from a fixed dimension, so it is only applied on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.cardView, this.cardView.getResources().getDimension(R.dimen.P0));
        }
        // Mask 0x9 is bit 0 (label) or bit 3.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTv, pLabel);
        }
    }
    // bit 0: channel name, bit 1: background color, bit 2: member, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
