package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.naver.vapp.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldatia.vfan.customview.ChannelHomeChemiBeatView;
import com.naver.vapp.base.widget.vfan.TopCropImageView;
import com.peldatia.vfan.databinding.ChannelInfoViewHandler;
import com.peldatia.vfan.databinding.ChannelInfoViewModel;
import com.peldatia.vfan.databinding.VfanBindingAdapter;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.LinkedChannel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.Vstore;
import com.peldatia.vfan.helper.image.ThumbnailType;
import com.naver.vapp.R;

import jp.wasabeef.glide.transformations.CropTransformation;

import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;

/**
 * Data-binding class for the channel-plus info header. It keeps a set of dirty bits in mDirtyFlags
 * and rebinds only the views whose inputs changed: bit 1 is the channel field, 2 the linked
 * channel list, 4 my info, 8 the handler, 16 the view model and 32 a full rebind. Bits 64 and 128
 * are never set on the field; they are only set on the local copy during a bind.
 */
public class VfanViewChannelPlusInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_left, 12);
        sViewsWithIds.put(R.id.guideline_right, 13);
        sViewsWithIds.put(R.id.store_new_mark_image_view, 14);
        sViewsWithIds.put(R.id.chat_new_mark_image_view, 15);
        sViewsWithIds.put(R.id.profile_image_holder, 16);
        sViewsWithIds.put(R.id.profile_chemi, 17);
        sViewsWithIds.put(R.id.channel_badge, 18);
        sViewsWithIds.put(R.id.spacer, 19);
        sViewsWithIds.put(R.id.channel_membership, 20);
    }

    // views
    @NonNull
    public final ImageView channelBadge;
    @NonNull
    public final TopCropImageView coverImage;
    @NonNull
    public final ImageView chatNewMarkButton;
    @NonNull
    public final ImageView profileButton;
    @NonNull
    public final ImageView noticeButton;
    @NonNull
    public final ImageView homeButton;
    @NonNull
    public final ImageView storeButton;
    @NonNull
    public final TextView membershipLabel;
    @NonNull
    public final TextView welcomeText;
    @NonNull
    public final ImageView chatNewMarkImage;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final TextView channelNameText;
    @NonNull
    public final ChannelHomeChemiBeatView profileChemiBeat;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final FrameLayout profileImageHolder;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Space spacer;
    @NonNull
    public final ImageView storeNewMarkImage;
    @NonNull
    private final LinearLayout membershipLayout;
    @NonNull
    private final TextView roleText;

    // variables
    @Nullable
    private ChannelInfoViewHandler handler;
    @Nullable
    private ChannelInfoViewModel viewModel;

    // click listeners
    @Nullable
    private final View.OnClickListener membershipClickListener;
    @Nullable
    private final View.OnClickListener storeClickListener;
    @Nullable
    private final View.OnClickListener profileClickListener;
    @Nullable
    private final View.OnClickListener noticeClickListener;
    @Nullable
    private final View.OnClickListener homeClickListener;
    @Nullable
    private final View.OnClickListener chatClickListener;

    /**
     * Starts as all bits set. The constructor's invalidateAll() then narrows it to 32 (full
     * rebind) before the first bind.
     */
    private long mDirtyFlags = -1;

    // ====================================================================================================
    // Construction methods
    // ====================================================================================================
    public VfanViewChannelPlusInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots: 0 channel, 1 linked channels, 2 my info. These
        // match the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 3);
        // 21 views in all. Indices 0 to 11 come from bound views in the layout, and 12 to 20 from
        // the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);

        channelBadge = (ImageView) bindings[18];
        coverImage = (TopCropImageView) bindings[1];
        // Clears the tag that the binder uses to find bound views, so that it does not stay on the
        // live view.
        coverImage.setTag(null);
        chatNewMarkButton = (ImageView) bindings[2];
        chatNewMarkButton.setTag(null);
        profileButton = (ImageView) bindings[6];
        profileButton.setTag(null);
        noticeButton = (ImageView) bindings[3];
        noticeButton.setTag(null);
        homeButton = (ImageView) bindings[4];
        homeButton.setTag(null);
        storeButton = (ImageView) bindings[5];
        storeButton.setTag(null);
        membershipLabel = (TextView) bindings[20];
        welcomeText = (TextView) bindings[10];
        welcomeText.setTag(null);
        chatNewMarkImage = (ImageView) bindings[15];
        guidelineLeft = (Guideline) bindings[12];
        guidelineRight = (Guideline) bindings[13];
        membershipLayout = (LinearLayout) bindings[11];
        membershipLayout.setTag(null);
        roleText = (TextView) bindings[8];
        roleText.setTag(null);
        channelNameText = (TextView) bindings[9];
        channelNameText.setTag(null);
        profileChemiBeat = (ChannelHomeChemiBeatView) bindings[17];
        profileImage = (ImageView) bindings[7];
        profileImage.setTag(null);
        profileImageHolder = (FrameLayout) bindings[16];
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        spacer = (Space) bindings[19];
        storeNewMarkImage = (ImageView) bindings[14];
        setRootTag(root);

        // The second argument is the source id that _internalCallbackOnClick switches on. Each id
        // must match its case there: 1 chat, 2 notice, 3 home, 4 store, 5 profile, 6 membership.
        membershipClickListener = new OnClickListener(this, 6);
        storeClickListener = new OnClickListener(this, 4);
        profileClickListener = new OnClickListener(this, 5);
        noticeClickListener = new OnClickListener(this, 2);
        homeClickListener = new OnClickListener(this, 3);
        chatClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        requestRebind();
    }
    // ====================================================================================================
    // Variable Interface methods
    // ====================================================================================================

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 25 and 36 are the variable ids for handler and viewModel. They must match the ids passed
        // to notifyPropertyChanged in the setters.
        if (25 == variableId) {
            setHandler((ChannelInfoViewHandler) variable);
        } else if (36 == variableId) {
            setViewModel((ChannelInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ChannelInfoViewHandler variable) {
        this.handler = variable;
        // The flag is updated under the lock, because executeBindings reads and clears the flags
        // under the same monitor.
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ChannelInfoViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    // ====================================================================================================
    // Object Property Changed methods
    // ====================================================================================================

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChannelChanged((ObservableField<Channel>) object, fieldId);
            case 1:
                return onLinkedChannelsChanged((ObservableList<LinkedChannel>) object, fieldId);
            case 2:
                return onMyInfoChanged((ObservableField<MyInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChannelChanged(ObservableField<Channel> channel, int fieldId) {
        // Only a whole-value change (field id 0) dirties the bind. Changes to other property ids
        // are reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onLinkedChannelsChanged(ObservableList<LinkedChannel> linkedChannels, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onMyInfoChanged(ObservableField<MyInfo> myInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    // ====================================================================================================
    // Binding methods
    // ====================================================================================================
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset atomically. A change that arrives during the bind then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final ChannelInfoViewHandler handler = this.handler;
        final ChannelInfoViewModel viewModel = this.viewModel;

        // fields
        boolean hasLinkedChannels = false;
        Role role = null;
        String name = null;
        String coverImage = null;
        String image = null;
        String repColor = null;
        boolean hasVstore = false;
        boolean isMember = false;
        boolean isNotMember = false;
        boolean hasName = false;

        // 55 is 1|2|4|16|32, so any observable change, a new view model or a full rebind re-reads
        // the model. A handler-only change (8) skips this block, because the handler is read only
        // at click time.
        if (((dirtyFlags & 55) != 0)) {
            // 49 is 1|16|32: the channel changed, the view model was replaced, or everything is
            // invalid.
            if (((dirtyFlags & 49) != 0)) {
                ObservableField<Channel> channel = null;
                if (viewModel != null) {
                    channel = viewModel.channel;
                }
                // Moves observer slot 0 to the current channel field, or clears it when the view
                // model is null. This way a later set() on the field reaches onChannelChanged and
                // marks bit 1.
                updateRegistration(0, channel);

                Channel channelValue = null;
                if (channel != null) {
                    channelValue = channel.get();
                }

                Vstore vstoreValue = null;
                if (channelValue != null) {
                    repColor = channelValue.getRepresentativeColor();
                    coverImage = channelValue.getChannelCoverImg();
                    name = channelValue.getChannelName();
                    image = channelValue.getChannelProfileImg();
                    vstoreValue = channelValue.getVstore();
                }

                hasName = name != null;
                hasVstore = vstoreValue != null;

                // Picks which welcome branch is live for this bind. 128 means the formatted string
                // is needed and 64 means the empty string is used. This way String.format runs
                // only when a name exists.
                if ((dirtyFlags & 49) != 0) {
                    if (hasName) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
            }

            if (((dirtyFlags & 50) != 0)) {
                ObservableList<LinkedChannel> linkedChannels = null;
                if (viewModel != null) {
                    linkedChannels = viewModel.linkedChannels;
                }
                updateRegistration(1, linkedChannels);
                // A null list counts as size 0, so the notice button is hidden both when there is
                // no list and when the list is empty.
                hasLinkedChannels = (linkedChannels != null ? linkedChannels.size() : 0) > 0;
            }

            if (((dirtyFlags & 52) != 0)) {
                ObservableField<MyInfo> myInfo = null;
                Role roleValue = null;
                if (viewModel != null) {
                    myInfo = viewModel.myInfo;
                }
                updateRegistration(2, myInfo);

                MyInfo myInfoValue = null;
                if (myInfo != null) {
                    myInfoValue = myInfo.get();
                }

                if (myInfoValue != null) {
                    roleValue = myInfoValue.getRole();
                }

                role = roleValue;
                isMember = roleValue == Role.MEMBER;
                // A null role (no my-info value yet) counts as not a member. In that case the role
                // text shows and the membership row hides; exactly one of the two is ever visible.
                isNotMember = roleValue != Role.MEMBER;
            }
        }

        //StringFormat
        String stringFormatWelcomeString = null;
        if ((dirtyFlags & 128) != 0) {
            // Formats the channel name into the welcome resource string. It runs only when bit 128
            // was set above, so the name is never null here.
            stringFormatWelcomeString = String.format(welcomeText.getResources().getString(R.string.vfan_channel_home_welcome_plus), name);
        }

        // the welcome text is empty while the channel has no name
        String welcomeString = null;
        if ((dirtyFlags & 49) != 0) {
            // When the channel or its name is null, this sets the empty string rather than null,
            // so the view is cleared.
            welcomeString = hasName ? stringFormatWelcomeString : "";
        }

        // click listeners
        if ((dirtyFlags & 32) != 0) {
            chatNewMarkButton.setOnClickListener(chatClickListener);
            profileButton.setOnClickListener(profileClickListener);
            noticeButton.setOnClickListener(noticeClickListener);
            homeButton.setOnClickListener(homeClickListener);
            storeButton.setOnClickListener(storeClickListener);
            membershipLayout.setOnClickListener(membershipClickListener);
        }

        if ((dirtyFlags & 49) != 0) {
            // A null channel passes null values to every adapter below, so each view falls back to
            // its own empty state. For the profile image that is the no-profile drawable.
            VfanBindingAdapter.bindImageUrl(this.coverImage, coverImage, ThumbnailType.ORIGIN, CropTransformation.CropType.TOP);
            Converter.bindViewVisibility(this.storeButton, hasVstore);
            TextViewBindingAdapter.setText(this.welcomeText, welcomeString);
            TextViewBindingAdapter.setText(this.channelNameText, name);
            Converter.loadImageWithTransformAndPlaceholder(this.profileImage, image, "ff300_300", ImageTransform.Circle, getDrawableFromResource(this.profileImage, R.drawable.vfan_no_profile_64dp));
            VfanBindingAdapter.bindBackgroundColor(this.rootLayout, repColor);

        }

        if ((dirtyFlags & 50) != 0) {
            Converter.bindViewVisibility(this.noticeButton, hasLinkedChannels);
        }

        if ((dirtyFlags & 52) != 0) {
            VfanBindingAdapter.bindRole(this.roleText, role);
            Converter.bindViewVisibility(this.membershipLayout, isMember);
            Converter.bindViewVisibility(this.roleText, isNotMember);
        }
    }

    // ====================================================================================================
    // Callback methods
    // ====================================================================================================
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                // The handler is read at click time, so a handler set after binding still receives
                // clicks. A null handler makes the click do nothing.
                ChannelInfoViewHandler handler = this.handler;

                boolean hasHandler = (handler != null);
                if (hasHandler) {
                    handler.onChatClick();
                }
                return;
            case 2:
                handler = this.handler;

                hasHandler = (handler != null);
                if (hasHandler) {
                    handler.onNoticeClick();
                }
                return;
            case 3:
                handler = this.handler;

                hasHandler = (handler != null);
                if (hasHandler) {
                    handler.onHomeClick();
                }
                return;
            case 4:
                handler = this.handler;

                hasHandler = (handler != null);
                if (hasHandler) {
                    handler.onStoreClick();
                }
                return;
            case 5:
                handler = this.handler;

                hasHandler = (handler != null);
                if (hasHandler) {
                    handler.onProfileClick();
                }
                return;
            case 6:
                handler = this.handler;

                hasHandler = (handler != null);
                if (hasHandler) {
                    handler.onMembershipClick();
                }
                return;
        }
    }
}
