package com.naver.vapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.naver.vapp.R;

public class VfanViewChannelInfoBindingImpl extends VfanViewChannelInfoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 25 to 32 are views found by id rather than by binding tag; their numbers must stay
        // in step with the casts in the constructor.
        sViewsWithIds.put(R.id.guideline_left, 25);
        sViewsWithIds.put(R.id.guideline_middle, 26);
        sViewsWithIds.put(R.id.guideline_right, 27);
        sViewsWithIds.put(R.id.store_new_mark_image_view, 28);
        sViewsWithIds.put(R.id.chat_new_mark_image_view, 29);
        sViewsWithIds.put(R.id.profile_image_holder, 30);
        sViewsWithIds.put(R.id.spacer, 31);
        sViewsWithIds.put(R.id.banner_channel_info_text_view, 32);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView23;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public VfanViewChannelInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 33 slots: 0 to 24 come from layout tags and 25 to 32 from the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private VfanViewChannelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed fields, matching registration slots 0 to 5 in
        // executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (com.naver.vapp.base.widget.vfan.TopCropImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.peldatia.vfan.customview.ChannelHomeChemiBeatView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Binding tags are cleared once the views are mapped so they do not stay on the views.
        this.bannerChannelNameTextView.setTag(null);
        this.channelCoverImageView.setTag(null);
        this.firstIconImageView.setTag(null);
        this.fifthIconImageView.setTag(null);
        this.linkedChannelImageView.setTag(null);
        this.thirdIconImageView.setTag(null);
        this.vstoreImageView.setTag(null);
        this.followerCountTextView.setTag(null);
        this.followTextView.setTag(null);
        this.myInfoImageView.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.channelNameTextView.setTag(null);
        this.chemiBeatView.setTag(null);
        this.profileImageView.setTag(null);
        this.membersTextView.setTag(null);
        this.rootLayout.setTag(null);
        this.membersLayout.setTag(null);
        // The root is tagged with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.naver.vapp.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.naver.vapp.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.naver.vapp.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.naver.vapp.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.naver.vapp.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        // Runs after the listeners exist, since the first bind attaches them under the 0x100 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets to the full-rebind bit alone, so any field bits set earlier are dropped; the
        // 0x100 bit already makes every block in executeBindings run.
        synchronized(this) {
                // Callers hold the flags under this lock because observers and setters may mark
                // them from other threads.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including handler-only 0x40, counts as pending even when
            // executeBindings would re-read no data for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id BR.handler is the handler and BR.viewModel the view model; any other id returns false so the
        // caller knows it was not taken.
        if (com.naver.vapp.BR.handler == variableId) {
            setHandler((com.peldatia.vfan.databinding.ChannelInfoViewHandler) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.peldatia.vfan.databinding.ChannelInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x40, which no data block in executeBindings tests, so a new handler re-reads
     * no view model state; clicks read mHandler when they fire.
     */
    public void setHandler(@Nullable com.peldatia.vfan.databinding.ChannelInfoViewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.handler);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of every data mask, so a new view model re-reads and re-registers all six
     * observed fields.
     */
    public void setViewModel(@Nullable com.peldatia.vfan.databinding.ChannelInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 5 match the updateRegistration slots in executeBindings and dirty
        // bits 0x1 to 0x20; an unknown id marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBannerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLinkedChannels((androidx.databinding.ObservableList<com.peldatia.vfan.entity.LinkedChannel>) object, fieldId);
            case 2 :
                return onChangeViewModelChannel((androidx.databinding.ObservableField<com.peldatia.vfan.entity.Channel>) object, fieldId);
            case 3 :
                return onChangeViewModelFollowing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMyInfo((androidx.databinding.ObservableField<com.peldatia.vfan.entity.MyInfo>) object, fieldId);
            case 5 :
                return onChangeViewModelMembers((androidx.databinding.ObservableList<com.peldatia.vfan.entity.Member>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBannerVisible(androidx.databinding.ObservableBoolean ViewModelBannerVisible, int fieldId) {
        // Field id 0 means the whole observable changed; any other property id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkedChannels(androidx.databinding.ObservableList<com.peldatia.vfan.entity.LinkedChannel> ViewModelLinkedChannels, int fieldId) {
        // Field id 0 also covers list content changes, so adding or removing a linked channel
        // refreshes the icon visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannel(androidx.databinding.ObservableField<com.peldatia.vfan.entity.Channel> ViewModelChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowing(androidx.databinding.ObservableBoolean ViewModelFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyInfo(androidx.databinding.ObservableField<com.peldatia.vfan.entity.MyInfo> ViewModelMyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMembers(androidx.databinding.ObservableList<com.peldatia.vfan.entity.Member> ViewModelMembers, int fieldId) {
        // Member list changes set 0x20, which re-reads all five avatar slots and the list size.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so changes arriving during the bind are
        // kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldatia.vfan.databinding.ChannelInfoViewModel viewModel = mViewModel;
        boolean viewModelBannerVisibleGet = false;
        boolean viewModelLinkedChannelsSizeLargerThan0 = false;
        boolean viewModelChannelFanCountLargerThan0 = false;
        boolean viewModelChannelVstoreNotNull = false;
        boolean roleMember = false;
        boolean roleNotMember = false;
        int viewModelMyInfoLevel = 0;
        boolean viewModelMyInfoLevelLargerThan0 = false;
        androidx.databinding.ObservableBoolean viewModelFollowing = null;
        boolean viewModelFollowingGet = false;
        java.lang.String viewModelFollowingString = null;
        int viewModelFollowingTextColor = 0;
        com.peldatia.vfan.entity.MyInfo viewModelMyInfoGet = null;
        com.peldatia.vfan.entity.Role viewModelMyInfoGetRole = null;
        java.lang.String viewModelChannelGetChannelName = null;
        java.lang.String viewModelChannelGetRepresentativeColor = null;
        java.lang.String viewModelChannelGetChannelCoverImg = null;
        java.lang.String viewModelChannelGetChannelProfileImg = null;
        int viewModelChannelGetFanCount = 0;
        boolean viewModelMember0NotNull = false;
        boolean viewModelMember1NotNull = false;
        boolean viewModelMember2NotNull = false;
        boolean viewModelMember3NotNull = false;
        boolean viewModelMember4NotNull = false;
        java.lang.String viewModelMember0ProfileImage = null;
        java.lang.String viewModelMember1ProfileImage = null;
        java.lang.String viewModelMember2ProfileImage = null;
        java.lang.String viewModelMember3ProfileImage = null;
        java.lang.String viewModelMember4ProfileImage = null;
        boolean viewModelMembersSizeLargerThan0 = false;

        // 0x1bf is every source bit except 0x40, so a handler-only change skips all view model
        // reads.
        if ((dirtyFlags & 0x1bfL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                androidx.databinding.ObservableBoolean viewModelBannerVisible = null;
                if (viewModel != null) {
                    // read viewModel.bannerVisible
                    viewModelBannerVisible = viewModel.bannerVisible;
                }
                // Registration runs on every pass so a replaced observable is tracked and the old
                // one dropped; passing null clears slot 0.
                updateRegistration(0, viewModelBannerVisible);

                if (viewModelBannerVisible != null) {
                    // read viewModel.bannerVisible.get()
                    viewModelBannerVisibleGet = viewModelBannerVisible.get();
                }
            }

            if ((dirtyFlags & 0x182L) != 0) {
                androidx.databinding.ObservableList<com.peldatia.vfan.entity.LinkedChannel> viewModelLinkedChannels = null;
                if (viewModel != null) {
                    // read viewModel.linkedChannels
                    viewModelLinkedChannels = viewModel.linkedChannels;
                }
                updateRegistration(1, viewModelLinkedChannels);

                // read viewModel.linkedChannels.size() > 0
                viewModelLinkedChannelsSizeLargerThan0 = (viewModelLinkedChannels != null ? viewModelLinkedChannels.size() : 0) > 0;
            }

            if ((dirtyFlags & 0x184L) != 0) {
                androidx.databinding.ObservableField<com.peldatia.vfan.entity.Channel> viewModelChannel = null;
                if (viewModel != null) {
                    // read viewModel.channel
                    viewModelChannel = viewModel.channel;
                }
                updateRegistration(2, viewModelChannel);

                com.peldatia.vfan.entity.Channel viewModelChannelGet = null;
                if (viewModelChannel != null) {
                    // read viewModel.channel.get()
                    viewModelChannelGet = viewModelChannel.get();
                }

                com.peldatia.vfan.entity.Vstore viewModelChannelGetVstore = null;
                // With no channel the strings stay null and the fan count stays 0, which later
                // yields an empty follower text.
                if (viewModelChannelGet != null) {
                    viewModelChannelGetChannelName = viewModelChannelGet.getChannelName();
                    viewModelChannelGetRepresentativeColor = viewModelChannelGet.getRepresentativeColor();
                    viewModelChannelGetChannelCoverImg = viewModelChannelGet.getChannelCoverImg();
                    viewModelChannelGetChannelProfileImg = viewModelChannelGet.getChannelProfileImg();
                    viewModelChannelGetFanCount = viewModelChannelGet.getFanCount();
                    viewModelChannelGetVstore = viewModelChannelGet.getVstore();
                }

                // read viewModel.channel.get().getFanCount() > 0
                viewModelChannelFanCountLargerThan0 = viewModelChannelGetFanCount > 0;
                // read viewModel.channel.get().getVstore() != null
                viewModelChannelVstoreNotNull = viewModelChannelGetVstore != null;
                // These derived bits live only in the local copy; 0x400 asks for the formatted
                // follower text and 0x200 marks the zero case.
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelChannelFanCountLargerThan0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }

            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.following
                    viewModelFollowing = viewModel.following;
                }
                updateRegistration(3, viewModelFollowing);

                if (viewModelFollowing != null) {
                    // read viewModel.following.get()
                    viewModelFollowingGet = viewModelFollowing.get();
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    // Bits 0x8000 to 0x100000 record which following branch was taken; only this
                    // local copy ever sees them.
                    if (viewModelFollowingGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.following ? @string/vfan_channel_home_following : @string/vfan_channel_home_follow
                viewModelFollowingString = ((viewModelFollowingGet) ? (followTextView.getResources().getString(R.string.vfan_channel_home_following)) : (followTextView.getResources().getString(R.string.vfan_channel_home_follow)));
                // read viewModel.following ? @color/white_opa40 : @color/common_white
                viewModelFollowingTextColor = ((viewModelFollowingGet) ? (getColorFromResource(followTextView, R.color.white_opa40)) : (getColorFromResource(followTextView, R.color.common_white)));
            }

            if ((dirtyFlags & 0x198L) != 0) {
                androidx.databinding.ObservableField<com.peldatia.vfan.entity.MyInfo> viewModelMyInfo = null;
                if (viewModel != null) {
                    // read viewModel.myInfo
                    viewModelMyInfo = viewModel.myInfo;
                }
                updateRegistration(4, viewModelMyInfo);

                if (viewModelMyInfo != null) {
                    // read viewModel.myInfo.get()
                    viewModelMyInfoGet = viewModelMyInfo.get();
                }

                if (viewModelMyInfoGet != null) {
                    // read viewModel.myInfo.get().getRole()
                    viewModelMyInfoGetRole = viewModelMyInfoGet.getRole();
                }

                // read viewModel.myInfo.get().getRole() == Role.MEMBER
                roleMember = viewModelMyInfoGetRole == com.peldatia.vfan.entity.Role.MEMBER;
                // read viewModel.myInfo.get().getRole() != Role.MEMBER
                roleNotMember = viewModelMyInfoGetRole != com.peldatia.vfan.entity.Role.MEMBER;
                // 0x4000 marks a member and 0x2000 a non-member; 0x2000 is what the later follow
                // visibility check reads.
                if ((dirtyFlags & 0x198L) != 0) {
                    if (roleMember) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x198L) != 0) {
                    if (roleNotMember) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // Level is read only when MyInfo itself or a full bind is dirty, not when only the
                // following state changed.
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModelMyInfoGet != null) {
                        // read viewModel.myInfo.get().getLevel()
                        viewModelMyInfoLevel = viewModelMyInfoGet.getLevel();
                    }

                    // read viewModel.myInfo.get().getLevel() > 0
                    viewModelMyInfoLevelLargerThan0 = viewModelMyInfoLevel > 0;
                    // 0x1000 asks for the level-with-number text; 0x800 leaves the plain label.
                    if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModelMyInfoLevelLargerThan0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.databinding.ObservableList<com.peldatia.vfan.entity.Member> viewModelMembers = null;
                if (viewModel != null) {
                    // read viewModel.members
                    viewModelMembers = viewModel.members;
                }
                updateRegistration(5, viewModelMembers);

                int viewModelMembersSize = 0;
                com.peldatia.vfan.entity.Member viewModelMember0 = null;
                com.peldatia.vfan.entity.Member viewModelMember1 = null;
                com.peldatia.vfan.entity.Member viewModelMember2 = null;
                com.peldatia.vfan.entity.Member viewModelMember3 = null;
                com.peldatia.vfan.entity.Member viewModelMember4 = null;
                if (viewModelMembers != null) {
                    viewModelMembersSize = viewModelMembers.size();
                    // getFromList yields null for an index past the end, so a list with two
                    // members leaves slots 2 to 4 null and their avatars hidden.
                    viewModelMember0 = getFromList(viewModelMembers, 0);
                    viewModelMember1 = getFromList(viewModelMembers, 1);
                    viewModelMember2 = getFromList(viewModelMembers, 2);
                    viewModelMember3 = getFromList(viewModelMembers, 3);
                    viewModelMember4 = getFromList(viewModelMembers, 4);
                }

                // read viewModel.members.size() > 0
                viewModelMembersSizeLargerThan0 = viewModelMembersSize > 0;
                viewModelMember0NotNull = viewModelMember0 != null;
                viewModelMember1NotNull = viewModelMember1 != null;
                viewModelMember2NotNull = viewModelMember2 != null;
                viewModelMember3NotNull = viewModelMember3 != null;
                viewModelMember4NotNull = viewModelMember4 != null;
                viewModelMember0ProfileImage = viewModelMember0 != null ? viewModelMember0.getProfileImage() : null;
                viewModelMember1ProfileImage = viewModelMember1 != null ? viewModelMember1.getProfileImage() : null;
                viewModelMember2ProfileImage = viewModelMember2 != null ? viewModelMember2.getProfileImage() : null;
                viewModelMember3ProfileImage = viewModelMember3 != null ? viewModelMember3.getProfileImage() : null;
                viewModelMember4ProfileImage = viewModelMember4 != null ? viewModelMember4.getProfileImage() : null;
            }
        }

        java.lang.String viewModelChannelFanCountText = null;
        // Only set when the channel is dirty and its fan count is above 0; e.g. 12345 is formatted
        // with the default locale's grouping and put into the followers string.
        if ((dirtyFlags & 0x400L) != 0) {
            java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
            java.lang.String formattedFanCount = null;
            if (numberFormat != null) {
                formattedFanCount = numberFormat.format(viewModelChannelGetFanCount);
            }
            viewModelChannelFanCountText = java.lang.String.format(followerCountTextView.getResources().getString(R.string.vfan_channel_home_followers), formattedFanCount);
        }

        boolean followVisible = false;
        // 0x42000 covers a non-member and the not-member branch; following is re-read here so this
        // check has a current value even if the following block did not run.
        if ((dirtyFlags & 0x42000L) != 0) {
            if (viewModel != null) {
                // read viewModel.following
                viewModelFollowing = viewModel.following;
            }
            updateRegistration(3, viewModelFollowing);

            if (viewModelFollowing != null) {
                // read viewModel.following.get()
                viewModelFollowingGet = viewModelFollowing.get();
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModelFollowingGet) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }

            // non-members see the follow button only while not following
            followVisible = (dirtyFlags & 0x2000L) != 0 && !viewModelFollowingGet;
        }

        // For level 3 this gives the chemi level label, a space and "3".
        java.lang.String chemiLevelWithValue = (dirtyFlags & 0x1000L) != 0
                ? mboundView22.getResources().getString(R.string.vfan_channel_home_chemi_level) + " " + viewModelMyInfoLevel : null;

        // A zero or missing fan count becomes an empty string so stale text is cleared; when the
        // channel is not dirty the value is not applied at all.
        if ((dirtyFlags & 0x184L) != 0) {
            if (!viewModelChannelFanCountLargerThan0) {
                viewModelChannelFanCountText = "";
            }
        }
        else {
            viewModelChannelFanCountText = null;
        }

        // Level 0 or less shows the bare label with no number.
        java.lang.String chemiLevelText = (dirtyFlags & 0x190L) != 0
                ? (!viewModelMyInfoLevelLargerThan0 ? mboundView22.getResources().getString(R.string.vfan_channel_home_chemi_level) : chemiLevelWithValue) : null;

        boolean roleTagVisible;
        // Members always see the follow view; other roles keep the value worked out above from
        // following.
        if ((dirtyFlags & 0x198L) != 0) {
            if (roleMember) {
                followVisible = true;
            }
            // The role tag is shown only for non-members who are following.
            roleTagVisible = roleNotMember ? viewModelFollowingGet : false;
        }
        else {
            followVisible = false;
            roleTagVisible = false;
        }

        // Every channel-derived view is written together, so one channel change refreshes name,
        // images, store icon, count and color.
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerChannelNameTextView, viewModelChannelGetChannelName);
            com.peldatia.vfan.databinding.VfanBindingAdapter.bindImageUrl(this.channelCoverImageView, viewModelChannelGetChannelCoverImg, com.peldatia.vfan.helper.image.ThumbnailType.ORIGIN, jp.wasabeef.glide.transformations.CropTransformation.CropType.TOP);
            this.vstoreImageView.setVisibility((viewModelChannelVstoreNotNull) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followerCountTextView, viewModelChannelFanCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTextView, viewModelChannelGetChannelName);
            // The profile image falls back to the 64dp placeholder drawable when no URL is given.
            tv.vlive.ui.binding.Converter.loadImageWithTransformAndPlaceholder(this.profileImageView, viewModelChannelGetChannelProfileImg, "ff300_300", com.naver.vapp.base.ImageTransform.Circle, getDrawableFromResource(profileImageView, R.drawable.vfan_no_profile_64dp));
            com.peldatia.vfan.databinding.VfanBindingAdapter.bindBackgroundColor(this.rootLayout, viewModelChannelGetRepresentativeColor);
        }
        // Listeners are attached only on a full bind; they never change because the handler is
        // looked up at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.firstIconImageView.setOnClickListener(mCallback1);
            this.fifthIconImageView.setOnClickListener(mCallback5);
            this.linkedChannelImageView.setOnClickListener(mCallback2);
            this.thirdIconImageView.setOnClickListener(mCallback3);
            this.vstoreImageView.setOnClickListener(mCallback4);
            this.followTextView.setOnClickListener(mCallback6);
            this.mboundView21.setOnClickListener(mCallback8);
            this.mboundView23.setOnClickListener(mCallback9);
            this.membersLayout.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.linkedChannelImageView.setVisibility((viewModelLinkedChannelsSizeLargerThan0) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followTextView, viewModelFollowingString);
            this.followTextView.setTextColor(viewModelFollowingTextColor);
        }
        // followTextView visibility depends on role and following, so it is written whenever
        // either is dirty.
        if ((dirtyFlags & 0x198L) != 0) {
            this.followTextView.setVisibility((followVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView10.setVisibility((roleTagVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // mboundView21 is shown only for members; it carries the chemi level click.
        if ((dirtyFlags & 0x190L) != 0) {
            com.peldatia.vfan.databinding.VfanBindingAdapter.bindMyInfoImage(this.myInfoImageView, viewModelMyInfoGet);
            com.peldatia.vfan.databinding.VfanBindingAdapter.bindRole(this.mboundView10, viewModelMyInfoGetRole);
            this.mboundView21.setVisibility((roleMember) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, chemiLevelText);
            com.peldatia.vfan.databinding.VfanBindingAdapter.bindMyInfoChemiBeat(this.chemiBeatView, viewModelMyInfoGet);
        }
        // Each of the five slots is shown only when that member exists, and the members views hide
        // together when the list is empty.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.mboundView16.setVisibility((viewModelMember0NotNull) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.binding.Converter.loadImageWithTransformAndPlaceholder(this.mboundView16, viewModelMember0ProfileImage, "ff160_160", com.naver.vapp.base.ImageTransform.Circle, getDrawableFromResource(mboundView16, R.drawable.vfan_no_profile_32dp));
            this.mboundView17.setVisibility((viewModelMember1NotNull) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.binding.Converter.loadImageWithTransformAndPlaceholder(this.mboundView17, viewModelMember1ProfileImage, "ff160_160", com.naver.vapp.base.ImageTransform.Circle, getDrawableFromResource(mboundView17, R.drawable.vfan_no_profile_32dp));
            this.mboundView18.setVisibility((viewModelMember2NotNull) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.binding.Converter.loadImageWithTransformAndPlaceholder(this.mboundView18, viewModelMember2ProfileImage, "ff160_160", com.naver.vapp.base.ImageTransform.Circle, getDrawableFromResource(mboundView18, R.drawable.vfan_no_profile_32dp));
            this.mboundView19.setVisibility((viewModelMember3NotNull) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.binding.Converter.loadImageWithTransformAndPlaceholder(this.mboundView19, viewModelMember3ProfileImage, "ff160_160", com.naver.vapp.base.ImageTransform.Circle, getDrawableFromResource(mboundView19, R.drawable.vfan_no_profile_32dp));
            this.mboundView20.setVisibility((viewModelMember4NotNull) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.binding.Converter.loadImageWithTransformAndPlaceholder(this.mboundView20, viewModelMember4ProfileImage, "ff160_160", com.naver.vapp.base.ImageTransform.Circle, getDrawableFromResource(mboundView20, R.drawable.vfan_no_profile_32dp));
            this.membersTextView.setVisibility((viewModelMembersSizeLargerThan0) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.membersLayout.setVisibility((viewModelMembersSizeLargerThan0) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // mboundView23 follows bannerVisible; it carries callback 9.
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView23.setVisibility((viewModelBannerVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read once per click; a null handler turns every click into a no-op.
        com.peldatia.vfan.databinding.ChannelInfoViewHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;
        // Source ids match those given when the listeners were built: 1 first icon, 2 linked
        // channel icon, 3 third icon, 4 store, 5 fifth icon, 6 follow, 7 members, 8 mboundView21,
        // 9 mboundView23.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onFirstIconClick();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onLinkedChannelClick();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onThirdIconClick();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onVstoreClick();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onFifthIconClick();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onFollowClick();
                }
                break;
            }
            case 7: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onMembersClick();
                }
                break;
            }
            case 8: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onChemiLevelClick();
                }
                break;
            }
            case 9: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Callback 9 calls the same handler method as callback 2, so both views lead
                    // to the linked channel action.
                    handler.onLinkedChannelClick();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-5 track the observed view model fields, 0x40 the handler,
    // 0x80 the view model and 0x100 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
