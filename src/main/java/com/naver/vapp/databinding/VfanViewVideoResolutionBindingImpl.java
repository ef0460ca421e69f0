package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import com.naver.vapp.base.playback.nplayer.VideoTrackInfo;
import com.naver.vapp.base.playback.nplayer.VideoViewerView;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds one resolution row: title, full-HD badge and a selected/unselected icon from a
 * VideoTrackInfo, and forwards row clicks to a VideoViewerView.
 */
public class VfanViewVideoResolutionBindingImpl extends VfanViewVideoResolutionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits: 0x1 selected observable changed, 0x2 track info set, 0x4 viewer set, 0x8 full
     * invalidate. Starting at -1 marks everything dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final AlphaPressedLinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public VfanViewVideoResolutionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: root, title (1), badge (2) and icon (3); no ids are needed
        // because all are bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VfanViewVideoResolutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0 holds the track's selected ObservableBoolean.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (AlphaPressedLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.resolutionBadge.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets only the 0x8 bit, so the first pass attaches the click listener and, through the
        // 0xa and 0xb masks, also fills text, badge and icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.naver.vapp.BR.videoTrackInfo == variableId) {
            setVideoTrackInfo((VideoTrackInfo) variable);
        } else if (com.naver.vapp.BR.videoViewerView == variableId) {
            setVideoViewerView((VideoViewerView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoTrackInfo(@Nullable VideoTrackInfo VideoTrackInfo) {
        this.mVideoTrackInfo = VideoTrackInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Variable id 96 is shared with ViewAccountTranslationSelectItemBindingImpl's model, so
        // the same setVariable id targets different types per layout.
        notifyPropertyChanged(com.naver.vapp.BR.videoTrackInfo);
        super.requestRebind();
    }

    @Override
    public void setVideoViewerView(@Nullable VideoViewerView VideoViewerView) {
        this.mVideoViewerView = VideoViewerView;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.videoViewerView);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 (the whole observable) marks the icon dirty; other field ids are ignored and
     * return false.
     */
    private boolean onModelSelectedChanged(ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // videoTrackInfo
        VideoTrackInfo videoTrackInfo = null;
        // videoViewerView != null
        boolean videoViewerViewJavaLangObjectNull = false;
        // videoViewerView
        VideoViewerView videoViewerView = null;

        // Fields are copied to locals first so a concurrent setter cannot swap them between the
        // null check and the call.
        videoTrackInfo = mVideoTrackInfo;
        videoViewerView = mVideoViewerView;

        videoViewerViewJavaLangObjectNull = (videoViewerView) != (null);
        if (videoViewerViewJavaLangObjectNull) {

            // The track may be null here; it is passed through unchecked to the viewer.
            videoViewerView.onVideoTrackSelected(videoTrackInfo);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // videoTrackInfo != null
        boolean videoTrackInfoJavaLangObjectNull = false;
        // videoTrackInfo
        VideoTrackInfo videoTrackInfo = mVideoTrackInfo;
        // videoTrackInfo.isFullHd()
        boolean videoTrackInfoIsFullHd = false;
        // videoTrackInfo.getDisplayName()
        String videoTrackInfoGetDisplayName = null;
        // videoTrackInfo.getSelected()
        ObservableBoolean videoTrackInfoGetSelected = null;
        // videoTrackInfo.getSelected().get()
        boolean videoTrackInfoSelected = false;
        // resolution icon drawable
        Drawable resolutionIconDrawable = null;

        // 0xa means track info set or full invalidate; the selected-state change (0x1) alone does
        // not redo title and badge.
        if ((dirtyFlags & 0xaL) != 0) {

                // read videoTrackInfo != null
                videoTrackInfoJavaLangObjectNull = (videoTrackInfo) != (null);
            if (videoTrackInfoJavaLangObjectNull) {

                    // read videoTrackInfo.isFullHd()
                    videoTrackInfoIsFullHd = videoTrackInfo.isFullHd();
                    // read videoTrackInfo.getDisplayName()
                    videoTrackInfoGetDisplayName = videoTrackInfo.getDisplayName();
            }
        }
        // 0xb also includes 0x1, so a change of the selected observable only refreshes the icon.
        if ((dirtyFlags & 0xbL) != 0) {

            if (videoTrackInfo != null) {
                // read videoTrackInfo.getSelected()
                videoTrackInfoGetSelected = videoTrackInfo.getSelected();
            }
            // Called even when the observable is null so any listener on a previous track's
            // observable is dropped.
            updateRegistration(0, videoTrackInfoGetSelected);
            if (videoTrackInfoGetSelected != null) {
                // read videoTrackInfo.getSelected().get()
                videoTrackInfoSelected = videoTrackInfoGetSelected.get();
            }
            // The 0x10/0x20 bits are set only in this local copy and never read later.
            if((dirtyFlags & 0xbL) != 0) {
                if(videoTrackInfoSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read resolution icon drawable
            resolutionIconDrawable = AppCompatResources.getDrawable(mboundView3.getContext(), videoTrackInfoSelected
                            ? R.drawable.Ni
                            : R.drawable.Mi);
        }
        // The listener is attached only on full invalidation; it reads current fields at click
        // time, so it need not be re-set when variables change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, resolutionIconDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null track hides the badge and clears the title because both fall back to false
            // and null.
            ViewBindingAdapters.setVisibility(this.resolutionBadge, videoTrackInfoIsFullHd);
            TextViewBindingAdapter.setText(this.title, videoTrackInfoGetDisplayName);
        }
    }
}
