package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel;

/**
 * Binds one downloaded-video row. A dirty bit marks which inputs changed, and executeBindings only
 * rewrites the views that depend on those bits. Slot 0 is the showProgress observable and slot 1
 * is the included thumbnail binding.
 */
public class ViewPurchasesVliveplusDownloadDetailItemBindingImpl extends ViewPurchasesVliveplusDownloadDetailItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final TextView mboundView2;

    static {
        // The included thumbnail layout sits inside the view at index 1, and its binding is stored
        // at index 8 of the bindings array.
        sIncludes.setIncludes(1, new String[]{"include_default_video_138_77"}, new int[]{8}, new int[]{R.layout.include_default_video_138_77});
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but binds no expression, so it gets the last slot, 9, out of the
        // 10 mapped by the constructor.
        sViewsWithIds.put(R.id.guideline, 9);
    }

    public ViewPurchasesVliveplusDownloadDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewPurchasesVliveplusDownloadDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 is the number of local observable fields. The order of the casts must match the
        // indices that mapBindings assigned to each view.
        super(bindingComponent, root, 2
                , (TextView) bindings[5]
                , (Guideline) bindings[9]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (IncludeDefaultVideo13877Binding) bindings[8]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[6]
                , (WatchedProgressView) bindings[3]
        );
        // Clearing the tags removes the binding markers from the layout, so the views are not read
        // again as binding targets.
        this.artistName.setTag(null);
        this.deleteButton.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.productTitle.setTag(null);
        // Registering the included binding lets its changes reach onThumbImageChanged as local
        // field 1.
        setContainedBinding(this.thumbImageView);
        this.thumbLayout.setTag(null);
        this.downloadQualityText.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // This marks the view for a full rebind, so the click listeners are attached on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x10 is set. Every block in executeBindings tests a mask that includes
            // 0x10, so all views get rewritten.
            mDirtyFlags = 0x10L;
        }
        // The included thumbnail binding keeps its own dirty flags, so it is invalidated
        // separately.
        thumbImageView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind inside the included binding counts as pending for this row too.
        if (thumbImageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids BR.downloadItem and 142 must equal the generated BR constants for downloadItem and viewModel.
        // Any other id returns false, so the caller knows the variable was not set.
        if (com.naver.vapp.BR.downloadItem == variableId) {
            setDownloadItem((DownloadItemModel) variable);
        } else if (142 == variableId) {
            setViewModel((PurchasesVlivePlusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDownloadItem(@Nullable DownloadItemModel DownloadItem) {
        this.mDownloadItem = DownloadItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The id passed here matches the one handled in setVariable for the same property.
        notifyPropertyChanged(com.naver.vapp.BR.downloadItem);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PurchasesVlivePlusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the included binding's lifecycle in step with this row.
        thumbImageView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the showProgress observable, registered in executeBindings.
                return onDownloadItemShowProgressChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onThumbImageChanged((IncludeDefaultVideo13877Binding) object, fieldId);
        }
        return false;
    }

    private boolean onDownloadItemShowProgressChanged(ObservableBoolean DownloadItemShowProgress, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change to the whole object, and ObservableBoolean.set reports it
            // that way. Only this case marks the row dirty.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onThumbImageChanged(IncludeDefaultVideo13877Binding ThumbImageView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadItemModel downloadItem = this.mDownloadItem;
        int viewModelDownloadItemDrawableInt1choiceInt0rightChoiceInt0 = 0;
        PurchasesVlivePlusViewModel viewModel = this.mViewModel;
        long thumbImagePlayTime = 0;
        String durationViewAndroidStringValueOfDownloadItemPlayTimeDefaultConversionSecondPattern = null;
        java.lang.String downloadItemChannelName = null;
        java.lang.String thumbImageThumbUrl = null;
        java.lang.String productTitle = null;
        long thumbImageVideoSeq = 0;
        java.lang.String viewModelGetDownloadItemTitleDownloadItem = null;

        // 0x1d covers showProgress, downloadItem and full rebind. Thumbnail-only changes (0x2)
        // skip these reads.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                // With a null item every field keeps its default: null text and 0 for the ids and
                // play time. The duration is then formatted from 0 seconds.
                if (downloadItem != null) {
                    // read downloadItem.videoSeq
                    thumbImageVideoSeq = downloadItem.getVideoSeq();
                    // read downloadItem.channelName
                    downloadItemChannelName = downloadItem.getChannelName();
                    // read downloadItem.thumbnail
                    thumbImageThumbUrl = downloadItem.getThumbnail();
                    // read downloadItem.title
                    productTitle = downloadItem.getTitle();
                    // read downloadItem.playTime
                    thumbImagePlayTime = downloadItem.getPlayTime();
                }

                    // read TimeUtils.formatDurationSeconds(downloadItem.getPlayTime())
                    durationViewAndroidStringValueOfDownloadItemPlayTimeDefaultConversionSecondPattern = TimeUtils.formatDurationSeconds(thumbImagePlayTime);
            }

            if ((dirtyFlags & 0x15L) != 0) {

                    // read downloadItem.showProgress
                    ObservableBoolean downloadItemShowProgress = null;
                    if (downloadItem != null) {
                        downloadItemShowProgress = downloadItem.isCurrentVideo;
                    }
                    // Re-registering on every pass moves the listener to the new item's
                    // observable, or removes it when the item is null.
                    updateRegistration(0, downloadItemShowProgress);
                    boolean downloadItemShowProgressGet = false;
                    if (downloadItemShowProgress != null) {
                        downloadItemShowProgressGet = downloadItemShowProgress.get();
                    }
                    // These bits are recorded only in the local copy and are not tested later in
                    // this method.
                    dirtyFlags |= downloadItemShowProgressGet ? 0x40L : 0x20L;
                    // read downloadItem.showProgress.get() ? 0 : View.GONE
                    viewModelDownloadItemDrawableInt1choiceInt0rightChoiceInt0 = (downloadItemShowProgressGet) ? (0) : (android.view.View.GONE);
            }
        }
        // The quality text depends on both the view model and the item, so a change to either one,
        // or a full rebind (0x1c), recomputes it.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read viewModel.getDownloadItemTitle(downloadItem)
                if (viewModel != null) {
                    viewModelGetDownloadItemTitleDownloadItem = viewModel.getDownloadItemTitle(downloadItem);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.artistName, downloadItemChannelName);
            TextViewBindingAdapter.setText(this.mboundView2, durationViewAndroidStringValueOfDownloadItemPlayTimeDefaultConversionSecondPattern);
            TextViewBindingAdapter.setText(this.productTitle, productTitle);
            this.thumbImageView.setImageUrl(thumbImageThumbUrl);
            // bindOnProgress receives the item even when it is null.
            DownloadItemModel.bindOnProgress(this.watchedProgress, downloadItem);
            this.watchedProgress.setVideoSeq(thumbImageVideoSeq);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This check is always true on any supported SDK level.
            if (getBuildSdkInt() >= 4) {
                this.deleteButton.setContentDescription(null);
            }
            // Listeners are fixed objects, so they are attached only on a full rebind.
            this.deleteButton.setOnClickListener(mCallback3);
            this.mainLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.downloadQualityText, viewModelGetDownloadItemTitleDownloadItem);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.watchedProgress.setVisibility(viewModelDownloadItemDrawableInt1choiceInt0rightChoiceInt0);
        }
        // The included binding has to be flushed after this row's own views.
        executeBindingsOn(thumbImageView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source 1 is the whole row and source 2 is the delete button. Clicks do nothing while
            // the view model is null, and the item passed on may be null.
            case 1: {
                // localize variables for thread safety
                PurchasesVlivePlusViewModel viewModel = this.mViewModel;
                DownloadItemModel downloadItem = this.mDownloadItem;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.postDownloadedVideoClick(downloadItem);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PurchasesVlivePlusViewModel viewModel = this.mViewModel;
                DownloadItemModel downloadItem = this.mDownloadItem;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.postDeleteDownloadedVideoClick(downloadItem);
                }
                break;
            }
        }
    }

    // dirty flags: 0x1 downloadItem.showProgress, 0x2 thumbImageView, 0x4 downloadItem, 0x8 viewModel, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
