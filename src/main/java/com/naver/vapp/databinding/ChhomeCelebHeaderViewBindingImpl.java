package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.BR;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds a ChannelHomeViewModel to the channel header layout. Fourteen observable fields each own
 * one dirty bit. Seven click sources, ids 1 to 7, are routed through _internalCallbackOnClick.
 */
public class ChhomeCelebHeaderViewBindingImpl extends ChhomeCelebHeaderViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding expressions. Their indices, 21 to 25, follow the
        // bound views 0 to 20.
        sViewsWithIds.put(R.id.profile_image_space, 21);
        sViewsWithIds.put(R.id.bottom_padding, 22);
        sViewsWithIds.put(R.id.chemibeat_icon, 23);
        sViewsWithIds.put(R.id.channel_plus_icon, 24);
        sViewsWithIds.put(R.id.arrow, 25);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ChhomeCelebHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 matches the highest bindings index used below (25) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ChhomeCelebHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable field slots handled in onFieldChange.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[25]
            , (androidx.legacy.widget.Space) bindings[22]
            , (com.naver.vapp.ui.widget.AlphaPressedConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[17]
            , (com.naver.vapp.ui.widget.ChemiBeatView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[2]
            , (tv.vlive.ui.widget.TopCropImageView) bindings[1]
            , (com.naver.vapp.ui.widget.AlphaPressedFrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[8]
            , (tv.vlive.ui.widget.ProfileImageView) bindings[4]
            , (androidx.legacy.widget.Space) bindings[21]
            , (tv.vlive.ui.widget.ProfileImageView) bindings[12]
            , (tv.vlive.ui.widget.ProfileImageView) bindings[13]
            , (tv.vlive.ui.widget.ProfileImageView) bindings[14]
            , (tv.vlive.ui.widget.ProfileImageView) bindings[15]
            , (tv.vlive.ui.widget.ProfileImageView) bindings[16]
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[11]
            );
        this.noticeLayout.setTag(null);
        this.noticeText.setTag(null);
        this.badgeImage.setTag(null);
        this.countLayout.setTag(null);
        this.chemiBeatView.setTag(null);
        this.countText.setTag(null);
        this.coverOverlay.setTag(null);
        this.coverImage.setTag(null);
        this.followButton.setTag(null);
        this.followText.setTag(null);
        this.membersTitle.setTag(null);
        this.membersCount.setTag(null);
        this.rootLayout.setTag(null);
        this.channelButton.setTag(null);
        this.profileImage.setTag(null);
        this.memberImage0.setTag(null);
        this.memberImage1.setTag(null);
        this.memberImage2.setTag(null);
        this.memberImage3.setTag(null);
        this.memberImage4.setTag(null);
        this.membersLayout.setTag(null);
        // Tags are cleared so the layout's binding tags do not remain on the views.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        // The first bind is scheduled here, so all views are filled before the first frame that
        // follows a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty flags are touched from observable callbacks and from the rebind pass, so every
        // read and write takes this lock.
        synchronized(this) {
                // This replaces all pending bits with the full-refresh bit, which also re-attaches
                // the click listeners in executeBindings.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.model, the model, is accepted. Any other id returns false so the caller
        // can report it.
        if (com.naver.vapp.BR.model == variableId) {
            setModel((tv.vlive.ui.channelhome.ChannelHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable tv.vlive.ui.channelhome.ChannelHomeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Both the id passed to notifyPropertyChanged and the setVariable id are 35, so they must
        // stay in step.
        notifyPropertyChanged(com.naver.vapp.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registration slot from updateRegistration to its dirty bit. An unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStringField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStringList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIntField((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelFollowerCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelFollowing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCharSequenceField((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeModelFollowHidden((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelNoticeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeChannelList((androidx.databinding.ObservableArrayList<com.naver.vapp.model.v.common.ChannelModel>) object, fieldId);
            case 9 :
                return onChangeModelMemberCount((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeFloatField((androidx.databinding.ObservableFloat) object, fieldId);
            case 11 :
                return onChangeStringField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeModelOwnerMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeModelOverlayColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStringField(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        // Only whole-object change notifications mark the field dirty. The other handlers below
        // follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringList(androidx.databinding.ObservableArrayList<java.lang.String> ModelIcons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntField(androidx.databinding.ObservableInt ModelFollowCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFollowerCount(androidx.databinding.ObservableInt ModelFollowerCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFollowing(androidx.databinding.ObservableBoolean ModelIsFollowing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCharSequenceField(androidx.databinding.ObservableField<java.lang.CharSequence> ModelMenuTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFollowHidden(androidx.databinding.ObservableBoolean ModelIsCelebChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNoticeVisible(androidx.databinding.ObservableBoolean ModelIsGM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelList(androidx.databinding.ObservableArrayList<com.naver.vapp.model.v.common.ChannelModel> ModelChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMemberCount(androidx.databinding.ObservableInt ModelSubscriberCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFloatField(androidx.databinding.ObservableFloat ModelBgImageRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringField2(androidx.databinding.ObservableField<java.lang.String> ModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOwnerMode(androidx.databinding.ObservableBoolean ModelIsInsufficient, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverlayColor(androidx.databinding.ObservableInt ModelNotificationCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during
            // binding mark a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a setModel call during the pass cannot mix two models in one
        // pass.
        tv.vlive.ui.channelhome.ChannelHomeViewModel model = mModel;
        androidx.databinding.ObservableArrayList<java.lang.String> modelMemberImageUrls = null;
        int modelBadgeResGet = 0;
        boolean modelFollowingGet = false;
        java.lang.CharSequence modelNoticeTextGet = null;
        java.lang.String followTextString = null;
        java.lang.String modelProfileImageUrlGet = null;
        java.lang.String followTextColor = null;
        int modelMemberImageUrlsSize = 0;
        int modelMemberCountGet = 0;
        boolean hasSecondMember = false;
        boolean hasThirdMember = false;
        boolean followVisible = false;
        boolean modelNoticeVisibleGet = false;
        boolean modelOwnerModeGet = false;
        boolean notOwnerMode = false;
        boolean hasFirstMember = false;
        java.lang.String modelCoverImageUrlGet = null;
        int modelOverlayColorGet = 0;
        androidx.databinding.ObservableFloat modelChemiBeatProgress = null;
        float modelChemiBeatProgressGet = 0;
        boolean hasFifthMember = false;
        boolean hasFourthMember = false;

        // Bits 0x1 to 0x2000 each stand for one observable field, in the same order as the
        // onFieldChange cases. 0x4000 means a new model was set and 0x8000 means invalidateAll
        // ran. Every mask below includes 0xc000, so either event refreshes every binding.
        if ((dirtyFlags & 0xffffL) != 0) {
            if ((dirtyFlags & 0xc001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelProfileImageUrl = null;
                if (model != null) {
                    modelProfileImageUrl = model.profileImage;
                }
                // Registration runs even when the field is null, so observation of a previous
                // model's field is dropped.
                updateRegistration(0, modelProfileImageUrl);
                if (modelProfileImageUrl != null) {
                    modelProfileImageUrlGet = modelProfileImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xc202L) != 0) {
                androidx.databinding.ObservableInt modelMemberCount = null;
                if (model != null) {
                    modelMemberImageUrls = model.subscriberNames;
                    modelMemberCount = model.fanCount;
                }
                updateRegistration(1, modelMemberImageUrls);
                updateRegistration(9, modelMemberCount);
                if (modelMemberImageUrls != null) {
                    modelMemberImageUrlsSize = modelMemberImageUrls.size();
                }
                if (modelMemberCount != null) {
                    modelMemberCountGet = modelMemberCount.get();
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                    // Each flag turns on one more member slot as the list size grows. For size 0
                    // all five are false, and the members title, count and layout are disabled or
                    // hidden.
                    hasSecondMember = modelMemberImageUrlsSize > 1;
                    hasFifthMember = modelMemberImageUrlsSize > 4;
                    hasThirdMember = modelMemberImageUrlsSize > 2;
                    hasFirstMember = modelMemberImageUrlsSize > 0;
                    hasFourthMember = modelMemberImageUrlsSize > 3;

                    if ((dirtyFlags & 0xc002L) != 0) {
                        if(hasSecondMember) {
                                // Bits from 0x10000 upward are never stored in mDirtyFlags. They
                                // exist only in this local copy and record which branch of a
                                // condition was taken, so the later blocks read only the list
                                // elements that will be shown. With three URLs, 0x20000,
                                // 0x200000000 and 0x800000 are set, and the fourth and fifth slots
                                // get their "absent" bits instead.
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc002L) != 0) {
                        if(hasFifthMember) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc002L) != 0) {
                        if(hasThirdMember) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if ((dirtyFlags & 0xc002L) != 0) {
                        if(hasFirstMember) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if ((dirtyFlags & 0xc002L) != 0) {
                        if(hasFourthMember) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                androidx.databinding.ObservableInt modelBadgeRes = null;
                if (model != null) {
                    modelBadgeRes = model.chemiBadgeResId;
                }
                updateRegistration(2, modelBadgeRes);
                if (modelBadgeRes != null) {
                    modelBadgeResGet = modelBadgeRes.get();
                }
            }
            if ((dirtyFlags & 0xc018L) != 0) {
                androidx.databinding.ObservableBoolean modelFollowing = null;
                if (model != null) {
                    modelFollowing = model.following;
                }
                updateRegistration(4, modelFollowing);
                if (modelFollowing != null) {
                    modelFollowingGet = modelFollowing.get();
                }
                // The text and color depend only on the following flag (0x10). The count path
                // below also reacts to follower-count changes (0x8).
                if((dirtyFlags & 0xc010L) != 0) {
                    if(modelFollowingGet) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0xc018L) != 0) {
                    if(modelFollowingGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    android.content.res.Resources resources = this.followText.getResources();
                    followTextString = resources.getString(modelFollowingGet ? R.string.menu_following : R.string.follow);
                    // Following shows the label at reduced opacity, and not following shows it in
                    // solid white.
                    followTextColor = modelFollowingGet ? "#66ffffff" : "#ffffff";
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                androidx.databinding.ObservableField<java.lang.CharSequence> modelNoticeText = null;
                if (model != null) {
                    modelNoticeText = model.titleText;
                }
                updateRegistration(5, modelNoticeText);
                if (modelNoticeText != null) {
                    modelNoticeTextGet = modelNoticeText.get();
                }
            }
            if ((dirtyFlags & 0xd040L) != 0) {
                androidx.databinding.ObservableBoolean modelFollowHidden = null;
                if (model != null) {
                    modelFollowHidden = model.followInProgress;
                }
                updateRegistration(6, modelFollowHidden);
                // a missing flag counts as not hidden
                followVisible = modelFollowHidden != null ? !modelFollowHidden.get() : true;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                androidx.databinding.ObservableBoolean modelNoticeVisible = null;
                if (model != null) {
                    modelNoticeVisible = model.hasNotice;
                }
                updateRegistration(7, modelNoticeVisible);
                if (modelNoticeVisible != null) {
                    modelNoticeVisibleGet = modelNoticeVisible.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                if (model != null) {
                    modelChemiBeatProgress = model.chemiDetailLevel;
                }
                updateRegistration(10, modelChemiBeatProgress);
                if (modelChemiBeatProgress != null) {
                    modelChemiBeatProgressGet = modelChemiBeatProgress.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelCoverImageUrl = null;
                if (model != null) {
                    modelCoverImageUrl = model.coverImage;
                }
                updateRegistration(11, modelCoverImageUrl);
                if (modelCoverImageUrl != null) {
                    modelCoverImageUrlGet = modelCoverImageUrl.get();
                }
            }
            // The owner flag feeds the channel button (0x100), the chemi beat (0x400) and the
            // follow (0x40) and count controls, so its mask spans all these sources.
            if ((dirtyFlags & 0xd540L) != 0) {
                androidx.databinding.ObservableBoolean modelOwnerMode = null;
                if (model != null) {
                    modelOwnerMode = model.channelPlus;
                }
                updateRegistration(12, modelOwnerMode);
                if (modelOwnerMode != null) {
                    modelOwnerModeGet = modelOwnerMode.get();
                }
                if ((dirtyFlags & 0xd100L) != 0) {
                    if(modelOwnerModeGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xd400L) != 0) {
                    notOwnerMode = !modelOwnerModeGet;
                    if ((dirtyFlags & 0xd400L) != 0) {
                        if(notOwnerMode) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                androidx.databinding.ObservableInt modelOverlayColor = null;
                if (model != null) {
                    modelOverlayColor = model.backgroundColor;
                }
                updateRegistration(13, modelOverlayColor);
                if (modelOverlayColor != null) {
                    modelOverlayColorGet = modelOverlayColor.get();
                }
            }
        }
        java.lang.String memberImageUrlAt3 = null;
        // The element is read only when its branch bit was set above. A list with four or fewer
        // entries never reaches index 4, and getFromList is not asked for that index.
        if ((dirtyFlags & 0x2000000L) != 0 && modelMemberImageUrls != null) {
            memberImageUrlAt3 = androidx.databinding.ViewDataBinding.getFromList(modelMemberImageUrls, 3);
        }
        int modelFollowerCountGet = 0;
        // The follower count is read and registered only when the following flag is true, which
        // sets 0x800000000. While not following, changes to the count are not observed, and the
        // shown count stays 0.
        if ((dirtyFlags & 0x800000000L) != 0) {
            androidx.databinding.ObservableInt modelFollowerCount = null;
            if (model != null) {
                modelFollowerCount = model.chemiLevel;
            }
            updateRegistration(3, modelFollowerCount);
            if (modelFollowerCount != null) {
                modelFollowerCountGet = modelFollowerCount.get();
            }
        }
        java.lang.String memberImageUrlAt0 = null;
        if ((dirtyFlags & 0x20000L) != 0 && modelMemberImageUrls != null) {
            memberImageUrlAt0 = androidx.databinding.ViewDataBinding.getFromList(modelMemberImageUrls, 0);
        }
        java.lang.String memberImageUrlAt1 = null;
        if ((dirtyFlags & 0x200000000L) != 0 && modelMemberImageUrls != null) {
            memberImageUrlAt1 = androidx.databinding.ViewDataBinding.getFromList(modelMemberImageUrls, 1);
        }
        boolean hasChannels = false;
        // Channels are read only in owner mode (bit 0x200000). A null list counts as having
        // channels, so an owner with no list object still sees the button once the owner flag is
        // true.
        if ((dirtyFlags & 0x200000L) != 0) {
            androidx.databinding.ObservableArrayList<com.naver.vapp.model.v.common.ChannelModel> modelChannels = null;
            if (model != null) {
                modelChannels = model.relatedChannels;
            }
            updateRegistration(8, modelChannels);
            hasChannels = modelChannels != null ? !modelChannels.isEmpty() : true;
        }
        boolean chemiBeatFull = false;
        // Progress is read again here because the 0xc400 block runs only on progress or model
        // changes, while this path is also taken when only the owner flag changed.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (model != null) {
                modelChemiBeatProgress = model.chemiDetailLevel;
            }
            updateRegistration(10, modelChemiBeatProgress);
            if (modelChemiBeatProgress != null) {
                modelChemiBeatProgressGet = modelChemiBeatProgress.get();
            }
            // The badge and chemi beat view show only at full progress. 0.99F hides them and 1.0F
            // or more shows them.
            chemiBeatFull = modelChemiBeatProgressGet >= 1.0F;
        }
        java.lang.String memberImageUrlAt4 = null;
        if ((dirtyFlags & 0x8000000L) != 0 && modelMemberImageUrls != null) {
            memberImageUrlAt4 = androidx.databinding.ViewDataBinding.getFromList(modelMemberImageUrls, 4);
        }
        java.lang.String memberImageUrlAt2 = null;
        if ((dirtyFlags & 0x800000L) != 0 && modelMemberImageUrls != null) {
            memberImageUrlAt2 = androidx.databinding.ViewDataBinding.getFromList(modelMemberImageUrls, 2);
        }
        java.lang.String memberImage0Url = null;
        java.lang.String memberImage1Url = null;
        java.lang.String memberImage2Url = null;
        java.lang.String memberImage3Url = null;
        java.lang.String memberImage4Url = null;
        if ((dirtyFlags & 0xc002L) != 0) {
            memberImage2Url = hasThirdMember ? memberImageUrlAt2 : null;
            memberImage4Url = hasFifthMember ? memberImageUrlAt4 : null;
            memberImage0Url = hasFirstMember ? memberImageUrlAt0 : null;
            memberImage1Url = hasSecondMember ? memberImageUrlAt1 : null;
            memberImage3Url = hasFourthMember ? memberImageUrlAt3 : null;
        }
        boolean chemiBeatVisible = false;
        if ((dirtyFlags & 0xd400L) != 0) {
            // In owner mode both views are always hidden, whatever the progress.
            chemiBeatVisible = notOwnerMode ? chemiBeatFull : false;
        }
        boolean channelButtonVisible = false;
        if ((dirtyFlags & 0xd100L) != 0) {
            // Outside owner mode the channel button is always hidden.
            channelButtonVisible = modelOwnerModeGet ? hasChannels : false;
        }
        // the follower count is only shown while following
        int shownFollowerCount = (dirtyFlags & 0xc018L) != 0 ? (modelFollowingGet ? modelFollowerCountGet : 0) : 0;

        if ((dirtyFlags & 0xc080L) != 0) {
            this.noticeLayout.setVisibility((modelNoticeVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Listeners are attached only on a full invalidate. They stay set across later partial
        // rebinds, and each forwards to whatever model is current when clicked.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.noticeLayout.setOnClickListener(mCallback7);
            this.countLayout.setOnClickListener(mCallback6);
            this.followButton.setOnClickListener(mCallback1);
            this.membersTitle.setOnClickListener(mCallback3);
            this.membersCount.setOnClickListener(mCallback4);
            this.channelButton.setOnClickListener(mCallback2);
            this.membersLayout.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, modelNoticeTextGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            tv.vlive.ui.binding.Converter.bindImageResource(this.badgeImage, modelBadgeResGet);
        }
        if ((dirtyFlags & 0xd400L) != 0) {
            this.badgeImage.setVisibility((chemiBeatVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.chemiBeatView.setVisibility((chemiBeatVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The follow button's visibility is set in the 0xd040 block below, which also runs on every
        // owner-mode change.
        if ((dirtyFlags & 0xd000L) != 0) {
            this.countLayout.setEnabled(notOwnerMode);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            tv.vlive.ui.binding.Converter.bindChemiBeatDetailLevel(this.chemiBeatView, modelChemiBeatProgressGet);
        }
        if ((dirtyFlags & 0xc018L) != 0) {
            tv.vlive.ui.channelhome.ChannelHomeViewModel.setChemiLevelText(this.countText, shownFollowerCount);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            tv.vlive.ui.binding.ViewBindingAdapters.setBackgroundColor(this.coverOverlay, modelOverlayColorGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // Cover images are loaded with the "BIG" size argument, while member images use
            // ProfileImageView.
            tv.vlive.ui.binding.Converter.loadImage(this.coverImage, modelCoverImageUrlGet, "BIG");
        }
        if ((dirtyFlags & 0xd040L) != 0) {
            this.followButton.setVisibility((modelOwnerModeGet) ? android.view.View.GONE : ((followVisible) ? android.view.View.VISIBLE : android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            tv.vlive.ui.binding.Converter.bindTextColor(this.followText, followTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, followTextString);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.membersTitle.setVisibility((hasFirstMember) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            this.membersCount.setVisibility((hasFirstMember) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            tv.vlive.ui.widget.ProfileImageView.bindImageUrl(this.memberImage0, memberImage0Url);
            this.memberImage0.setVisibility((hasFirstMember) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.widget.ProfileImageView.bindImageUrl(this.memberImage1, memberImage1Url);
            this.memberImage1.setVisibility((hasSecondMember) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.widget.ProfileImageView.bindImageUrl(this.memberImage2, memberImage2Url);
            this.memberImage2.setVisibility((hasThirdMember) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.widget.ProfileImageView.bindImageUrl(this.memberImage3, memberImage3Url);
            this.memberImage3.setVisibility((hasFourthMember) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.widget.ProfileImageView.bindImageUrl(this.memberImage4, memberImage4Url);
            this.memberImage4.setVisibility((hasFifthMember) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.membersLayout.setEnabled(hasFirstMember);
        }
        if ((dirtyFlags & 0xc202L) != 0) {
            // Both the reported member count and the number of loaded URLs are passed. This runs
            // on either change, or on a new model.
            tv.vlive.ui.channelhome.ChannelHomeViewModel.setFollowers(this.membersCount, modelMemberCountGet, modelMemberImageUrlsSize);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // This receives the whole model and runs on every model change or full refresh.
            tv.vlive.ui.channelhome.ChannelHomeViewModel.bindChannelName(this.channelButton, model);
        }
        if ((dirtyFlags & 0xd100L) != 0) {
            this.channelButton.setVisibility((channelButtonVisible) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            tv.vlive.ui.widget.ProfileImageView.bindImageUrl(this.profileImage, modelProfileImageUrlGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once. Clicks that arrive while no model is set are ignored.
        tv.vlive.ui.channelhome.ChannelHomeViewModel model = mModel;
        boolean modelIfPeopleJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // model != null
                modelIfPeopleJavaLangObjectNull = (model) != (null);
                if (modelIfPeopleJavaLangObjectNull) {
                    model.toggleFollow();
                }
                break;
            }
            case 2: {
                // model != null
                modelIfPeopleJavaLangObjectNull = (model) != (null);
                if (modelIfPeopleJavaLangObjectNull) {
                    model.showSelectChannelDialog();
                }
                break;
            }
            case 3: {
                // model != null
                modelIfPeopleJavaLangObjectNull = (model) != (null);
                if (modelIfPeopleJavaLangObjectNull) {
                    model.openTopFans();
                }
                break;
            }
            case 4: {
                // model != null
                modelIfPeopleJavaLangObjectNull = (model) != (null);
                if (modelIfPeopleJavaLangObjectNull) {
                    model.openTopFans();
                }
                break;
            }
            case 5: {
                // model != null
                modelIfPeopleJavaLangObjectNull = (model) != (null);
                if (modelIfPeopleJavaLangObjectNull) {
                    model.openTopFans();
                }
                break;
            }
            case 6: {
                // model != null
                modelIfPeopleJavaLangObjectNull = (model) != (null);
                if (modelIfPeopleJavaLangObjectNull) {
                    model.openChemi();
                }
                break;
            }
            case 7: {
                // model != null
                modelIfPeopleJavaLangObjectNull = (model) != (null);
                if (modelIfPeopleJavaLangObjectNull) {
                    model.openMembership();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
