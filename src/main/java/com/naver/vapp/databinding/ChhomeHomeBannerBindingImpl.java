package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a ChannelBanner image and aspect ratio, and reports clicks through the UkeEvent.
 */
public class ChhomeHomeBannerBindingImpl extends ChhomeHomeBannerBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedFrameLayout mboundView0;
    @NonNull
    private final tv.vlive.ui.widget.RatioFrameLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ChhomeHomeBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the ratio frame at 1 and the banner image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChhomeHomeBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (com.naver.vapp.ui.widget.AlphaPressedFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (tv.vlive.ui.widget.RatioFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids BR.banner, BR.clickListener and BR.event are banner, clickListener and event.
        if (com.naver.vapp.BR.banner == variableId) {
            setBanner((tv.vlive.model.ChannelBanner) variable);
        }
        else if (com.naver.vapp.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.naver.vapp.BR.event == variableId) {
            setEvent((com.naver.support.zenrorex.UkeEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@Nullable tv.vlive.model.ChannelBanner banner) {
        this.banner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.banner);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Unlike the other setters, this one neither marks a dirty bit nor requests a rebind:
        // clickListener is read by no binding here and clicks go through event, so bit 0x2 is
        // never set.
        this.clickListener = clickListener;
    }
    public void setEvent(@Nullable com.naver.support.zenrorex.UkeEvent event) {
        this.event = event;
        synchronized(this) {
            // Changing event needs no view update, since the click callback reads this.event when
            // the click happens; the bit only triggers a bind pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.event);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String bannerImage = null;
        tv.vlive.model.ChannelBanner banner = this.banner;
        com.naver.support.zenrorex.UkeEvent event = this.event;
        int bannerHeight = 0;
        int bannerWidth = 0;

        // 0x9 is the banner bit 0x1 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {


            // With a null banner, the URL is null and the size is 0 by 0 before either is passed
            // to the views.
            if (banner != null) {
                // read banner.image
                bannerImage = banner.image;
                // read banner.height
                bannerHeight = banner.height;
                // read banner.width
                bannerWidth = banner.width;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            tv.vlive.ui.binding.Converter.loadImageWithTransform(this.bannerImage, bannerImage, "NO_PHOTOINFRA", com.naver.vapp.base.ImageTransform.CenterCrop);
            // The frame takes its aspect ratio from the banner's width and height, for example 720
            // by 360.
            tv.vlive.ui.widget.RatioFrameLayout.setRatioFromBinding(this.mboundView1, bannerWidth, bannerHeight);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // event
        com.naver.support.zenrorex.UkeEvent event = this.event;
        // event != null
        boolean eventJavaLangObjectNull = false;



        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {


            // "BannerClick" is the event name the listeners receive; a null event drops the click.
            event.emit("BannerClick");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): event
        flag 3 (0x8L): null
    flag mapping end*/
}
