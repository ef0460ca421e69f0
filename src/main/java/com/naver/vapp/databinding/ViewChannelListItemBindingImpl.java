package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.model.channel.JoinedChannelDataModel;
import com.naver.vapp.model.channelhome.ChannelInfo;

/**
 * Card binding with bit 0x1 joinedChannelData and bit 0x2 full rebind.
 */
public class ViewChannelListItemBindingImpl extends ViewChannelListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewChannelListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots are root 0, image 1 and name 2, all found through bound tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewChannelListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageChannel.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 covers both the data mask 0x3 and the elevation-only step.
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
            if (142 == variableId) {
                setJoinedChannelData((com.naver.vapp.model.channel.JoinedChannelDataModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setJoinedChannelData(@Nullable com.naver.vapp.model.channel.JoinedChannelDataModel ViewModel) {
        this.mJoinedChannelData = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JoinedChannelDataModel joinedChannelData = mJoinedChannelData;
        ChannelInfo joinedChannelDataGetChannel = null;
        java.lang.String channelChannelProfileImage = null;
        java.lang.String channelChannelName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Each step of data, channel and fields is checked for null, so a missing step leaves
            // the image and name null.
            if(joinedChannelData != null) {
                // read JoinedChannelData.channel
                joinedChannelDataGetChannel = joinedChannelData.getChannel();
            }
            if(joinedChannelDataGetChannel != null) {
                // read JoinedChannelData.channel.channelProfileImage
                channelChannelProfileImage = joinedChannelDataGetChannel.getChannelProfileImage();
                // read JoinedChannelData.channel.channelName
                channelChannelName = joinedChannelDataGetChannel.getChannelName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null URL still gets the placeholder drawable; the image is a center-cropped
            // 300x300 thumbnail.
            Converter.bindImageUrlWithPlaceHolder(this.imageChannel, channelChannelProfileImage, "ff300_300", ImageTransform.CenterCrop, AppCompatResources.getDrawable(this.imageChannel.getContext(), R.drawable.Ob));
            TextViewBindingAdapter.setText(this.mboundView2, channelChannelName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Elevation depends only on a resource, so it is set once per full rebind and not on
            // data changes.
            BindingAdapters.setCardElevationCompat(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.P0));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): joinedChannelData
        flag 1 (0x2L): null
    flag mapping end*/
}
