package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds one purchased-sticker row. Dirty bits: 0x1 sticker, 0x2 viewModel, 0x4 one-time setup of
 * listeners and content descriptions. All reads and writes of mDirtyFlags happen under the
 * instance lock.
 */
public class ViewPurchasesStickersBindingImpl extends ViewPurchasesStickersBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression get slots 10 to 12 of the bindings array.
        // Slots 0 to 9 hold the root and the views tagged by expressions.
        sViewsWithIds.put(R.id.sticker_frame_layout, 10);
        sViewsWithIds.put(R.id.sticker_content_layout, 11);
        sViewsWithIds.put(R.id.sticker_guideline, 12);
        sViewsWithIds.put(R.id.period_label, 13);
        sViewsWithIds.put(R.id.status_layout, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mItemClickListener;
    @Nullable
    private final android.view.View.OnClickListener mDeleteClickListener;
    @Nullable
    private final android.view.View.OnClickListener mDownloadClickListener;

    public ViewPurchasesStickersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, slots 0 to 15. It must be one more than the
        // highest index used below, or the casts would read past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewPurchasesStickersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the superclass constructor's parameter order. The
        // array index of each view comes from the layout and is not related to its position in
        // this list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[13], (android.view.View) bindings[14], (com.naver.vapp.base.widget.DownloadProgress) bindings[15]);
        // Clears the binding tags placed on the views by the layout, so they do not remain as view
        // tags.
        this.animtagImageView.setTag(null);
        this.channelText.setTag(null);
        this.deleteImage.setTag(null);
        this.downloadImage.setTag(null);
        this.downloadProgressText.setTag(null);
        this.expirationDateText.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.profileImageView.setTag(null);
        this.splitterExpirationImage.setTag(null);
        this.titleText.setTag(null);
        // Sets the root tag after the tags are cleared, so bind() can find this binding from the
        // root view.
        setRootTag(root);
        // listeners
        mItemClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mDeleteClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mDownloadClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        // Runs last so the first bind covers only the setup bit. The sticker and viewModel bits
        // are set later by their setters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than ORing it, so any pending sticker or viewModel bits
                // are dropped. Nothing is read from them before the rebind either.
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
        // BR.sticker and 142 are the binding-variable ids, the same ones passed to notifyPropertyChanged
        // in the setters. An unknown id returns false and leaves the binding unchanged.
        if (com.naver.vapp.BR.sticker == variableId) {
            setSticker((com.naver.vapp.model.store.sticker.StickerList) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSticker(@Nullable com.naver.vapp.model.store.sticker.StickerList Model) {
        this.mSticker = Model;
        synchronized(this) {
            // Marks only the sticker-dependent views as dirty. Also, every viewModel read below
            // takes the sticker, so the 0x7 block reruns too.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.sticker);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reads the fields once, so a setter running at the same time cannot change the values
            // between the null check and the call. A null viewModel makes the click do nothing. A
            // null sticker is passed through as is.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel viewModel = mViewModel;
                // sticker
                com.naver.vapp.model.store.sticker.StickerList sticker = mSticker;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onItemClick(sticker);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel viewModel = mViewModel;
                // sticker
                com.naver.vapp.model.store.sticker.StickerList sticker = mSticker;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onDeleteClick(sticker);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel viewModel = mViewModel;
                // sticker
                com.naver.vapp.model.store.sticker.StickerList sticker = mSticker;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onDownloadClick(sticker);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags inside one lock. Changes made during the bind set new
            // bits and cause another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String stickerRepresentedImageUrl = null;
        java.lang.String stickerChannelName = null;
        java.lang.String stickerPackTitle = null;
        // localize variables for thread safety
        // sticker
        com.naver.vapp.model.store.sticker.StickerList sticker = mSticker;
        // viewModel
        com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel viewModel = mViewModel;
        java.lang.String stickerExpireText = null;
        java.lang.String stickerDownloadStatusText = null;
        boolean stickerAnimationYn = false;
        boolean stickerDownloadPending = false;
        int stickerDownloadStatusColor = 0;
        // viewModel.isDeletable
        boolean viewModelIsDeletable = false;
        // viewModel.isDownloadable
        boolean viewModelIsDownloadable = false;
        // viewModel.isNotDownloadable
        boolean viewModelIsNotDownloadable = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Fields read directly from the sticker are used only when bit 0x1 is set. A null
            // sticker leaves the fields null or false, which clears the texts and hides the
            // animation tag.
            if ((dirtyFlags & 0x5L) != 0 && sticker != null) {
                        // read sticker.representedImageUrl
                        stickerRepresentedImageUrl = sticker.getRepresentedImageUrl();
                        // read sticker.channelName
                        stickerChannelName = sticker.getChannelName();
                        // read sticker.animationYn
                        stickerAnimationYn = sticker.getAnimationYn();
                        // read sticker.packTitle
                        stickerPackTitle = sticker.getPackTitle();
            }
            // These reads take the sticker as an argument, so they rerun when either the sticker
            // or the viewModel changes. With a null viewModel every flag stays false and the color
            // stays 0.
            if (viewModel != null) {
                        // read viewModel.isDeletable(sticker)
                        viewModelIsDeletable = viewModel.isDownloadDisabled(sticker);
                        // read viewModel.getExpireText(sticker)
                        stickerExpireText = viewModel.getExpireText(sticker);
                        // read viewModel.getDownloadStatusText(sticker)
                        stickerDownloadStatusText = viewModel.getDownloadStatusText(sticker);
                        // read viewModel.isNotDownloadable(sticker)
                        viewModelIsNotDownloadable = viewModel.isNotDownloadable(sticker);
                        // read viewModel.isDownloadable(sticker)
                        viewModelIsDownloadable = viewModel.isDownloadable(sticker);
                        // read viewModel.getDownloadStatusColor(sticker)
                        stickerDownloadStatusColor = viewModel.getDownloadStatusColor(sticker);
                        // read viewModel.isDownloadPending(sticker)
                        stickerDownloadPending = viewModel.isDownloadPending(sticker);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.animtagImageView, stickerAnimationYn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelText, stickerChannelName);
            // The image is clickable only for animated stickers. This uses the same flag as the
            // animation tag's visibility.
            this.profileImageView.setClickable(stickerAnimationYn);
            // "o240_200" and the placeholder drawable are fixed arguments to the image adapter.
            // They do not come from the model.
            com.naver.vapp.base.bindingadapter.Converter.bindStickerImageType(this.profileImageView, stickerRepresentedImageUrl, "o240_200", androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImageView.getContext(), R.drawable.sticker_placeholder), stickerAnimationYn, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stickerPackTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Content descriptions are cleared only on API level 4 and above.
            if (getBuildSdkInt() >= 4) {
                this.deleteImage.setContentDescription(null);
                this.downloadImage.setContentDescription(null);
                this.splitterExpirationImage.setContentDescription(null);
            }
            this.deleteImage.setOnClickListener(mDeleteClickListener);
            this.mRootLayout.setOnClickListener(mItemClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.deleteImage, viewModelIsDeletable);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.downloadImage, stickerDownloadPending);
            // Sets the download listener and the clickable state together. When isDownloadable is
            // false, the image is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.downloadImage, mDownloadClickListener, viewModelIsDownloadable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadProgressText, stickerDownloadStatusText);
            // A color of 0 is used when the viewModel is null.
            this.downloadProgressText.setTextColor(stickerDownloadStatusColor);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.downloadProgressText, viewModelIsNotDownloadable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDateText, stickerExpireText);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sticker
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
