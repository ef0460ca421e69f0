package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds the channel-plus header to a ChannelHomeViewModel, watching six observable fields and
 * routing the button click back to the model.
 */
public class ChhomeChplusHeaderViewBindingImpl extends ChhomeChplusHeaderViewBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression still get a slot in the bindings array, at index 7 and
        // 8, so the base class can expose them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_image_space, 7);
        sViewsWithIds.put(R.id.bottom_padding, 8);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ChhomeChplusHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 6 hold the bound views and 7 to 8 the id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChhomeChplusHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 matches the local field ids 0 to 5 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.legacy.widget.Space) bindings[8]
            , (android.view.View) bindings[2]
            , (tv.vlive.ui.widget.TopCropImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.legacy.widget.Space) bindings[7]
            );
        // Clearing the tags removes the binding markers once the views have been found, so the
        // views' tags are free for other uses.
        this.badge.setTag(null);
        this.thumbnail.setTag(null);
        this.container.setTag(null);
        this.pressableLayout.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.profileImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // The first rebind runs with every flag set, so each view is filled at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the flag with no field mapped to it. Every binding mask below includes
                // it, so setting it alone redraws everything and also attaches the click listener.
                mDirtyFlags = 0x80L;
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
        // BR.viewModel is the id used for viewModel; an unknown id returns false so that the caller knows
        // the variable did not belong here.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.channelhome.ChannelHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tv.vlive.ui.channelhome.ChannelHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is included in every per-field mask, so a new view model re-reads and
            // re-registers all six fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids 0 to 5 line up with dirty bits 0x1 to 0x20, in the order listed
                // in the flag mapping.
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onImageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onThumbnailChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        // fieldId 0 signals a change of the observable's whole value; other property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(androidx.databinding.ObservableField<java.lang.String> viewModelProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean viewModelButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt viewModelBadgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onThumbnailChanged(androidx.databinding.ObservableField<java.lang.String> viewModelThumbnailUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableField<java.lang.String> viewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String viewModelTitleGet = null;
        int viewModelBadgeCountGetValue = 0;
        java.lang.String viewModelThumbnailUrlGet = null;
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelProfileImageUrlGet = null;
        androidx.databinding.ObservableBoolean viewModelButtonVisible = null;
        boolean viewModelButtonVisibleGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableInt viewModelBadgeCount = null;
        tv.vlive.ui.channelhome.ChannelHomeViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelThumbnailUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        boolean viewModelButtonVisibleGetValueViewModelButtonGone = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileImageUrl = null;

        // 0xff covers all eight flags; when none are set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 (view model) and 0x80 (full refresh). For
            // example, 0xc1 is 0x80 | 0x40 | 0x1 for the title.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Registration runs even when the observable is null, which unregisters any
                    // listener left on an observable from a previous view model.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileImageUrl
                        viewModelProfileImageUrl = viewModel.profileImageUrl;
                    }
                    updateRegistration(1, viewModelProfileImageUrl);


                    if (viewModelProfileImageUrl != null) {
                        // read viewModel.profileImageUrl.get()
                        viewModelProfileImageUrlGet = viewModelProfileImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonVisible
                        viewModelButtonVisible = viewModel.buttonVisible;
                    }
                    updateRegistration(2, viewModelButtonVisible);


                    if (viewModelButtonVisible != null) {
                        // read viewModel.buttonVisible.get()
                        viewModelButtonVisibleGetValue = viewModelButtonVisible.get();
                    }


                    // read !viewModel.buttonVisible.get()
                    viewModelButtonVisibleGetValueViewModelButtonGone = !viewModelButtonVisibleGetValue;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeCount
                        viewModelBadgeCount = viewModel.badgeCount;
                    }
                    updateRegistration(3, viewModelBadgeCount);


                    if (viewModelBadgeCount != null) {
                        // read viewModel.badgeCount.get()
                        viewModelBadgeCountGetValue = viewModelBadgeCount.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thumbnailUrl
                        viewModelThumbnailUrl = viewModel.thumbnailUrl;
                    }
                    updateRegistration(4, viewModelThumbnailUrl);


                    if (viewModelThumbnailUrl != null) {
                        // read viewModel.thumbnailUrl.get()
                        viewModelThumbnailUrlGet = viewModelThumbnailUrl.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    updateRegistration(5, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            tv.vlive.ui.binding.ViewBindingAdapters.setBadgeCount(this.badge, viewModelBadgeCountGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            tv.vlive.ui.binding.Converter.loadImage(this.thumbnail, viewModelThumbnailUrlGet, "BIG");
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            tv.vlive.ui.binding.ViewBindingAdapters.setGone(this.pressableLayout, viewModelButtonVisibleGetValueViewModelButtonGone);
        }
        // The listener is attached only on a full refresh; it reads this.viewModel at click time,
        // so it never needs to be attached again.
        if ((dirtyFlags & 0x80L) != 0) {

            this.pressableLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The status text keeps a fixed start drawable; only the text comes from the view
            // model.
            tv.vlive.ui.binding.Converter.bindTextWithDrawables(this.statusText, viewModelStatusGet, getDrawableFromResource(this.statusText, R.drawable.list_ch_s), null, 0, 0, null, 1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // face_64_64 is the placeholder shown while the image loads; a null URL still reaches
            // the loader.
            tv.vlive.ui.binding.Converter.loadImageWithTransformAndPlaceholder(this.profileImage, viewModelProfileImageUrlGet, "SMALL_SQUARE", com.naver.vapp.base.ImageTransform.Circle, getDrawableFromResource(this.profileImage, R.drawable.face_64_64));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        tv.vlive.ui.channelhome.ChannelHomeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before a view model is set is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.onButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.profileImageUrl
        flag 2 (0x4L): viewModel.buttonVisible
        flag 3 (0x8L): viewModel.badgeCount
        flag 4 (0x10L): viewModel.thumbnailUrl
        flag 5 (0x20L): viewModel.status
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
