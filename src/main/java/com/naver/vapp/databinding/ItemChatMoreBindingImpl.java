package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Flags: 0x1 iconImageRes, 0x2 darkMode, 0x4 profileImageUrl, 0x8 full rebind. Each mask below
 * pairs one variable with 0x8, so a full rebind reapplies every bound view.
 */
public class ItemChatMoreBindingImpl extends ItemChatMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 (barrier, imageRedDot, body, subBody) are found by id only and carry no
        // bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.V4, 4);
        sViewsWithIds.put(R.id.Hq, 5);
        sViewsWithIds.put(R.id.q00, 6);
        sViewsWithIds.put(R.id.G30, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 3 are bound views and 4 to 7 are id-only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.imgSelected.setTag(null);
        this.icon.setTag(null);
        this.profileImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // BR.iconImageRes, BR.darkMode and BR.profileImageUrl are the ids the matching setters pass to notifyPropertyChanged. The cast
        // must fit that variable's type.
        if (com.naver.vapp.BR.iconImageRes == variableId) {
            setIconImageRes((Integer) variable);
        }
        else if (com.naver.vapp.BR.darkMode == variableId) {
            setDarkMode((Boolean) variable);
        }
        else if (com.naver.vapp.BR.profileImageUrl == variableId) {
            setProfileImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDarkMode(@Nullable Boolean DarkMode) {
        this.mDarkMode = DarkMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.darkMode);
        super.requestRebind();
    }
    @Override
    public void setIconImageRes(@Nullable Integer IconImageRes) {
        this.mIconImageRes = IconImageRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.iconImageRes);
        super.requestRebind();
    }
    @Override
    public void setProfileImageUrl(@Nullable String ProfileImageUrl) {
        this.mProfileImageUrl = ProfileImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.profileImageUrl);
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
        java.lang.Integer iconImageRes = mIconImageRes;
        java.lang.Boolean darkMode = mDarkMode;
        java.lang.String profileImageUrl = mProfileImageUrl;
        int iconImageResSafeUnbox = 0;
        android.graphics.drawable.Drawable imgSelectedAndroidDrawableSpotCheckOnDarkIcDrawableSpotCheckOnLightIc = null;
        boolean darkModeSafeUnbox = false;
        boolean profileImageUrlNotNull = false;

        // A null icon resource unboxes to 0.
        if ((dirtyFlags & 0x9L) != 0) {


                // read com.naver.vapp.databinding.ItemChatMoreBinding.safeUnbox(iconImageRes)
                iconImageResSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(iconImageRes);
        }
        // A null darkMode unboxes to false.
        if ((dirtyFlags & 0xaL) != 0) {


                // read com.naver.vapp.databinding.ItemChatMoreBinding.safeUnbox(darkMode)
                darkModeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(darkMode);
            // The 0x10 and 0x20 bits only record the branch taken. Nothing later reads them.
            if((dirtyFlags & 0xaL) != 0) {
                if(darkModeSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // true selects u4; false or null selects t4.
            imgSelectedAndroidDrawableSpotCheckOnDarkIcDrawableSpotCheckOnLightIc = darkModeSafeUnbox ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSelected.getContext(), R.drawable.u4) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSelected.getContext(), R.drawable.t4);
        }
        // Visibility depends only on non-null, so an empty string still shows the image.
        if ((dirtyFlags & 0xcL) != 0) {


                // read profileImageUrl != null
                profileImageUrlNotNull = (profileImageUrl) != (null);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSelected, imgSelectedAndroidDrawableSpotCheckOnDarkIcDrawableSpotCheckOnLightIc);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindImageResource(this.icon, iconImageResSafeUnbox);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The URL is passed on even when null, and the next line then hides the view.
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileImage, profileImageUrl);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.profileImage, profileImageUrlNotNull);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Applied only on a full rebind, so a later setProfileImageUrl does not reapply it.
            this.profileImage.setOfficialProfileType(com.naver.vapp.model.vfan.post.OfficialProfileType.STAR);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconImageRes
        flag 1 (0x2L): darkMode
        flag 2 (0x4L): profileImageUrl
        flag 3 (0x8L): null
        flag 4 (0x10L): darkMode
        flag 5 (0x20L): darkMode
    flag mapping end*/
}
