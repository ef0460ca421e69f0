package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds a downloaded item row: texts, thumbnail and watched progress come from the download item,
 * and a click on the root row is passed to the offline fragment.
 */
public class ViewOfflineItemBindingImpl extends ViewOfflineItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 7 holds a view with an ID but no binding expressions; it is handed to the parent
        // constructor as the rounded layout and never gets updated.
        sViewsWithIds.put(R.id.dw, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mPlayTimeView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewOfflineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, indexes 0 to 7, that the private constructor
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewOfflineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding watches, here only
        // downloadItem.showProgress in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.naver.vapp.base.widget.RoundedRectangleLayout) bindings[7]
            , (com.naver.vapp.base.widget.VideoImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.naver.vapp.base.widget.WatchedProgressView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find views, so
        // these views look like plain views afterwards.
        this.channelName.setTag(null);
        this.downloadQuality.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPlayTimeView = (android.widget.TextView) bindings[2];
        this.mPlayTimeView.setTag(null);
        this.thumbImageView.setTag(null);
        this.title.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "everything" bit; executeBindings treats it as dirty for every group,
                // so the first pass sets all views and attaches the click listener.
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
        if (com.naver.vapp.BR.offlineFragment == variableId) {
            setOfflineFragment((com.naver.vapp.ui.offline.OfflineFragment) variable);
        }
        else if (com.naver.vapp.BR.downloadItem == variableId) {
            setDownloadItem((com.naver.vapp.base.downloader.model.DownloadItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfflineFragment(@Nullable com.naver.vapp.ui.offline.OfflineFragment Handler) {
        this.mOfflineFragment = Handler;
        synchronized(this) {
            // Bit 0x2 is the fragment. No block in executeBindings reads it, because the fragment
            // is read at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.offlineFragment);
        super.requestRebind();
    }
    @Override
    public void setDownloadItem(@Nullable com.naver.vapp.base.downloader.model.DownloadItemModel Vm) {
        this.mDownloadItem = Vm;
        synchronized(this) {
            // Bit 0x4 marks a new download item, which rebinds the texts, the thumbnail and the
            // progress visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.downloadItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the showProgress observable registered in executeBindings.
                return onShowProgressChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onShowProgressChanged(androidx.databinding.ObservableBoolean VmShowProgress, int fieldId) {
        // fieldId 0 means the whole observable changed. Only then is the visibility pass marked
        // dirty with 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // offlineFragment
        com.naver.vapp.ui.offline.OfflineFragment offlineFragment = mOfflineFragment;
        // offlineFragment != null
        boolean offlineFragmentNotNull = false;
        // downloadItem
        com.naver.vapp.base.downloader.model.DownloadItemModel downloadItem = mDownloadItem;



        // The fields are copied first so that a setter running during the click cannot swap them
        // between the check and the call. A null fragment makes the click do nothing, while a null
        // item is passed on as it is.
        offlineFragmentNotNull = (offlineFragment) != (null);
        if (offlineFragmentNotNull) {

            offlineFragment.playOfflineItem(downloadItem);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock so that changes made during this pass set
            // fresh bits and cause another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // downloadItem
        com.naver.vapp.base.downloader.model.DownloadItemModel downloadItem = mDownloadItem;
        int showProgressVisibility = 0;

        String downloadItemChannelDisplayName = null;
        long downloadItemVideoSeq = 0L;
        // downloadItem.resolutionType
        String downloadItemResolutionType = null;
        // downloadItem.video
        com.naver.vapp.model.common.VideoModel downloadItemVideo = null;
        long downloadItemVideoPlayTime = 0L;
        // downloadItem.showProgress
        androidx.databinding.ObservableBoolean downloadItemShowProgress = null;
        // downloadItem.showProgress
        boolean downloadItemShowProgressGet = false;
        // downloadItem.title
        String downloadItemTitle = null;

        // 0xd covers showProgress changes (0x1), a new item (0x4) and a full invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (downloadItem != null) {
                    // read downloadItem.showProgress
                    downloadItemShowProgress = downloadItem.isCurrentVideo;
                }
                // The registration is redone on every pass so that listening moves to the new
                // item's observable. Passing null when the item is null stops listening to the old
                // one.
                updateRegistration(0, downloadItemShowProgress);


                if (downloadItemShowProgress != null) {
                    // read downloadItem.showProgress.get()
                    downloadItemShowProgressGet = downloadItemShowProgress.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(downloadItemShowProgressGet) {
                        // Bits 0x20 and 0x10 only record which branch of the condition was taken.
                        // No later block tests them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read downloadItemShowProgress.get() ? View.VISIBLE : View.GONE
                showProgressVisibility = ((downloadItemShowProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is a new item or a full invalidate. A change to showProgress alone skips rereading
        // these fields.
        if ((dirtyFlags & 0xcL) != 0) {



                if (downloadItem != null) {
                    // read downloadItem.videoSeq
                    downloadItemVideoSeq = downloadItem.getVideoSeq();
                    // read downloadItem.videoPlayTime
                    downloadItemVideoPlayTime = downloadItem.getVideoPlayTime();
                    // read downloadItem.channelDisplayName
                    downloadItemChannelDisplayName = downloadItem.getChannelDisplayName();
                    // read downloadItem.resolutionType
                    downloadItemResolutionType = downloadItem.getResolutionType();
                    // read downloadItem.video
                    downloadItemVideo = downloadItem.getVideo();
                    // read downloadItem.title
                    downloadItemTitle = downloadItem.getTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, downloadItemChannelDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadQuality, downloadItemResolutionType);
            com.naver.vapp.base.bindingadapter.Converter.bindPlayTime(this.mPlayTimeView, downloadItemVideoPlayTime);
            this.thumbImageView.setVideo(downloadItemVideo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, downloadItemTitle);
            // This runs even when downloadItem is null; the values above then stay at null or 0.
            com.naver.vapp.base.downloader.model.DownloadItemModel.bindOnProgress(this.watchedProgress, downloadItem);
            this.watchedProgress.setVideoSeq(downloadItemVideoSeq);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mRootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.watchedProgress.setVisibility(showProgressVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
