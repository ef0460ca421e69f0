package com.naver.vapp.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.model.channelhome.ChannelInfo;

/**
 * Dirty bit 1 means channelInfo changed; bit 2 means the static card elevation still needs
 * applying.
 */
public class ViewGuestItemChannelPopularityBindingImpl extends ViewGuestItemChannelPopularityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final CardView cardView;
    /**
     * -1 sets both bits, so the first bind applies data and elevation.
     */
    private long dirtyFlags = -1L;

    public ViewGuestItemChannelPopularityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: card root, cover image, name text and count text.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 only requests the elevation; channel fields are also rebound because the
            // mask 3 includes bit 2.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        switch(variableId) {
        // Only variable id 142 is handled; any other id returns false.
        case 142:
            this.setChannelInfo((ChannelInfo) variable);
            break;
        default:
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        String profileImage;
        String channelName;
        long memberCount;
        synchronized(this) {
            // Flags are read and cleared under the lock so a change made during binding sets a new
            // flag and triggers another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ChannelInfo channelInfo = this.channelInfo;
        // Mask 3 covers both bits, so the invalidateAll value of 2 still refreshes channel fields.
        if ((3L & flags) != 0L && channelInfo != null) {
            profileImage = channelInfo.getChannelProfileImage();
            channelName = channelInfo.getChannelName();
            memberCount = channelInfo.getMemberCount();
        } else {
            // With null channelInfo the views get null image and text and a count of 0.
            memberCount = 0L;
            profileImage = null;
            channelName = null;
        }

        if ((3L & flags) != 0L) {
            // A null image URL leaves the placeholder drawable to be shown.
            Converter.bindImageUrlWithPlaceHolder(this.coverImage, profileImage, "ff300_300", ImageTransform.CenterCrop,
                    AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.vi));
            TextViewBindingAdapter.setText(this.channelNameText, channelName);
            Converter.bindCommaSeparatedNumber(this.countText, memberCount);
        }

        // Elevation depends only on a resource, so it is applied only on full invalidation, not on
        // each data change.
        if ((flags & 2L) != 0L) {
            Resources res = this.cardView.getResources();
            BindingAdapters.setCardElevationCompat(this.cardView, res.getDimension(R.dimen.P0));
        }
    }

    private ViewGuestItemChannelPopularityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Index 0 is the card root and is kept as a private field instead of being passed up.
        super(bindingComponent, view, 0, (ImageView)objects[1], (TextView)objects[2], (TextView)objects[3]);
        this.coverImage.setTag(null);
        this.cardView = (CardView) objects[0];
        this.cardView.setTag(null);
        this.channelNameText.setTag(null);
        this.countText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setChannelInfo(@Nullable ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
        synchronized(this) {
            // Or-ing keeps any pending elevation bit from being lost.
            this.dirtyFlags |= 1L;
        }

        // Notifies observers of property 142 before scheduling the rebind.
        this.notifyPropertyChanged(com.naver.vapp.BR.channelInfo);
        super.requestRebind();
    }
}
