package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a filter tile in which clicking the root applies the filter through the view model.
 */
public class ViewPrismFilterBindingImpl extends ViewPrismFilterBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedRelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewPrismFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 thumb, 2 download, 3 progress, 4 select, matching the cast order
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPrismFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.naver.vapp.ui.live.filter.CircleProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.downloadImage.setTag(null);
        this.downloadProgress.setTag(null);
        mboundView0 = (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[0];
        mboundView0.setTag(null);
        this.selectImage.setTag(null);
        this.thumbImage.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; this layout has only one click
        // target.
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // BR.liveContext is the LiveContext id and 142 the view-model id; they must match the
        // notifyPropertyChanged calls in the setters.
        if (com.naver.vapp.BR.liveContext == variableId) {
            setLiveContext((com.naver.vapp.ui.live.LiveContext) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.live.filter.viewmodel.PrismFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveContext(@Nullable com.naver.vapp.ui.live.LiveContext Context) {
        this.mLiveContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.liveContext);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.live.filter.viewmodel.PrismFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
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
        java.lang.String viewModelThumbnailUrl = null;
        com.naver.vapp.model.common.PrismFilter viewModelModel = null;
        int viewModelProgressVisibility = 0;
        float viewModelAlpha = 0;
        int viewModelDownloadVisibility = 0;
        com.naver.vapp.ui.live.filter.viewmodel.PrismFilterViewModel viewModel = mViewModel;
        int viewModelSelectedVisibility = 0;
        com.naver.vapp.ui.live.LiveContext liveContext = mLiveContext;

        // 0x7 covers every bit, because selected visibility depends on both the view model and the
        // LiveContext.
        if ((dirtyFlags & 0x7L) != 0) {


            // Plain view-model reads skip a change to the LiveContext alone (0x2); when viewModel
            // is null they keep their defaults: null url, visibility 0, alpha 0.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thumbnailUrl
                        viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                        // read viewModel.alpha
                        viewModelAlpha = viewModel.getAlpha();
                        // read viewModel.downloadVisibility
                        viewModelDownloadVisibility = viewModel.getDownloadVisibility();
                    }
            }

                // Runs on any dirty bit, so swapping only the LiveContext still updates the
                // selection mark.
                if (viewModel != null) {
                    // read viewModel.getSelectedVisibility(liveContext)
                    viewModelSelectedVisibility = viewModel.getSelectedVisibility(liveContext);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidate; it reads the current fields at
            // click time, so it never needs to be re-set.
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.downloadImage.setVisibility(viewModelDownloadVisibility);
            this.downloadProgress.setVisibility(viewModelProgressVisibility);
            com.naver.vapp.ui.live.filter.tool.FilterDownloader.bindDownloadProgress(this.downloadProgress, viewModelModel);
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.thumbImage, viewModelThumbnailUrl, "ff300_300", com.naver.vapp.base.ImageTransform.Round);
            // View.setAlpha exists only from API 11.
            if (getBuildSdkInt() >= 11) {

                    this.thumbImage.setAlpha(viewModelAlpha);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.selectImage.setVisibility(viewModelSelectedVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Fields are read when the click happens, not when the listener was bound; a null view
        // model ignores the click, while a null LiveContext is still passed on.
        com.naver.vapp.ui.live.filter.viewmodel.PrismFilterViewModel viewModel = mViewModel;
        com.naver.vapp.ui.live.LiveContext liveContext = mLiveContext;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.applyFilter(liveContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): liveContext
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
