package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Color variant of the filter tile: adds a title and uses no rounding on the thumbnail; the click
 * target is colorFilterLayout, which is also the root.
 */
public class ViewPrismFilterColorBindingImpl extends ViewPrismFilterColorBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The thumbnail container has an id but no expression, so it fills slot 6 after the five
        // tagged views.
        sViewsWithIds.put(R.id.wX, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewPrismFilterColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 thumb, 2 select, 3 progress, 4 download, 5 name, and 6 from the
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewPrismFilterColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.naver.vapp.ui.live.filter.CircleProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.colorFilterLayout.setTag(null);
        this.downloadImage.setTag(null);
        this.downloadProgress.setTag(null);
        this.nameText.setTag(null);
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
        java.lang.String viewModelTitle = null;
        float viewModelAlpha = 0;
        int viewModelDownloadVisibility = 0;
        com.naver.vapp.ui.live.filter.viewmodel.PrismFilterViewModel viewModel = mViewModel;
        int viewModelSelectedVisibility = 0;
        com.naver.vapp.ui.live.LiveContext liveContext = mLiveContext;

        if ((dirtyFlags & 0x7L) != 0) {


            // When viewModel is null, the title stays null and so does the url, which the text and
            // image adapters receive as they are.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thumbnailUrl
                        viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.alpha
                        viewModelAlpha = viewModel.getAlpha();
                        // read viewModel.downloadVisibility
                        viewModelDownloadVisibility = viewModel.getDownloadVisibility();
                    }
            }

                // Recomputed on any dirty bit, because the result depends on the LiveContext too.
                if (viewModel != null) {
                    // read viewModel.getSelectedVisibility(liveContext)
                    viewModelSelectedVisibility = viewModel.getSelectedVisibility(liveContext);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set once on a full invalidate and reads the fields when clicked.
            this.colorFilterLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.downloadImage.setVisibility(viewModelDownloadVisibility);
            this.downloadProgress.setVisibility(viewModelProgressVisibility);
            com.naver.vapp.ui.live.filter.tool.FilterDownloader.bindDownloadProgress(this.downloadProgress, viewModelModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelTitle);
            // Unlike the plain tile, which uses Round, this thumbnail is loaded with
            // ImageTransform.None.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.thumbImage, viewModelThumbnailUrl, "ff300_300", com.naver.vapp.base.ImageTransform.None);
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
        // A null view model makes the click a no-op; a null LiveContext is still passed on to
        // applyFilter.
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
