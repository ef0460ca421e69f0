package com.naver.vapp.databinding;

import android.content.res.Resources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.naver.vapp.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.peldatia.vfan.customview.ChannelHomeChemiBeatView;
import com.naver.vapp.base.widget.vfan.TopCropImageView;
import com.peldatia.vfan.databinding.ChannelInfoViewHandler;
import com.peldatia.vfan.databinding.ChannelInfoViewModel;
import com.peldatia.vfan.databinding.VfanBindingAdapter;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.LinkedChannel;
import com.peldatia.vfan.entity.Member;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.Vstore;
import com.peldatia.vfan.helper.image.ThumbnailType;
import com.naver.vapp.R;

import java.text.NumberFormat;

import jp.wasabeef.glide.transformations.CropTransformation;

import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;

/**
 * Generated data binding for the channel info header. Each observable, variable or full refresh
 * owns one bit in mDirtyFlags, and executeBindings re-reads only the parts whose bits are set.
 * Bits 1, 2, 4, 8, 16 and 32 are the view model's isVisible, linkedChannels, channel, isFollowing,
 * myInfo and members. Bit 64 is the handler, 128 is the view model itself, and 256 is a full
 * refresh.
 */
public class VfanViewChannelInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView bannerChannelInfoText;
    @NonNull
    public final TextView channelNameText;
    @NonNull
    public final TopCropImageView channelCoverImage;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView chemiButton;
    @NonNull
    public final ImageView memberCountBadge;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView vstoreIcon;
    @NonNull
    public final ImageView chatNewMarkImage;
    @NonNull
    public final TextView followerCountText;
    @NonNull
    public final TextView followButton;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineMiddle;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView memberBadge;
    @NonNull
    private final TextView roleText;
    @NonNull
    private final ImageView memberProfileImage1;
    @NonNull
    private final ImageView memberProfileImage2;
    @NonNull
    private final ImageView memberProfileImage3;
    @NonNull
    private final ImageView memberProfileImage4;
    @NonNull
    private final ImageView memberProfileImage5;
    @NonNull
    private final LinearLayout followLayout;
    @NonNull
    private final TextView chemiLevelText;
    @NonNull
    private final ConstraintLayout channelInfoLayout;
    @NonNull
    public final TextView channelTitleText;
    @NonNull
    public final ChannelHomeChemiBeatView chemiBeatView;
    @NonNull
    public final ImageView channelProfileImage;
    @NonNull
    public final FrameLayout profileImageHolder;
    @NonNull
    public final TextView emptyMemberText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Space spacer;
    @NonNull
    public final ImageView storeNewMarkImage;
    @NonNull
    public final LinearLayout memberListLayout;
    @Nullable
    private final View.OnClickListener followButtonClickListener;
    @Nullable
    private final View.OnClickListener memberListLayoutClickListener;
    @Nullable
    private final View.OnClickListener vstoreIconClickListener;
    @Nullable
    private final View.OnClickListener chemiButtonClickListener;
    @Nullable
    private final View.OnClickListener memberCountBadgeClickListener;
    @Nullable
    private final View.OnClickListener shareButtonClickListener;
    @Nullable
    private final View.OnClickListener backButtonClickListener;
    @Nullable
    private final View.OnClickListener channelInfoLayoutClickListener;
    @Nullable
    private final View.OnClickListener followLayoutClickListener;
    @Nullable
    private ChannelInfoViewHandler mHandler;
    @Nullable
    private ChannelInfoViewModel mViewModel;

    static {
        // prepare include layout args.
        sIncludes = null;

        // prepare layout view with id.
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bound expressions. Their tag indices, 25 to 32, continue
        // after the bound views, which use 0 to 24.
        sViewsWithIds.put(R.id.guideline_left, 25);
        sViewsWithIds.put(R.id.guideline_middle, 26);
        sViewsWithIds.put(R.id.guideline_right, 27);
        sViewsWithIds.put(R.id.store_new_mark_image_view, 28);
        sViewsWithIds.put(R.id.chat_new_mark_image_view, 29);
        sViewsWithIds.put(R.id.profile_image_holder, 30);
        sViewsWithIds.put(R.id.spacer, 31);
        sViewsWithIds.put(R.id.banner_channel_info_text_view, 32);
    }

    /**
     * The 6 passed to super is the number of observable listener slots, matching localFieldId 0 to
     * 5 in onFieldChange. The 33 is the total view count, and it must cover every index used
     * below.
     */
    public VfanViewChannelInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        Object[] objArr = ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.bannerChannelInfoText = (TextView) objArr[32];
        this.channelNameText = (TextView) objArr[24];
        // Clearing the tag removes the binding tag that mapBindings used to locate the view. Views
        // without bound expressions keep their tag.
        this.channelNameText.setTag(null);
        this.channelCoverImage = (TopCropImageView) objArr[1];
        this.channelCoverImage.setTag(null);
        this.backButton = (ImageView) objArr[2];
        this.backButton.setTag(null);
        this.chemiButton = (ImageView) objArr[6];
        this.chemiButton.setTag(null);
        this.memberCountBadge = (ImageView) objArr[3];
        this.memberCountBadge.setTag(null);
        this.shareButton = (ImageView) objArr[4];
        this.shareButton.setTag(null);
        this.vstoreIcon = (ImageView) objArr[5];
        this.vstoreIcon.setTag(null);
        this.chatNewMarkImage = (ImageView) objArr[29];
        this.followerCountText = (TextView) objArr[13];
        this.followerCountText.setTag(null);
        this.followButton = (TextView) objArr[11];
        this.followButton.setTag(null);
        this.guidelineLeft = (Guideline) objArr[25];
        this.guidelineMiddle = (Guideline) objArr[26];
        this.guidelineRight = (Guideline) objArr[27];
        this.memberBadge = (ImageView) objArr[9];
        this.memberBadge.setTag(null);
        this.roleText = (TextView) objArr[10];
        this.roleText.setTag(null);
        this.memberProfileImage1 = (ImageView) objArr[16];
        this.memberProfileImage1.setTag(null);
        this.memberProfileImage2 = (ImageView) objArr[17];
        this.memberProfileImage2.setTag(null);
        this.memberProfileImage3 = (ImageView) objArr[18];
        this.memberProfileImage3.setTag(null);
        this.memberProfileImage4 = (ImageView) objArr[19];
        this.memberProfileImage4.setTag(null);
        this.memberProfileImage5 = (ImageView) objArr[20];
        this.memberProfileImage5.setTag(null);
        this.followLayout = (LinearLayout) objArr[21];
        this.followLayout.setTag(null);
        this.chemiLevelText = (TextView) objArr[22];
        this.chemiLevelText.setTag(null);
        this.channelInfoLayout = (ConstraintLayout) objArr[23];
        this.channelInfoLayout.setTag(null);
        this.channelTitleText = (TextView) objArr[12];
        this.channelTitleText.setTag(null);
        this.chemiBeatView = (ChannelHomeChemiBeatView) objArr[7];
        this.chemiBeatView.setTag(null);
        this.channelProfileImage = (ImageView) objArr[8];
        this.channelProfileImage.setTag(null);
        this.profileImageHolder = (FrameLayout) objArr[30];
        this.emptyMemberText = (TextView) objArr[14];
        this.emptyMemberText.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.spacer = (Space) objArr[31];
        this.storeNewMarkImage = (ImageView) objArr[28];
        this.memberListLayout = (LinearLayout) objArr[15];
        this.memberListLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        this.followButtonClickListener = new OnClickListener(this, 6);
        this.memberListLayoutClickListener = new OnClickListener(this, 7);
        this.vstoreIconClickListener = new OnClickListener(this, 4);
        this.chemiButtonClickListener = new OnClickListener(this, 5);
        this.memberCountBadgeClickListener = new OnClickListener(this, 2);
        this.shareButtonClickListener = new OnClickListener(this, 3);
        this.backButtonClickListener = new OnClickListener(this, 1);
        this.channelInfoLayoutClickListener = new OnClickListener(this, 9);
        this.followLayoutClickListener = new OnClickListener(this, 8);
        // This sets the full-refresh bit so the first executeBindings writes every view and
        // attaches the listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning, not OR-ing, is harmless here because bit 256 makes every section mask
            // match.
            this.mDirtyFlags = 256;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true until executeBindings swaps the flags to zero.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 25 and 36 are the generated BR ids for handler and viewModel. Any other id returns false
        // so the caller can tell the variable belongs elsewhere.
        switch (variableId) {
            case 25:
                this.setHandler((ChannelInfoViewHandler) variable);
                return true;
            case 36:
                this.setViewModel((ChannelInfoViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Null is accepted, and clicks then do nothing because each callback checks for a handler.
     */
    public void setHandler(@Nullable ChannelInfoViewHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Replacing the view model sets bit 128, which passes every section mask, so all observables
     * are re-registered against the new instance.
     */
    public void setViewModel(@Nullable ChannelInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. The cast in
        // each case relies on that slot always holding the same observable type.
        switch (localFieldId) {
            case 0 :
                return this.onChangeViewModelIsVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return this.onChangeViewModelLinkedChannels((ObservableList<LinkedChannel>) object, fieldId);
            case 2 :
                return this.onChangeViewModelChannel((ObservableField<Channel>) object, fieldId);
            case 3 :
                return this.onChangeViewModelIsFollowing((ObservableBoolean) object, fieldId);
            case 4 :
                return this.onChangeViewModelMyInfo((ObservableField<MyInfo>) object, fieldId);
            case 5 :
                return this.onChangeViewModelMembers((ObservableList<Member>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsVisible(ObservableBoolean viewModelIsVisible, int fieldId) {
        // Only a property id of 0, meaning the whole value changed, marks the section dirty. Other
        // ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLinkedChannels(ObservableList<LinkedChannel> viewModelLinkedChannels, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChannel(ObservableField<Channel> viewModelChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFollowing(ObservableBoolean viewModelIsFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMyInfo(ObservableField<MyInfo> viewModelMyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMembers(ObservableList<Member> viewModelMembers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits and schedule another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChannelInfoViewHandler handler = this.mHandler;
        ChannelInfoViewModel viewModel = this.mViewModel;
        String viewModelChannelChannelProfileImg;
        String viewModelChannelRepresentativeColor;
        String viewModelChannelChannelName;
        String viewModelChannelChannelCoverImg;
        String followButtonText;
        String viewModelMember0ProfileImage;
        String viewModelMember1ProfileImage;
        String viewModelMember2ProfileImage;
        String viewModelMember3ProfileImage;
        String viewModelMember4ProfileImage;
        int viewModelChannelFanCount;
        int viewModelMyInfoLevel;
        int followButtonTextColor;
        boolean viewModelChannelHasVstore;
        boolean viewModelChannelHasFans;
        boolean viewModelMyInfoHasLevel;
        boolean viewModelMyInfoIsNotMember;
        boolean viewModelIsFollowingGet;
        boolean viewModelMember0NotNull;
        boolean viewModelMember1NotNull;
        boolean viewModelMember2NotNull;
        boolean viewModelMember3NotNull;
        boolean viewModelMember4NotNull;
        boolean viewModelLinkedChannelsNotEmpty;
        Role viewModelMyInfoRole;
        boolean viewModelMyInfoIsMember;
        boolean viewModelMembersNotEmpty;
        ObservableBoolean viewModelIsFollowing;
        MyInfo viewModelMyInfoGet;
        boolean viewModelIsVisibleGet;
        // 447 is 1|2|4|8|16|32|128|256, which is every input bit except the handler (64). A
        // handler change alone therefore skips all reads and leaves every derived value at its
        // default.
        if ((dirtyFlags & 447L) != 0) {
            // Each section mask is a field bit plus 128 and 256. For example, 385 is 256|128|1, so
            // isVisible is re-read when it changes, when the view model is replaced, or on a full
            // refresh.
            if ((dirtyFlags & 385L) != 0) {
                ObservableBoolean viewModelIsVisible = null;
                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible;
                }
                // Registering a null observable drops the old listener in that slot. With no view
                // model, the section falls back to false or null.
                this.updateRegistration(0, viewModelIsVisible);

                if (viewModelIsVisible != null) {
                    // read viewModel.isVisible.get()
                    viewModelIsVisibleGet = viewModelIsVisible.get();
                } else {
                    viewModelIsVisibleGet = false;
                }
            } else {
                viewModelIsVisibleGet = false;
            }
            if ((dirtyFlags & 386L) != 0) {
                ObservableList<LinkedChannel> viewModelLinkedChannels = null;
                if (viewModel != null) {
                    // read viewModel.linkedChannels
                    viewModelLinkedChannels = viewModel.linkedChannels;
                }
                this.updateRegistration(1, viewModelLinkedChannels);

                // read viewModel.linkedChannels.size() > 0
                viewModelLinkedChannelsNotEmpty = (viewModelLinkedChannels != null ? viewModelLinkedChannels.size() : 0) > 0;
            } else {
                viewModelLinkedChannelsNotEmpty = false;
            }
            long channelFlags = dirtyFlags & 388L;
            if (channelFlags != 0) {
                ObservableField<Channel> viewModelChannel = null;
                if (viewModel != null) {
                    // read viewModel.channel
                    viewModelChannel = viewModel.channel;
                }
                this.updateRegistration(2, viewModelChannel);

                Channel viewModelChannelGet = null;
                if (viewModelChannel != null) {
                    // read viewModel.channel.get()
                    viewModelChannelGet = viewModelChannel.get();
                }

                Vstore viewModelChannelVstore;
                // A null channel gives null texts and images, a fan count of 0, and no vstore.
                // This hides the vstore icon and blanks the follower text.
                if (viewModelChannelGet != null) {
                    viewModelChannelChannelName = viewModelChannelGet.getChannelName();
                    viewModelChannelRepresentativeColor = viewModelChannelGet.getRepresentativeColor();
                    viewModelChannelChannelCoverImg = viewModelChannelGet.getChannelCoverImg();
                    viewModelChannelChannelProfileImg = viewModelChannelGet.getChannelProfileImg();
                    viewModelChannelFanCount = viewModelChannelGet.getFanCount();
                    viewModelChannelVstore = viewModelChannelGet.getVstore();
                } else {
                    viewModelChannelVstore = null;
                    viewModelChannelChannelName = null;
                    viewModelChannelRepresentativeColor = null;
                    viewModelChannelChannelCoverImg = null;
                    viewModelChannelChannelProfileImg = null;
                    viewModelChannelFanCount = 0;
                }

                // read viewModel.channel.get().getFanCount() > 0
                viewModelChannelHasFans = viewModelChannelFanCount > 0;
                // read viewModel.channel.get().getVstore() != null
                viewModelChannelHasVstore = viewModelChannelVstore != null;
                // Bits 512 and 1024 are derived, not inputs. They record which branch the fan
                // count took, and only 1024 causes the follower string to be formatted further
                // down.
                if (channelFlags != 0) {
                    if (viewModelChannelHasFans) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
            } else {
                viewModelChannelChannelName = null;
                viewModelChannelRepresentativeColor = null;
                viewModelChannelChannelCoverImg = null;
                viewModelChannelChannelProfileImg = null;
                viewModelChannelHasVstore = false;
                viewModelChannelFanCount = 0;
                viewModelChannelHasFans = false;
            }
            long followingFlags = dirtyFlags & 392L;
            if (followingFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.isFollowing
                    viewModelIsFollowing = viewModel.isFollowing;
                } else {
                    viewModelIsFollowing = null;
                }
                this.updateRegistration(3, viewModelIsFollowing);

                // read viewModel.isFollowing.get()
                viewModelIsFollowingGet = viewModelIsFollowing != null
                        ? viewModelIsFollowing.get()
                        : false;
                if (followingFlags != 0) {
                    if (viewModelIsFollowingGet) {
                        // Derived branch bits for the follow state: 65536|1048576 when following,
                        // 32768|524288 when not. These bits are set on the local copy only and are
                        // never stored back into mDirtyFlags.
                        dirtyFlags |= 65536 | 1048576;
                    } else {
                        dirtyFlags |= 32768 | 524288;
                    }
                }

                // read viewModel.isFollowing ? @string/vfan_channel_home_following : @string/vfan_channel_home_follow
                Resources followButtonResources;
                int followButtonTextId;
                if (viewModelIsFollowingGet) {
                    followButtonResources = this.followButton.getResources();
                    followButtonTextId = R.string.vfan_channel_home_following;
                } else {
                    followButtonResources = this.followButton.getResources();
                    followButtonTextId = R.string.vfan_channel_home_follow;
                }
                // The strings come from the follow button's own resources, so they follow the
                // current configuration of the view.
                followButtonText = followButtonResources.getString(followButtonTextId);
                // read viewModel.isFollowing ? @color/white_opa40 : @color/common_white
                followButtonTextColor = viewModelIsFollowingGet
                        ? getColorFromResource(this.followButton, R.color.white_opa40)
                        : getColorFromResource(this.followButton, R.color.common_white);
            } else {
                followButtonText = null;
                viewModelIsFollowing = null;
                followButtonTextColor = 0;
                viewModelIsFollowingGet = false;
            }
            long myInfoFlags = dirtyFlags & 408L;
            if (myInfoFlags != 0) {
                ObservableField<MyInfo> viewModelMyInfo = null;
                if (viewModel != null) {
                    // read viewModel.myInfo
                    viewModelMyInfo = viewModel.myInfo;
                }
                this.updateRegistration(4, viewModelMyInfo);

                if (viewModelMyInfo != null) {
                    // read viewModel.myInfo.get()
                    viewModelMyInfoGet = viewModelMyInfo.get();
                } else {
                    viewModelMyInfoGet = null;
                }

                if (viewModelMyInfoGet != null) {
                    // read viewModel.myInfo.get().getRole()
                    viewModelMyInfoRole = viewModelMyInfoGet.getRole();
                } else {
                    viewModelMyInfoRole = null;
                }

                // read viewModel.myInfo.get().getRole() == Role.MEMBER
                viewModelMyInfoIsMember = viewModelMyInfoRole == Role.MEMBER;
                // read viewModel.myInfo.get().getRole() != Role.MEMBER
                viewModelMyInfoIsNotMember = viewModelMyInfoRole != Role.MEMBER;
                if (myInfoFlags != 0) {
                    // 16384 marks the member branch and 8192 the non-member branch. A null MyInfo
                    // or a null role counts as non-member.
                    if (viewModelMyInfoIsMember) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                if ((dirtyFlags & 408L) != 0) {
                    if (viewModelMyInfoIsNotMember) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                // 400 is 16|128|256. A change to isFollowing (8) alone passes the 408 mask but not
                // this one, so level, badge, role and chemi beat are left alone in that case.
                long levelFlags = dirtyFlags & 400L;
                if (levelFlags != 0) {
                    // read viewModel.myInfo.get().getLevel()
                    viewModelMyInfoLevel = viewModelMyInfoGet != null
                            ? viewModelMyInfoGet.getLevel()
                            : 0;
                    // read viewModel.myInfo.get().getLevel() > 0
                    viewModelMyInfoHasLevel = viewModelMyInfoLevel > 0;
                    if (levelFlags != 0) {
                        // 4096 selects the label with the level number appended, and 2048 selects
                        // the bare label. A level of 0 or below, or a missing MyInfo, takes the
                        // bare branch.
                        if (viewModelMyInfoHasLevel) {
                            dirtyFlags |= 4096;
                        } else {
                            dirtyFlags |= 2048;
                        }
                    }
                } else {
                    viewModelMyInfoLevel = 0;
                    viewModelMyInfoHasLevel = false;
                }
            } else {
                viewModelMyInfoGet = null;
                viewModelMyInfoRole = null;
                viewModelMyInfoIsNotMember = false;
                viewModelMyInfoIsMember = false;
                viewModelMyInfoLevel = 0;
                viewModelMyInfoHasLevel = false;
            }
            if ((dirtyFlags & 416L) != 0) {
                ObservableList<Member> viewModelMembers = null;
                if (viewModel != null) {
                    // read viewModel.members
                    viewModelMembers = viewModel.members;
                }
                this.updateRegistration(5, viewModelMembers);

                Member viewModelMember0;
                Member viewModelMember1;
                Member viewModelMember2;
                Member viewModelMember3;
                Member viewModelMember4;
                // The list can hold any number of members, but only the first five are read, one
                // per profile slot. Slots past the list's end get a null member and are hidden.
                int viewModelMembersSize;
                if (viewModelMembers != null) {
                    viewModelMembersSize = viewModelMembers.size();
                    viewModelMember0 = getFromList(viewModelMembers, 0);
                    viewModelMember1 = getFromList(viewModelMembers, 1);
                    viewModelMember2 = getFromList(viewModelMembers, 2);
                    viewModelMember3 = getFromList(viewModelMembers, 3);
                    viewModelMember4 = getFromList(viewModelMembers, 4);
                } else {
                    viewModelMember0 = null;
                    viewModelMember1 = null;
                    viewModelMember2 = null;
                    viewModelMember3 = null;
                    viewModelMember4 = null;
                    viewModelMembersSize = 0;
                }

                // read viewModel.members.size() > 0
                viewModelMembersNotEmpty = viewModelMembersSize > 0;
                // A slot is shown only when its member object exists. A member whose profile image
                // is null still shows, with the 32dp placeholder drawable.
                viewModelMember0NotNull = viewModelMember0 != null;
                viewModelMember1NotNull = viewModelMember1 != null;
                viewModelMember2NotNull = viewModelMember2 != null;
                viewModelMember3NotNull = viewModelMember3 != null;
                viewModelMember4NotNull = viewModelMember4 != null;
                viewModelMember0ProfileImage = viewModelMember0 != null
                        ? viewModelMember0.getProfileImage()
                        : null;
                viewModelMember1ProfileImage = viewModelMember1 != null
                        ? viewModelMember1.getProfileImage()
                        : null;
                viewModelMember2ProfileImage = viewModelMember2 != null
                        ? viewModelMember2.getProfileImage()
                        : null;
                viewModelMember3ProfileImage = viewModelMember3 != null
                        ? viewModelMember3.getProfileImage()
                        : null;
                viewModelMember4ProfileImage = viewModelMember4 != null
                        ? viewModelMember4.getProfileImage()
                        : null;
            } else {
                viewModelMember0ProfileImage = null;
                viewModelMember1ProfileImage = null;
                viewModelMember2ProfileImage = null;
                viewModelMember3ProfileImage = null;
                viewModelMember4ProfileImage = null;
                viewModelMember0NotNull = false;
                viewModelMember1NotNull = false;
                viewModelMember2NotNull = false;
                viewModelMember3NotNull = false;
                viewModelMember4NotNull = false;
                viewModelMembersNotEmpty = false;
            }
        } else {
            viewModelChannelChannelProfileImg = null;
            viewModelChannelRepresentativeColor = null;
            viewModelChannelChannelName = null;
            viewModelChannelChannelCoverImg = null;
            followButtonText = null;
            viewModelMyInfoGet = null;
            viewModelMyInfoRole = null;
            viewModelIsFollowing = null;
            viewModelMember0ProfileImage = null;
            viewModelMember1ProfileImage = null;
            viewModelMember2ProfileImage = null;
            viewModelMember3ProfileImage = null;
            viewModelMember4ProfileImage = null;
            viewModelChannelFanCount = 0;
            viewModelMyInfoLevel = 0;
            viewModelMyInfoIsMember = false;
            viewModelLinkedChannelsNotEmpty = false;
            followButtonTextColor = 0;
            viewModelChannelHasVstore = false;
            viewModelChannelHasFans = false;
            viewModelMyInfoHasLevel = false;
            viewModelMyInfoIsNotMember = false;
            viewModelIsFollowingGet = false;
            viewModelMember0NotNull = false;
            viewModelMember1NotNull = false;
            viewModelMember2NotNull = false;
            viewModelMember3NotNull = false;
            viewModelMember4NotNull = false;
            viewModelMembersNotEmpty = false;
            viewModelIsVisibleGet = false;
        }

        String followerCountString;
        // Formatting runs only when the fan count is above zero, the 1024 branch. For example,
        // with a fan count of 12345, NumberFormat adds grouping separators for the default locale
        // before the count goes into the followers string resource.
        if ((dirtyFlags & 1024L) != 0) {
            // read String.format(@string/vfan_channel_home_followers, NumberFormat.getInstance().format(viewModel.channel.get().getFanCount()))
            NumberFormat numberFormat = NumberFormat.getInstance();
            String formattedFanCount;
            if (numberFormat != null) {
                formattedFanCount = numberFormat.format(viewModelChannelFanCount);
            } else {
                formattedFanCount = null;
            }
            String followersFormat = this.followerCountText.getResources().getString(R.string.vfan_channel_home_followers);
            followerCountString = String.format(followersFormat, formattedFanCount);
        } else {
            followerCountString = null;
        }

        boolean notMemberAndNotFollowing;
        // 270336 is 262144|8192, the derived non-member branch bits. isFollowing is read again
        // here because its own section may have been skipped when only myInfo changed.
        if ((dirtyFlags & 270336L) != 0) {
            if (viewModel != null) {
                // read viewModel.isFollowing
                viewModelIsFollowing = viewModel.isFollowing;
            }
            // Registering listener slot 3 again keeps isFollowing observed even when this pass
            // entered only through the myInfo bits.
            this.updateRegistration(3, viewModelIsFollowing);

            if (viewModelIsFollowing != null) {
                // read viewModel.isFollowing.get()
                viewModelIsFollowingGet = viewModelIsFollowing.get();
            }
            if ((dirtyFlags & 392L) != 0) {
                if (viewModelIsFollowingGet) {
                    dirtyFlags |= 65536 | 1048576;
                } else {
                    dirtyFlags |= 32768 | 524288;
                }
            }

            // read viewModel.myInfo.get().getRole() != Role.MEMBER && !viewModel.isFollowing.get()
            notMemberAndNotFollowing = (dirtyFlags & 8192L) != 0 && !viewModelIsFollowingGet;
        } else {
            notMemberAndNotFollowing = false;
        }

        // read @string/vfan_channel_home_chemi_level + " " + viewModel.myInfo.get().getLevel()
        String chemiLevelWithValue = (dirtyFlags & 4096L) != 0
                ? this.chemiLevelText.getResources().getString(R.string.vfan_channel_home_chemi_level) + " " + viewModelMyInfoLevel
                : null;
        long channelFlags = dirtyFlags & 388L;
        if (channelFlags != 0) {
            // With no fans, the follower text is set to an empty string instead of a formatted "0"
            // count.
            if (!viewModelChannelHasFans) {
                followerCountString = "";
            }
        } else {
            followerCountString = null;
        }
        long levelFlags = dirtyFlags & 400L;
        // When the level is not positive, the label is shown without a number.
        String chemiLevelString = levelFlags != 0
                ? !viewModelMyInfoHasLevel
                        ? this.chemiLevelText.getResources().getString(R.string.vfan_channel_home_chemi_level)
                        : chemiLevelWithValue
                : null;
        long myInfoFlags = dirtyFlags & 408L;
        boolean followButtonVisible;
        boolean roleTextVisible;
        if (myInfoFlags != 0) {
            // The role text shows only for a non-member who follows. The follow button shows for
            // members, or for non-members who are not following.
            roleTextVisible = viewModelMyInfoIsNotMember ? viewModelIsFollowingGet : false;
            followButtonVisible = viewModelMyInfoIsMember ? true : notMemberAndNotFollowing;
        } else {
            followButtonVisible = false;
            roleTextVisible = false;
        }

        // batch finished
        if (channelFlags != 0) {
            TextViewBindingAdapter.setText(this.channelNameText, viewModelChannelChannelName);
            VfanBindingAdapter.bindImageUrl(this.channelCoverImage, viewModelChannelChannelCoverImg, ThumbnailType.ORIGIN, CropTransformation.CropType.TOP);
            Converter.bindViewVisibility(this.vstoreIcon, viewModelChannelHasVstore);
            TextViewBindingAdapter.setText(this.followerCountText, followerCountString);
            TextViewBindingAdapter.setText(this.channelTitleText, viewModelChannelChannelName);
            Converter.loadImageWithTransformAndPlaceholder(this.channelProfileImage, viewModelChannelChannelProfileImg, "ff300_300", ImageTransform.Circle,
                    getDrawableFromResource(this.channelProfileImage, R.drawable.vfan_no_profile_64dp));
            VfanBindingAdapter.bindBackgroundColor(this.rootLayout, viewModelChannelRepresentativeColor);
        }
        // Click listeners are attached only on a full refresh. The listener objects are fixed at
        // construction, so handler changes take effect through mHandler when the click happens,
        // not by rebinding.
        if ((dirtyFlags & 256L) != 0) {
            this.backButton.setOnClickListener(backButtonClickListener);
            this.chemiButton.setOnClickListener(chemiButtonClickListener);
            this.memberCountBadge.setOnClickListener(memberCountBadgeClickListener);
            this.shareButton.setOnClickListener(shareButtonClickListener);
            this.vstoreIcon.setOnClickListener(vstoreIconClickListener);
            this.followButton.setOnClickListener(followButtonClickListener);
            this.followLayout.setOnClickListener(followLayoutClickListener);
            this.channelInfoLayout.setOnClickListener(channelInfoLayoutClickListener);
            this.memberListLayout.setOnClickListener(memberListLayoutClickListener);
        }
        if ((dirtyFlags & 386L) != 0) {
            // read viewModel.linkedChannels.size() > 0
            Converter.bindViewVisibility(this.memberCountBadge, viewModelLinkedChannelsNotEmpty);
        }
        if ((dirtyFlags & 392L) != 0) {
            TextViewBindingAdapter.setText(this.followButton, followButtonText);
            this.followButton.setTextColor(followButtonTextColor);
        }
        if (myInfoFlags != 0) {
            Converter.bindViewVisibility(this.followButton, followButtonVisible);
            Converter.bindViewVisibility(this.roleText, roleTextVisible);
        }
        if (levelFlags != 0) {
            // The badge and chemi beat adapters receive the whole MyInfo, which may be null.
            VfanBindingAdapter.bindMyInfoImage(this.memberBadge, viewModelMyInfoGet);
            VfanBindingAdapter.bindRole(this.roleText, viewModelMyInfoRole);
            Converter.bindViewVisibility(this.followLayout, viewModelMyInfoIsMember);
            TextViewBindingAdapter.setText(this.chemiLevelText, chemiLevelString);
            VfanBindingAdapter.bindMyInfoChemiBeat(this.chemiBeatView, viewModelMyInfoGet);
        }
        if ((dirtyFlags & 416L) != 0) {
            Converter.bindViewVisibility(this.memberProfileImage1, viewModelMember0NotNull);
            Converter.loadImageWithTransformAndPlaceholder(this.memberProfileImage1, viewModelMember0ProfileImage, "ff160_160", ImageTransform.Circle,
                    getDrawableFromResource(this.memberProfileImage1, R.drawable.vfan_no_profile_32dp));
            Converter.bindViewVisibility(this.memberProfileImage2, viewModelMember1NotNull);
            Converter.loadImageWithTransformAndPlaceholder(this.memberProfileImage2, viewModelMember1ProfileImage, "ff160_160", ImageTransform.Circle,
                    getDrawableFromResource(this.memberProfileImage2, R.drawable.vfan_no_profile_32dp));
            Converter.bindViewVisibility(this.memberProfileImage3, viewModelMember2NotNull);
            Converter.loadImageWithTransformAndPlaceholder(this.memberProfileImage3, viewModelMember2ProfileImage, "ff160_160", ImageTransform.Circle,
                    getDrawableFromResource(this.memberProfileImage3, R.drawable.vfan_no_profile_32dp));
            Converter.bindViewVisibility(this.memberProfileImage4, viewModelMember3NotNull);
            Converter.loadImageWithTransformAndPlaceholder(this.memberProfileImage4, viewModelMember3ProfileImage, "ff160_160", ImageTransform.Circle,
                    getDrawableFromResource(this.memberProfileImage4, R.drawable.vfan_no_profile_32dp));
            Converter.bindViewVisibility(this.memberProfileImage5, viewModelMember4NotNull);
            Converter.loadImageWithTransformAndPlaceholder(this.memberProfileImage5, viewModelMember4ProfileImage, "ff160_160", ImageTransform.Circle,
                    getDrawableFromResource(this.memberProfileImage5, R.drawable.vfan_no_profile_32dp));
            // read viewModel.members.size() > 0
            Converter.bindViewVisibility(this.emptyMemberText, viewModelMembersNotEmpty);
            Converter.bindViewVisibility(this.memberListLayout, viewModelMembersNotEmpty);
        }
        // The whole channel info area is hidden when isVisible is false or missing.
        if ((dirtyFlags & 385L) != 0) {
            // read viewModel.isVisible
            Converter.bindViewVisibility(this.channelInfoLayout, viewModelIsVisibleGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // sourceId values come from the constructor. Each case reads mHandler at click time and
        // does nothing when no handler is set.
        switch (sourceId) {
            case 1: {
                ChannelInfoViewHandler handler = mHandler;
                boolean handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onBackClick();
                }
                break;
            }
            case 2: {
                ChannelInfoViewHandler handler = mHandler;
                boolean handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onFollowerClick();
                }
                break;
            }
            case 3: {
                ChannelInfoViewHandler handler = mHandler;
                boolean handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onShareClick();
                }
                break;
            }
            case 4: {
                ChannelInfoViewHandler handler = mHandler;
                boolean handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onChemiClick();
                }
                break;
            }
            case 5: {
                ChannelInfoViewHandler handler = mHandler;
                boolean handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onChatClick();
                }
                break;
            }
            case 6: {
                ChannelInfoViewHandler handler = mHandler;
                boolean handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onMemberSlotClick();
                }
                break;
            }
            case 7: {
                ChannelInfoViewHandler handler = mHandler;
                boolean handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onMemberListClick();
                }
                break;
            }
            case 8: {
                ChannelInfoViewHandler handler = mHandler;
                boolean handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onFollowClick();
                }
                break;
            }
            case 9: {
                ChannelInfoViewHandler handler = mHandler;
                boolean handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onFollowerClick();
                }
                break;
            }
        }
    }
}
