package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Dirty bits: 0x1 means the header changed, 0x2 the footer, 0x4 the background color, 0x8 the view
 * model, and 0x10 that everything is invalidated. Derived masks are 0x18 for the view model or a
 * full bind, and 0x14 for the color or a full bind.
 */
public class ItemChannelhomeCelebPostBindingImpl extends ItemChannelhomeCelebPostBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots in total. The includes are placed in slots 11 and 12, inside the
        // ConstraintLayout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"item_channelhome_celeb_header", "item_channelhome_celeb_footer"},
            new int[] {11, 12},
            new int[] {com.naver.vapp.R.layout.A6, com.naver.vapp.R.layout.z6});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemChannelhomeCelebPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 must match the IncludedLayouts size, because the included bindings
        // occupy the last two slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemChannelhomeCelebPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves field ids 0 and 1 for observing the header and
        // footer bindings, as used in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.naver.vapp.databinding.ItemChannelhomeCelebFooterBinding) bindings[12]
            , (com.naver.vapp.databinding.ItemChannelhomeCelebHeaderBinding) bindings[11]
            , (com.naver.vapp.base.widget.RatioImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.blindAttachBackground.setTag(null);
        this.blindAttachIv.setTag(null);
        // Registering the includes lets their changes reach onFieldChange and ties them to this
        // binding's lifecycle.
        setContainedBinding(this.footerLayout);
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.thumbnailIv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick3 when mboundView2 is clicked.
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces every binding block, because the masks 0x18, 0x14 and 0x10
                // each contain it.
                mDirtyFlags = 0x10L;
        }
        // The included bindings must also be invalidated, otherwise they would keep stale state
        // after a full rebind.
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this row too.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 9 and 142 are the generated ids for backgroundColor and viewModel. A null
        // backgroundColor would throw when unboxed to int.
        if (9 == variableId) {
            setBackgroundColor((int) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.naver.vapp.databinding.ItemChannelhomeCelebHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFooterLayout((com.naver.vapp.databinding.ItemChannelhomeCelebFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.naver.vapp.databinding.ItemChannelhomeCelebHeaderBinding HeaderLayout, int fieldId) {
        // Only field id 0, the whole-object change, marks the include dirty. Other field changes
        // are left to the include itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterLayout(com.naver.vapp.databinding.ItemChannelhomeCelebFooterBinding FooterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBackgroundColor(int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once at the start, so a concurrent set is picked up by the next
        // rebind that it requests.
        int backgroundColor = mBackgroundColor;
        java.lang.String viewModelAttachmentCountText = null;
        com.naver.vapp.model.vfan.post.Thumbnail viewModelPostThumbnail = null;
        java.lang.String viewModelPostThumbnailUrl = null;
        com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebPostViewModel viewModel = mViewModel;
        java.lang.String viewModelAttachmentCountLabel = null;
        float viewModelFirstItemBottomMarginDp = 0;
        boolean viewModelHasMultipleOwnAttachments = false;
        boolean viewModelHasVideoAttachment = false;
        boolean viewModelFirstItem = false;
        java.lang.String viewModelPostTitle = null;
        com.naver.vapp.model.vfan.post.Post viewModelPost = null;
        boolean viewModelIsSharedWithAttachments = false;
        boolean viewModelIsAnimatedGif = false;
        boolean viewModelHasOwnAttachments = false;

        // All view-model-derived values are recomputed together. A null view model leaves the
        // false, null and 0 defaults in place, which hides the optional views.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sharedWithAttachments
                    viewModelIsSharedWithAttachments = viewModel.isSharedWithAttachments();
                    // read viewModel.animatedGif
                    viewModelIsAnimatedGif = viewModel.isAnimatedGif();
                    // read viewModel.hasOwnAttachments
                    viewModelHasOwnAttachments = viewModel.getHasOwnAttachments();
                    // read viewModel.hasVideoAttachment
                    viewModelHasVideoAttachment = viewModel.getHasVideoAttachment();
                    // read viewModel.getAttachmentCountLabel(context)
                    viewModelAttachmentCountLabel = viewModel.getAttachmentCountLabel(getRoot().getContext());
                    // read viewModel.post
                    viewModelPost = viewModel.getPost();
                    // read viewModel.firstItem
                    viewModelFirstItem = viewModel.isFirstItem();
                    // read viewModel.hasMultipleOwnAttachments
                    viewModelHasMultipleOwnAttachments = viewModel.getHasMultipleOwnAttachments();
                    // read viewModel.attachmentCountText
                    viewModelAttachmentCountText = viewModel.getAttachmentCountText();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelFirstItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // A null post or a null thumbnail leaves the title and URL null, so the image falls
            // back to the placeholder.
            if (viewModelPost != null) {
                // read post.thumbnail
                viewModelPostThumbnail = viewModelPost.getThumbnail();
                // read post.title
                viewModelPostTitle = viewModelPost.getTitle();
            }
            // the first item gets no margin
            viewModelFirstItemBottomMarginDp = ((viewModelFirstItem) ? (0.0F) : (15.0F));

            if (viewModelPostThumbnail != null) {
                // read post.thumbnail.url
                viewModelPostThumbnailUrl = viewModelPostThumbnail.getUrl();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.blindAttachBackground, viewModelIsSharedWithAttachments);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.blindAttachIv, viewModelIsSharedWithAttachments);
            this.footerLayout.setViewModel(viewModel);
            this.headerLayout.setViewModel(viewModel);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView1, viewModelFirstItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelAttachmentCountLabel);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView10, viewModelIsSharedWithAttachments);
            // Only the top margin is set. For example, the first item gets 0dp and later items get
            // 15dp.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginsDp(this.mboundView2, null, viewModelFirstItemBottomMarginDp, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAttachmentCountText);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView5, viewModelHasMultipleOwnAttachments);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView6, viewModelIsAnimatedGif);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView7, viewModelHasVideoAttachment);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.thumbnailIv, viewModelHasOwnAttachments);
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.thumbnailIv, viewModelPostThumbnailUrl, "f340_340", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailIv.getContext(), R.drawable.Fv));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, viewModelPostTitle);
        }
        // The color is applied only when it changes or on a full bind. A view model change alone
        // does not reapply it.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        // The click listener is attached only on a full bind, because its target is never changed
        // afterward.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
        // The includes execute after this row, so the view models they were just given are applied
        // in the same pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull = false;
        com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel = mViewModel;

        // A click while no view model is bound is ignored.
        androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull = (viewModel) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull) {
            viewModel.openPost();
        }
    }
}
