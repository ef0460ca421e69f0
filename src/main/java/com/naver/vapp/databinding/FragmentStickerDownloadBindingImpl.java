package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.DownloadProgress;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadViewModel;

/**
 * Binds the sticker download screen. The progress text starts at 0 and the image and title follow
 * the view model.
 */
public class FragmentStickerDownloadBindingImpl extends FragmentStickerDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the close image and progress bar are mapped by id. The tagged views take slots 1 to
        // 3.
        sViewsWithIds.put(R.id.kc, 4);
        sViewsWithIds.put(R.id.di, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentStickerDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, three tagged views, and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStickerDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (DownloadProgress) bindings[5]
            , (TextView) bindings[3]
            , (StickerImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags on data-bound views so later bind calls don't treat them as
        // binding roots.
        this.progressTextView.setTag(null);
        this.stickerImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The "null" flag 0x2 is the only one that sets the initial percent text.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (142 == variableId) {
            setViewModel((StickerDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StickerDownloadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only flag 0x1, so a model change refreshes the image and title but never resets
            // the percent text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes made during the pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerDownloadViewModel viewModel = mViewModel;
        Boolean viewModelAnimated = null;
        String viewModelThumbnailUrl = null;
        String viewModelPackTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAnimated = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the URL and title null and animated false.
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.packTitle
                    viewModelPackTitle = viewModel.getPackTitle();
                    // read viewModel.animated
                    viewModelAnimated = viewModel.isAnimated();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.animated)
                androidxDatabindingViewDataBindingSafeUnboxViewModelAnimated = ViewDataBinding.safeUnbox(viewModelAnimated);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Writes 0 percent only on the first pass after invalidateAll. Later progress text is
            // left to other code.
            Converter.bindPercentText(this.progressTextView, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            Converter.bindStickerImage(this.stickerImage, viewModelThumbnailUrl, androidxDatabindingViewDataBindingSafeUnboxViewModelAnimated);
            TextViewBindingAdapter.setText(this.titleText, viewModelPackTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
