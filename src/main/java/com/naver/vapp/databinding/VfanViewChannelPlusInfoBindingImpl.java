package com.naver.vapp.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.helper.image.ThumbnailType;
import com.naver.vapp.R;

import jp.wasabeef.glide.transformations.CropTransformation;

import com.naver.vapp.base.ImageTransform;

/**
 * Binds a ChannelInfoViewModel and a ChannelInfoViewHandler to the channel header. Bits in
 * mDirtyFlags: 0x1 channel changed, 0x2 linkedChannels changed, 0x4 myInfo changed, 0x8 handler
 * set, 0x10 view model set, 0x20 full invalidate. 0x40 and 0x80 are only used inside
 * executeBindings, to record whether the channel name is null.
 */
public class VfanViewChannelPlusInfoBindingImpl extends VfanViewChannelPlusInfoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression take fixed slots 12 to 20. Slots 0 to 11 hold the bound
        // views, so the bindings array needs 21 entries.
        sViewsWithIds = new SparseIntArray();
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
    /**
     * The initial -1 is overwritten by invalidateAll() at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout memberLayout;
    @NonNull
    private final android.widget.TextView roleTextView;
    @Nullable
    private final android.view.View.OnClickListener linkedChannelsClickListener;
    @Nullable
    private final android.view.View.OnClickListener chatClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener storeClickListener;
    @Nullable
    private final android.view.View.OnClickListener membershipClickListener;
    @Nullable
    private final android.view.View.OnClickListener moreClickListener;

    public VfanViewChannelPlusInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 must be one more than the highest slot index (20), or the casts below go out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private VfanViewChannelPlusInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields (channel, linkedChannels, myInfo). Their slot ids 0
        // to 2 must match updateRegistration and onFieldChange. The casts are positional and must
        // follow the slot numbers.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[18]
            , (com.naver.vapp.base.widget.vfan.TopCropImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.peldatia.vfan.customview.ChannelHomeChemiBeatView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.legacy.widget.Space) bindings[19]
            , (android.widget.ImageView) bindings[14]
            );
        this.coverImageView.setTag(null);
        this.backImageView.setTag(null);
        this.moreImageView.setTag(null);
        this.linkedChannelsImageView.setTag(null);
        this.chatImageView.setTag(null);
        this.storeImageView.setTag(null);
        this.welcomeTextView.setTag(null);
        this.memberLayout = (android.widget.LinearLayout) bindings[11];
        this.memberLayout.setTag(null);
        this.roleTextView = (android.widget.TextView) bindings[8];
        this.roleTextView.setTag(null);
        this.channelNameTextView.setTag(null);
        this.profileImageView.setTag(null);
        this.infoLayout.setTag(null);
        setRootTag(root);
        // listeners
        linkedChannelsClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        chatClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        backClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        storeClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        membershipClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 6);
        moreClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 5);
        // Runs last so that the listeners already exist when the first pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 is part of every group mask below, so one bit
                // forces every section to run, including the listener install.
                mDirtyFlags = 0x20L;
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
        // BR.viewHandler and BR.viewModel are the ids passed to notifyPropertyChanged by the two setters. Any other id is
        // left unset and reported with false.
        if (com.naver.vapp.BR.viewHandler == variableId) {
            setViewHandler((com.peldatia.vfan.databinding.ChannelInfoViewHandler) variable);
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
     * Sets 0x8, which no section of executeBindings tests. Clicks read mViewHandler when they
     * happen, so a new handler takes effect without any view update.
     */
    public void setViewHandler(@Nullable com.peldatia.vfan.databinding.ChannelInfoViewHandler ViewHandler) {
        this.mViewHandler = ViewHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewHandler);
        super.requestRebind();
    }
    /**
     * 0x10 is in all three group masks, so every observable on the new model is re-read and
     * registered again.
     */
    public void setViewModel(@Nullable com.peldatia.vfan.databinding.ChannelInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true is what schedules a
        // rebind. For each field, only fieldId 0 counts and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChannel((androidx.databinding.ObservableField<com.peldatia.vfan.entity.Channel>) object, fieldId);
            case 1 :
                return onChangeViewModelLinkedChannels((androidx.databinding.ObservableList<com.peldatia.vfan.entity.LinkedChannel>) object, fieldId);
            case 2 :
                return onChangeViewModelMyInfo((androidx.databinding.ObservableField<com.peldatia.vfan.entity.MyInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChannel(androidx.databinding.ObservableField<com.peldatia.vfan.entity.Channel> ViewModelChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkedChannels(androidx.databinding.ObservableList<com.peldatia.vfan.entity.LinkedChannel> ViewModelLinkedChannels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyInfo(androidx.databinding.ObservableField<com.peldatia.vfan.entity.MyInfo> ViewModelMyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldatia.vfan.entity.Channel viewModelChannel = null;
        com.peldatia.vfan.entity.Vstore viewModelChannelVstore = null;
        boolean viewModelChannelVstoreNotNull = false;
        java.lang.String viewModelChannelRepresentativeColor = null;
        java.lang.String viewModelChannelWelcomeText = null;
        com.peldatia.vfan.entity.MyInfo viewModelMyInfo = null;
        java.lang.String viewModelChannelChannelCoverImg = null;
        java.lang.String viewModelChannelChannelName = null;
        com.peldatia.vfan.entity.Role viewModelMyInfoRole = null;
        boolean viewModelChannelChannelNameNotNull = false;
        com.peldatia.vfan.databinding.ChannelInfoViewHandler viewHandler = mViewHandler;
        boolean viewModelMyInfoRoleNotMember = false;
        androidx.databinding.ObservableField<com.peldatia.vfan.entity.MyInfo> viewModelMyInfoRef = null;
        java.lang.String viewModelChannelChannelProfileImg = null;
        com.peldatia.vfan.databinding.ChannelInfoViewModel viewModel = mViewModel;
        boolean viewModelMyInfoRoleMember = false;
        androidx.databinding.ObservableList<com.peldatia.vfan.entity.LinkedChannel> viewModelLinkedChannels = null;
        androidx.databinding.ObservableField<com.peldatia.vfan.entity.Channel> viewModelChannelRef = null;
        boolean viewModelLinkedChannelsSizeGreaterThan0 = false;
        int viewModelLinkedChannelsSize = 0;
        java.lang.String viewModelChannelChannelNameJavaLangStringEmptyViewModelChannelWelcomeText = null;

        // 0x37 means any observed field, a new model, or a full invalidate. A change to the
        // handler alone (0x8) skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.channel
                            viewModelChannelRef = viewModel.channel;
                        }
                        // This is registered even when the value is null. The listener on the
                        // previous model's channel field is replaced, so the old model stops
                        // triggering rebinds.
                        updateRegistration(0, viewModelChannelRef);


                        if (viewModelChannelRef != null) {
                            // read viewModel.channel.get()
                            viewModelChannel = viewModelChannelRef.get();
                        }


                        if (viewModelChannel != null) {
                            // read viewModel.channel.representativeColor
                            viewModelChannelRepresentativeColor = viewModelChannel.getRepresentativeColor();
                            // read viewModel.channel.channelCoverImg
                            viewModelChannelChannelCoverImg = viewModelChannel.getChannelCoverImg();
                            // read viewModel.channel.channelName
                            viewModelChannelChannelName = viewModelChannel.getChannelName();
                            // read viewModel.channel.channelProfileImg
                            viewModelChannelChannelProfileImg = viewModelChannel.getChannelProfileImg();
                            // read viewModel.channel.vstore
                            viewModelChannelVstore = viewModelChannel.getVstore();
                        }

                        // read viewModel.channel.channelName != null
                        viewModelChannelChannelNameNotNull = viewModelChannelChannelName != null;
                        // read viewModel.channel.vstore != null
                        viewModelChannelVstoreNotNull = viewModelChannelVstore != null;
                // Only the 0x80 branch formats the welcome text. The 0x40 branch is never read
                // again, and the text falls back to "" below.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelChannelChannelNameNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.linkedChannels
                            viewModelLinkedChannels = viewModel.linkedChannels;
                        }
                        updateRegistration(1, viewModelLinkedChannels);


                        if (viewModelLinkedChannels != null) {
                            // read viewModel.linkedChannels.size()
                            viewModelLinkedChannelsSize = viewModelLinkedChannels.size();
                        }


                        // read viewModel.linkedChannels.size() > 0
                        viewModelLinkedChannelsSizeGreaterThan0 = viewModelLinkedChannelsSize > 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.myInfo
                            viewModelMyInfoRef = viewModel.myInfo;
                        }
                        updateRegistration(2, viewModelMyInfoRef);


                        if (viewModelMyInfoRef != null) {
                            // read viewModel.myInfo.get()
                            viewModelMyInfo = viewModelMyInfoRef.get();
                        }


                        if (viewModelMyInfo != null) {
                            // read viewModel.myInfo.role
                            viewModelMyInfoRole = viewModelMyInfo.getRole();
                        }

                        // read viewModel.myInfo.role == Role.MEMBER
                        viewModelMyInfoRoleMember = viewModelMyInfoRole == Role.MEMBER;
                        // read viewModel.myInfo.role != Role.MEMBER
                        viewModelMyInfoRoleNotMember = viewModelMyInfoRole != Role.MEMBER;
            }
        }
        // Formatting runs only for a non-null name.
        if ((dirtyFlags & 0x80L) != 0) {

                // welcome text with the channel name filled in
                viewModelChannelWelcomeText = java.lang.String.format(this.welcomeTextView.getResources().getString(R.string.vfan_channel_home_welcome_plus), viewModelChannelChannelName);
        }
        // String.format would render a null name as "null", so a null name shows an empty welcome
        // line instead.
        if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.channel.channelName != null ? welcome text : ""
                viewModelChannelChannelNameJavaLangStringEmptyViewModelChannelWelcomeText = viewModelChannelChannelNameNotNull ? viewModelChannelWelcomeText : "";
        }

        if ((dirtyFlags & 0x31L) != 0) {

            // When the channel or model is null, every value here is null. The store icon is
            // hidden unless the channel has a vstore.
            com.peldatia.vfan.databinding.VfanBindingAdapter.bindImageUrl(this.coverImageView, viewModelChannelChannelCoverImg, ThumbnailType.ORIGIN, CropTransformation.CropType.TOP);
            this.storeImageView.setVisibility((viewModelChannelVstoreNotNull) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeTextView, viewModelChannelChannelNameJavaLangStringEmptyViewModelChannelWelcomeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTextView, viewModelChannelChannelName);
            tv.vlive.ui.binding.Converter.loadImageWithTransformAndPlaceholder(this.profileImageView, viewModelChannelChannelProfileImg, "ff300_300", ImageTransform.Circle, getDrawableFromResource(this.profileImageView, R.drawable.vfan_no_profile_64dp));
            com.peldatia.vfan.databinding.VfanBindingAdapter.bindBackgroundColor(this.infoLayout, viewModelChannelRepresentativeColor);
        }
        // Listeners are installed only on a full invalidate. Changing the handler never reinstalls
        // them, because they call back into this binding.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backImageView.setOnClickListener(backClickListener);
            this.moreImageView.setOnClickListener(moreClickListener);
            this.linkedChannelsImageView.setOnClickListener(linkedChannelsClickListener);
            this.chatImageView.setOnClickListener(chatClickListener);
            this.storeImageView.setOnClickListener(storeClickListener);
            this.memberLayout.setOnClickListener(membershipClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Hidden when the list is null or empty; for example, a size of 0 gives false.
            this.linkedChannelsImageView.setVisibility((viewModelLinkedChannelsSizeGreaterThan0) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The member layout and the role text are complementary. A null myInfo or role counts
            // as "not member", so the role text is shown with a null role.
            this.memberLayout.setVisibility((viewModelMyInfoRoleMember) ? android.view.View.VISIBLE : android.view.View.GONE);
            com.peldatia.vfan.databinding.VfanBindingAdapter.bindRole(this.roleTextView, viewModelMyInfoRole);
            this.roleTextView.setVisibility((viewModelMyInfoRoleNotMember) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // viewHandler != null
        boolean viewHandlerJavaLangObjectNull = false;
        // viewHandler
        com.peldatia.vfan.databinding.ChannelInfoViewHandler viewHandler = mViewHandler;



        // A click with no handler set is dropped.
        switch(sourceId) {
            case 1: {
                // viewHandler != null
                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {

                    viewHandler.onBackClick();
                }
                break;
            }
            case 2: {
                // viewHandler != null
                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {

                    viewHandler.onLinkedChannelsClick();
                }
                break;
            }
            case 3: {
                // viewHandler != null
                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {

                    viewHandler.onChatClick();
                }
                break;
            }
            case 4: {
                // viewHandler != null
                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {

                    viewHandler.onStoreClick();
                }
                break;
            }
            case 5: {
                // viewHandler != null
                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {

                    viewHandler.onMoreClick();
                }
                break;
            }
            case 6: {
                // viewHandler != null
                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {

                    viewHandler.onMembershipClick();
                }
                break;
            }
        }
    }
}
