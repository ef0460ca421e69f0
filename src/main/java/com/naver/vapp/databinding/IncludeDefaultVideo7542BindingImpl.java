package com.naver.vapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;

/**
 * Bound views: 0 root frame, 1 thumbnail image, 2 overlay image, 3 view that gets the background
 * colour.
 */
public class IncludeDefaultVideo7542BindingImpl extends IncludeDefaultVideo7542Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final View mboundView3;

    public IncludeDefaultVideo7542BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected; the indices below must stay within this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeDefaultVideo7542BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Initial full invalidate makes the first pass apply colour, thumbnail and overlay
        // together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; with it set every mask below (0xa, 0xc, 0x9)
                // matches.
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
        // Id BR.backgroundColor is the colour, BR.thumbnailUrl the thumbnail url, BR.overlayUrl the overlay url; a null for id BR.backgroundColor would fail
        // when unboxed to int.
        if (com.naver.vapp.BR.backgroundColor == variableId) {
            setBackgroundColor((int) variable);
        }
        else if (com.naver.vapp.BR.thumbnailUrl == variableId) {
            setThumbnailUrl((String) variable);
        }
        else if (com.naver.vapp.BR.overlayUrl == variableId) {
            setOverlayUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundColor(int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.backgroundColor);
        super.requestRebind();
    }
    @Override
    public void setThumbnailUrl(@Nullable String ThumbnailUrl) {
        this.mThumbnailUrl = ThumbnailUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.thumbnailUrl);
        super.requestRebind();
    }
    @Override
    public void setOverlayUrl(@Nullable String OverlayUrl) {
        this.mOverlayUrl = OverlayUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.overlayUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int backgroundColor = 0;
        java.lang.String thumbnailUrl = null;
        java.lang.String overlayUrl = null;
        int viewThumbnailVisibility = 0;
        int viewOverlayVisibility = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        backgroundColor = mBackgroundColor;
        thumbnailUrl = mThumbnailUrl;
        overlayUrl = mOverlayUrl;

        // Each mask joins one variable bit with the full-rebind bit 0x8, e.g. 0xa = 0x2 | 0x8 for
        // the thumbnail.
        boolean dirtyFlagsThumbnailUrl = (dirtyFlags & 0xaL) != 0;
        boolean dirtyFlagsOverlayUrlViewOverlayVisibility = (dirtyFlags & 0xcL) != 0;
        boolean dirtyFlagsBackgroundColor = (dirtyFlags & 0x9L) != 0;
        if (dirtyFlagsThumbnailUrl) {
            // Null and "" both count as empty here.
            boolean thumbnailUrlEmpty = TextUtils.isEmpty(thumbnailUrl);
            if((dirtyFlags & 0xaL) != 0) {
                if(thumbnailUrlEmpty) {
                        // The added bits only note which branch was taken; nothing later reads
                        // them.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // without a thumbnail url the thumbnail is hidden and the overlay image is shown
            viewThumbnailVisibility = thumbnailUrlEmpty ? View.GONE : View.VISIBLE;
            viewOverlayVisibility = thumbnailUrlEmpty ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // The thumbnail and overlay visibility are set together, so exactly one of the two
            // images shows.
            this.mboundView1.setVisibility(viewThumbnailVisibility);

                // The loader is still called with an empty url while the thumbnail is hidden.
                Converter.loadImageWithTransform(this.mboundView1, thumbnailUrl, "f640_362", ImageTransform.None);
            this.mboundView2.setVisibility(viewOverlayVisibility);
        }
        // Overlay image content follows only the overlay url or a full rebind; its visibility
        // follows the thumbnail.
        if (dirtyFlagsOverlayUrlViewOverlayVisibility) {

                Converter.bindImage(this.mboundView2, overlayUrl);
        }
        if (dirtyFlagsBackgroundColor) {

                // Colour 0 becomes a transparent drawable, since the colour is used as given.
                ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(backgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundColor
        flag 1 (0x2L): thumbnailUrl
        flag 2 (0x4L): overlayUrl
        flag 3 (0x8L): null
        flag 4 (0x10L): thumbnailUrl is not empty
        flag 5 (0x20L): thumbnailUrl is empty
        flag 6 (0x40L): thumbnailUrl is not empty
        flag 7 (0x80L): thumbnailUrl is empty
    flag mapping end*/
}
