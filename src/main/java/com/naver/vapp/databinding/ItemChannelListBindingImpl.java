package com.naver.vapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row binding: 0x1 is the background color, 0x2 is the channel info, and 0x4 is a full rebind.
 */
public class ItemChannelListBindingImpl extends ItemChannelListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemChannelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Index 0 is the root, 1 the profile image, 2 the name and 3 the member count. The private
        // constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemChannelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[1]
            );
        this.channelNameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberCountTv.setTag(null);
        this.profileIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 falls inside both the 0x5 and the 0x6 masks, so the
                // first pass sets every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and BR.channelInfo must match the ids passed to notifyPropertyChanged in the matching setters.
        if (9 == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (com.naver.vapp.BR.channelInfo == variableId) {
            setChannelInfo((com.naver.vapp.model.channelhome.ChannelInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setChannelInfo(@Nullable com.naver.vapp.model.channelhome.ChannelInfo ChannelInfo) {
        this.mChannelInfo = ChannelInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.channelInfo);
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
        java.lang.Integer backgroundColor = this.mBackgroundColor;
        java.lang.String channelInfoChannelName = null;
        com.naver.vapp.model.channelhome.ChannelInfo channelInfo = this.mChannelInfo;
        java.lang.String channelInfoChannelProfileImage = null;
        android.graphics.drawable.Drawable backgroundColorConvertColorToDrawable = null;
        // The default of 0 is what setMemberCount receives when channelInfo is null.
        long channelInfoMemberCount = 0;

        // 0x5 is background color or full rebind. A change to channel info alone does not touch
        // the background.
        if ((dirtyFlags & 0x5L) != 0) {

                // read backgroundColor.convertColorToDrawable()
                backgroundColorConvertColorToDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With no channel info, the name and image URL stay null and the count stays 0, so
                // a recycled row is blanked rather than left with the old values.
                if (channelInfo != null) {
                    // read channelInfo.channelName
                    channelInfoChannelName = channelInfo.getChannelName();
                    // read channelInfo.memberCount
                    channelInfoMemberCount = channelInfo.getMemberCount();
                    // read channelInfo.channelProfileImage
                    channelInfoChannelProfileImage = channelInfo.getChannelProfileImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTv, channelInfoChannelName);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMemberCount(this.memberCountTv, channelInfoMemberCount);
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.profileIv, channelInfoChannelProfileImage);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The background is set on the root ConstraintLayout, so it covers the whole row.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, backgroundColorConvertColorToDrawable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): backgroundColor
        flag 1 (0x2L): channelInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
