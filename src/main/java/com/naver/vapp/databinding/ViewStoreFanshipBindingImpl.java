package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

/**
 * Binds the fanship card. Slot 2 holds the included cover image layout; other views are bound by
 * position.
 */
public class ViewStoreFanshipBindingImpl extends ViewStoreFanshipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 to 4 are the container and image views, 5 and 6 the texts, 7 the included
        // layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"include_default_channelplus_160_80"},
            new int[] {7},
            new int[] {com.naver.vapp.R.layout.include_default_channelplus_160_80});
        sViewsWithIds = null;
    }
    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedRelativeLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView profileImage;
    // pending rebind bits; -1 forces a full first bind
    private long mDirtyFlags = -1L;

    public ViewStoreFanshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewStoreFanshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 5 and 6 map to thumbImage, titleText and fanshipBadge, in the order of the base
        // constructor.
        super(bindingComponent, root, 1
            , (com.naver.vapp.databinding.IncludeDefaultChannelplus16080Binding) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.profileImage = (android.widget.ImageView) bindings[4];
        this.profileImage.setTag(null);
        setContainedBinding(this.thumbImage);
        this.titleText.setTag(null);
        this.fanshipBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is a full rebind; only it applies the fixed card elevation and the
                // hidden thumb border.
                mDirtyFlags = 0x4L;
        }
        thumbImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thumbImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id BR.data must match the BR constant for data; other ids return false.
        if (com.naver.vapp.BR.data == variableId) {
            setData((com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreMembershipItem.GlobalStoreMembershipItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreMembershipItem.GlobalStoreMembershipItemData MembershipItem) {
        this.data = MembershipItem;
        synchronized(this) {
            // Bit 0x2 means the data changed; together with 0x4 it makes the mask 0x6 that redraws
            // all data fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thumbImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleLayout((com.naver.vapp.databinding.IncludeDefaultChannelplus16080Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which no mask here tests; the child still rebinds through executeBindingsOn.
     */
    private boolean onChangeVisibleLayout(com.naver.vapp.databinding.IncludeDefaultChannelplus16080Binding ThumbImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so later changes cause a new pass.
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreMembershipItem.GlobalStoreMembershipItemData data = this.data;
        java.lang.String profileImageUrl = null;
        java.lang.String badgeText = null;
        int dataIsAftershockMemberVISIBLEViewGONE = 0;
        java.lang.String coverImageUrl = null;
        java.lang.String dataFanShipName = null;
        int dataIsRecruitingAftershockVISIBLEViewGONE = 0;

        // With null data every field stays null or 0 and is still applied, which clears the card.
        // A visibility of 0 is VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.badgeText
                    badgeText = data.getFandomName();
                    // read data.profileImageUrl
                    profileImageUrl = data.getProfileImageUrl();
                    // read data.recruitingAftershockVisibility
                    dataIsRecruitingAftershockVISIBLEViewGONE = data.getRecruitingVisibility();
                    // read data.aftershockMemberVisibility
                    dataIsAftershockMemberVISIBLEViewGONE = data.getFanClubVisibility();
                    // read data.coverImageUrl
                    coverImageUrl = data.getCoverImageUrl();
                    // read data.fanShipName
                    dataFanShipName = data.getChannelName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Elevation and border are constants, so they are set only on a full rebind, not on
            // every data change.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.store_card_elevation));
            this.thumbImage.setBorderVisibility(android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setVisibility(dataIsRecruitingAftershockVISIBLEViewGONE);
            // Loads the profile image at the "f65_65" size key with rounded corners. The
            // placeholder shows while loading or when the url is null.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.profileImage, profileImageUrl, "f65_65", com.naver.vapp.base.ImageTransform.RoundedCorner_6, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.profile_placeholder));
            this.thumbImage.setImageUrl(coverImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataFanShipName);
            this.fanshipBadge.setVisibility(dataIsAftershockMemberVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fanshipBadge, badgeText);
        }
        executeBindingsOn(thumbImage);
    }
}
