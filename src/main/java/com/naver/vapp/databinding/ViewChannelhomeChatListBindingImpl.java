package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class ViewChannelhomeChatListBindingImpl extends ViewChannelhomeChatListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow view (R.id.K3) is matched by id; slots 1–4 are filled from tagged views.
        sViewsWithIds.put(R.id.K3, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewChannelhomeChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: the root plus five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewChannelhomeChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.badges.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberCountTv.setTag(null);
        this.thumbnailIv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind; 0x1 marks a chatInfo change.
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
        // Id BR.chatInfo must match the generated BR id for chatInfo.
        if (com.naver.vapp.BR.chatInfo == variableId) {
            setChatInfo((com.naver.vapp.model.channelhome.ChatInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatInfo(@Nullable com.naver.vapp.model.channelhome.ChatInfo Chat) {
        this.chatInfo = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.chatInfo);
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
            // The flags are copied and then cleared under lock, so a concurrent setChatInfo
            // triggers a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String chatInfoProductBadgeBadgeName = null;
        java.lang.String chatInfoIsShowBadgeViewBadgesAndroidStringEmptyChatInfoProductBadgeBadgeName = null;
        android.graphics.drawable.Drawable chatInfoIsShowOfficialFanClubBadgesAndroidDrawableK2BadgesAndroidDrawableB2 = null;
        boolean chatInfoIsShowOfficialFanClubChatInfoProductBadgeIsOfficialFanClub = false;
        java.lang.String javaLangStringValueOfChatInfoCurrentMemberCount = null;
        boolean chatInfoIsShowBadge = false;
        int chatInfoIsShowBadgeViewBadgesVISIBLEBadgesGONE = 0;
        java.lang.String chatInfoThumbImageUrl = null;
        long chatInfoCurrentMemberCount = 0;
        boolean chatInfoIsShowOfficialFanClub = false;
        com.naver.vapp.model.profile.ProductBadge chatInfoProductBadge = null;
        java.lang.String chatInfoTitle = null;
        com.naver.vapp.model.channelhome.ChatInfo chatInfo = this.chatInfo;
        boolean chatInfoIsShowBadgeView = false;

        long flag = dirtyFlags & 0x3L;
        if (flag != 0) {

                if (chatInfo != null) {
                    // read chatInfo.thumbImageUrl
                    chatInfoThumbImageUrl = chatInfo.getThumbImageUrl();
                    // read chatInfo.title
                    chatInfoTitle = chatInfo.getTitle();
                    // read chatInfo.isShowBadge
                    chatInfoIsShowBadge = chatInfo.isShowBadge();
                    // read chatInfo.isShowBadge
                    chatInfoIsShowBadgeView = chatInfo.isShowBadge();
                    // read chatInfo.currentMemberCount
                    chatInfoCurrentMemberCount = chatInfo.getCurrentMemberCount();
                }
            // Bits 0x100/0x200 record whether the badge is shown; only 0x200 causes the
            // official-fan-club flag to be read.
            if ((dirtyFlags & 0x3L) != 0) {
                if(chatInfoIsShowBadge) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Bits 0x10–0x80 record badge visibility; only 0x20 causes badgeName to be read.
            if ((dirtyFlags & 0x3L) != 0) {
                if(chatInfoIsShowBadgeView) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read chatInfoIsShowBadgeView ? View.VISIBLE : View.GONE
                chatInfoIsShowBadgeViewBadgesVISIBLEBadgesGONE = ((chatInfoIsShowBadgeView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read String.valueOf(chatInfoCurrentMemberCount)
                javaLangStringValueOfChatInfoCurrentMemberCount = java.lang.String.valueOf(chatInfoCurrentMemberCount);
        }

        // The product badge is fetched only when one of the flags above needs it, so a hidden
        // badge skips the lookup.
        if ((dirtyFlags & 0x220L) != 0) {

                if (chatInfo != null) {
                    // read chatInfo.productBadge
                    chatInfoProductBadge = chatInfo.getProductBadge();
                }

            if ((dirtyFlags & 0x20L) != 0) {

                    // A null productBadge leaves the badge name null and the fan-club flag false.
                    if (chatInfoProductBadge != null) {
                        // read chatInfo.productBadge.badgeName
                        chatInfoProductBadgeBadgeName = chatInfoProductBadge.getBadgeName();
                    }
            }
            if ((dirtyFlags & 0x200L) != 0) {

                    if (chatInfoProductBadge != null) {
                        // read chatInfo.productBadge.isOfficialFanClub
                        chatInfoIsShowOfficialFanClubChatInfoProductBadgeIsOfficialFanClub = chatInfoProductBadge.isOfficialFanClub();
                    }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read chatInfoIsShowBadgeView ? chatInfo.productBadge.badgeName : ""
                chatInfoIsShowBadgeViewBadgesAndroidStringEmptyChatInfoProductBadgeBadgeName = ((chatInfoIsShowBadgeView) ? (chatInfoProductBadgeBadgeName) : (""));

                // read chatInfoIsShowBadge ? chatInfo.productBadge.isOfficialFanClub : false
                chatInfoIsShowOfficialFanClub = ((chatInfoIsShowBadge) ? (chatInfoIsShowOfficialFanClubChatInfoProductBadgeIsOfficialFanClub) : (false));
            // Bits 0x4/0x8 only record which drawable is chosen; they do not change which views
            // are updated below.
            if ((dirtyFlags & 0x3L) != 0) {
                if(chatInfoIsShowOfficialFanClub) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read badges.getContext()
                android.content.Context badgesContext = badges.getContext();
                // read chatInfoIsShowOfficialFanClub ? R.drawable.k2 : R.drawable.B2
                chatInfoIsShowOfficialFanClubBadgesAndroidDrawableK2BadgesAndroidDrawableB2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(badgesContext, ((chatInfoIsShowOfficialFanClub) ? (R.drawable.k2) : (R.drawable.B2)));
        }
        // Every view is set together on any chatInfo change or full invalidation; for example, a
        // null chatInfo yields member count "0" and a gone badge.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.badges, chatInfoIsShowOfficialFanClubBadgesAndroidDrawableK2BadgesAndroidDrawableB2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badges, chatInfoIsShowBadgeViewBadgesAndroidStringEmptyChatInfoProductBadgeBadgeName);
            this.badges.setVisibility(chatInfoIsShowBadgeViewBadgesVISIBLEBadgesGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberCountTv, javaLangStringValueOfChatInfoCurrentMemberCount);
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.thumbnailIv, chatInfoThumbImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, chatInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
