package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * This fills in the banner views from BannerData and its nested StoreBanner.
 */
public class ViewStoreBannerBindingImpl extends ViewStoreBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This badge image has no public field, so it can only be reached through this class.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ViewStoreBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the thumbnail, 2 the badge, 3 and 4 the titles and 5 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewStoreBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitleText.setTag(null);
        this.thumbImage.setTag(null);
        this.title1Text.setTag(null);
        this.title2Text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit; the 0x3 mask covers it together with a
                // change of banner.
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
        if (com.naver.vapp.BR.bindingId13 == variableId) {
            setBanner((com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreBannerLayout.BannerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreBannerLayout.BannerData Banner) {
        this.banner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.banner);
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
        java.lang.String BannerMainTitle2 = null;
        com.naver.vapp.model.store.common.StoreBanner Banner = null;
        // When banner is null the visibilities stay 0, which is View.VISIBLE, so the empty views
        // still take up space.
        int BannerSubTitleVisibility = 0;
        android.graphics.drawable.Drawable BannerBadgeDrawable = null;
        int BannerMainTitle2Visibility = 0;
        com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreBannerLayout.BannerData banner = this.banner;
        int badgeVisibility = 0;
        java.lang.String BannerMainTitle1 = null;
        java.lang.String BannerSubTitle = null;
        int BannerMainTitle1Visibility = 0;
        java.lang.String BannerImage = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (banner != null) {
                    // read banner.mainTitle2Visibility
                    BannerMainTitle2Visibility = banner.getMainTitle2Visibility();
                    // read banner.mainTitle1Visibility
                    BannerMainTitle1Visibility = banner.getMainTitle1Visibility();
                    // read banner.banner
                    Banner = banner.getBanner();
                    // read banner.subTitleVisibility
                    BannerSubTitleVisibility = banner.getSubTitleVisibility();
                    // read banner.badgeVisibility
                    badgeVisibility = banner.getBadgeVisibility();
                    // read banner.mainTitle1
                    BannerMainTitle1 = banner.getMainTitle1();
                    // read banner.mainTitle2
                    BannerMainTitle2 = banner.getMainTitle2();
                    // read banner.badgeDrawable
                    BannerBadgeDrawable = banner.getBadgeDrawable();
                }


                // The subtitle and image come from the nested StoreBanner, so they stay null when
                // banner or its StoreBanner is null.
                if (Banner != null) {
                    // read banner.banner.subTitle
                    BannerSubTitle = Banner.getSubTitle();
                    // read banner.banner.image
                    BannerImage = Banner.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view's content is set before its visibility. The badge drawable may be null,
            // and then the badge is cleared.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, BannerBadgeDrawable);
            this.mboundView2.setVisibility(badgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, BannerSubTitle);
            this.subtitleText.setVisibility(BannerSubTitleVisibility);
            // A null image URL is passed through to the converter together with the placeholder
            // drawable.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.thumbImage, BannerImage, "f640_312", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbImage.getContext(), R.drawable.Fv));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title1Text, BannerMainTitle1);
            this.title1Text.setVisibility(BannerMainTitle1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title2Text, BannerMainTitle2);
            this.title2Text.setVisibility(BannerMainTitle2Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
