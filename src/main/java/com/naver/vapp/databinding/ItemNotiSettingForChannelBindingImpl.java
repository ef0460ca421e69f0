package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds the channel name and profile image of a row taken from item.channelData.channel.
 */
public class ItemNotiSettingForChannelBindingImpl extends ItemNotiSettingForChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cq, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNotiSettingForChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses a 4-slot array: tagged views fill slots 0 to 2, and the id-only arrow view goes to
        // slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNotiSettingForChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textChannelName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind, so the row is bound even while item is still null.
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
        if (com.naver.vapp.BR.item == variableId) {
            setItem((com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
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
        java.lang.String itemChannelDataChannelChannelProfileImage = null;
        com.naver.vapp.model.channelhome.ChannelInfo itemChannelDataChannel = null;
        com.naver.vapp.model.channel.JoinedChannelDataModel itemChannelData = null;
        java.lang.String itemChannelDataChannelChannelName = null;
        com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment.Item item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each link in the chain item, then channelData, then channel is checked for null;
                // a missing link leaves the name and image null instead of throwing.
                if (item != null) {
                    // read item.channelData
                    itemChannelData = item.getChannelInfo();
                }


                if (itemChannelData != null) {
                    // read item.channelData.channel
                    itemChannelDataChannel = itemChannelData.getChannel();
                }


                if (itemChannelDataChannel != null) {
                    // read item.channelData.channel.channelName
                    itemChannelDataChannelChannelName = itemChannelDataChannel.getChannelName();
                    // read item.channelData.channel.channelProfileImage
                    itemChannelDataChannelChannelProfileImage = itemChannelDataChannel.getChannelProfileImage();
                }
        }
        // Both values are bound together on every change; the arrow view is never bound here.
        if ((dirtyFlags & 0x3L) != 0) {

            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.imageProfile, itemChannelDataChannelChannelProfileImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textChannelName, itemChannelDataChannelChannelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
