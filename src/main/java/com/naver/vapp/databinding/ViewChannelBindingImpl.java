package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a channel's profile image and trimmed name; dirty bit 0x1 tracks channelInfo and 0x2
 * forces a full rebind.
 */
public class ViewChannelBindingImpl extends ViewChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: root at 0, the profile image at 1 and the name text at 2; no
        // views are kept by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag marks the view as handled so the same layout cannot be bound twice.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.profileImage.setTag(null);
        setRootTag(root);
        // Sets the rebind bit so the first frame is drawn even before channelInfo is set, with
        // null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing is enough because 0x2 falls in the 0x3 mask that
                // drives every binding below.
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
            if (com.naver.vapp.BR.channelInfo == variableId) {
                setChannelInfo((com.naver.vapp.model.channelhome.ChannelInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setChannelInfo(@Nullable com.naver.vapp.model.channelhome.ChannelInfo Model) {
        this.mChannelInfo = Model;
        synchronized(this) {
            // Marked before the rebind is requested so a pending executeBindings sees the change.
            mDirtyFlags |= 0x1L;
        }
        // Id 96 must match the id checked in setVariable so observers and variable lookups agree.
        notifyPropertyChanged(com.naver.vapp.BR.channelInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step so a set during binding queues
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.model.channelhome.ChannelInfo channelInfo = mChannelInfo;
        java.lang.String stringProfileImageAndChannelChannelName = null;
        java.lang.String channelInfoProfileImage = null;
        java.lang.String channelInfoChannelName = null;

        // Either bit, a new channelInfo or a full invalidate, recomputes both values.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(channelInfo != null) {
                    // read ChannelInfo.channelProfileImage
                    channelInfoProfileImage = channelInfo.getChannelProfileImage();
                    // read ChannelInfo.channelName
                    channelInfoChannelName = channelInfo.getChannelName();
                }
            }

            if((dirtyFlags & 0x3L) != 0) {
                // A null name stays null rather than failing on trim, so the text is cleared; "
                // Foo " shows as "Foo".
                if(channelInfoChannelName != null) {
                    // read ChannelInfo.channelName.trim()
                    stringProfileImageAndChannelChannelName = channelInfoChannelName.trim();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringProfileImageAndChannelChannelName);
            // Called with null too when channelInfo is null, so the image adapter must accept a
            // missing URL.
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.profileImage, channelInfoProfileImage);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
