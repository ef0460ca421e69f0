package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the generated click Listener so that btnClose's listener, id 1, can forward clicks
 * through onClick3.
 */
public class FragmentLiveEndOverlayBindingImpl extends FragmentLiveEndOverlayBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 12 are looked up by id, and slots 0 to 9 are tagged views, which together
        // fill the array of 13.
        sViewsWithIds.put(com.naver.vapp.R.id.kv, 10);
        sViewsWithIds.put(com.naver.vapp.R.id.Av, 11);
        sViewsWithIds.put(com.naver.vapp.R.id.yq, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentLiveEndOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLiveEndOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the registration indices 0 to 4 used in executeBindings and in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.btnClose.setTag(null);
        this.imagePlayIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImage.setTag(null);
        this.recyclerView.setTag(null);
        this.textLikeCount.setTag(null);
        this.textMessage.setTag(null);
        this.textPlayCount.setTag(null);
        this.textPlaylist.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, so the first rebind can attach it to
        // btnClose.
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone lies inside the 0x7f outer mask and inside every group mask, so
                // one pass recomputes every value and also runs the one-time setup block.
                mDirtyFlags = 0x40L;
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
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is included in every group mask (0x61, 0x62, 0x64 and so on), so replacing
            // the view model refreshes all derived values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case index must match the slot given to updateRegistration or
        // updateLiveDataRegistration for the same source.
        switch (localFieldId) {
            case 0 :
                return onMemberProfileUrlChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onPlayCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onLiveFeedVideoChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPlaylistVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLikeCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onMemberProfileUrlChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelLiveMemberProfileUrl, int fieldId) {
        // Only the _all field id counts as a change here. Any other id returns false and leaves
        // the flags alone.
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayCountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPlayCount, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveFeedVideoChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLiveFeedVideo, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlaylistVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPlaylistVisible, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLikeCountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLikeCount, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so changes made during this pass trigger
            // another one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMemberProfileUrlGetValue = null;
        int viewModelFeedVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPlayCountTextGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlaylistVisible = false;
        int viewModelVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMemberProfileUrl = null;
        java.lang.Boolean viewModelVisibilityGet = null;
        com.naver.vapp.model.vfan.post.OfficialProfileType viewModelMemberProfileType = null;
        boolean viewModelMemberProfileUrlGetValueEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlayCountText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLikeCountText = null;
        java.lang.String viewModelLikeCountTextGet = null;
        java.lang.String viewModelGetEndMessageContextViewModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFeedVisible = false;
        com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFeedVisible = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberProfileUrl
                        viewModelMemberProfileUrl = viewModel.getLiveMemberProfileUrl();
                    }
                    // Registration runs even when the source is null, which drops the observer on
                    // the old LiveData when the view model changes.
                    updateLiveDataRegistration(0, viewModelMemberProfileUrl);

                    if (viewModelMemberProfileUrl != null) {
                        // read viewModel.memberProfileUrl.getValue()
                        viewModelMemberProfileUrlGetValue = viewModelMemberProfileUrl.getValue();
                    }

                    // A null URL leaves the empty flag false, so null and "" reach
                    // setProfileUrlEmpty differently.
                    if (viewModelMemberProfileUrlGetValue != null) {
                        // read viewModel.memberProfileUrl.getValue().isEmpty()
                        viewModelMemberProfileUrlGetValueEmpty = viewModelMemberProfileUrlGetValue.isEmpty();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playCountText
                        viewModelPlayCountText = viewModel.getPlayCountText();
                    }
                    updateRegistration(1, viewModelPlayCountText);

                    if (viewModelPlayCountText != null) {
                        // read viewModel.playCountText.get()
                        viewModelPlayCountTextGet = viewModelPlayCountText.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedVisible
                        viewModelFeedVisible = viewModel.getLiveFeedVideo();
                    }
                    updateLiveDataRegistration(2, viewModelFeedVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.feedVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFeedVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeedVisible != null ? viewModelFeedVisible.getValue() : null);
                // The 0x80 and 0x100 bits are only recorded in the local copy, and no later test
                // in this method reads them.
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelFeedVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.feedVisible.getValue())) ? View.VISIBLE : View.GONE
                    viewModelFeedVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFeedVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.getVisibility();
                    }
                    // Slot 3 stores the visibility field, which onFieldChange reports as
                    // onPlaylistVisibleChanged.
                    updateRegistration(3, viewModelVisibility);

                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.get()
                        viewModelVisibilityGet = viewModelVisibility.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPlaylistVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityGet);
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPlaylistVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibility.get())) ? View.VISIBLE : View.GONE
                    viewModelVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPlaylistVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The profile type and the end message have no observable source, so they are
            // refreshed only on a view-model change (0x20) or a full rebind (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberProfileType
                        viewModelMemberProfileType = viewModel.getMemberProfileType();
                        // read viewModel.getEndMessage(getRoot().getContext())
                        viewModelGetEndMessageContextViewModel = viewModel.getEndMessage(getRoot().getContext());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.likeCountText
                        viewModelLikeCountText = viewModel.getLikeCountText();
                    }
                    updateRegistration(4, viewModelLikeCountText);

                    if (viewModelLikeCountText != null) {
                        // read viewModel.likeCountText.get()
                        viewModelLikeCountTextGet = viewModelLikeCountText.get();
                    }
            }
        }
        // The click listener and the text options are applied only on a full rebind, not on
        // per-field updates.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnClose.setOnClickListener(mCallback1);
            com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.textLikeCount, true);
            com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.textMessage, true);
            com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.textPlayCount, true);
            com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.textPlaylist, true);
            com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.textTitle, true);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.imagePlayIcon.setVisibility(viewModelFeedVisibleViewVISIBLEViewGONE);
            this.textPlayCount.setVisibility(viewModelFeedVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.profileImage.setOfficialProfileType(viewModelMemberProfileType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMessage, viewModelGetEndMessageContextViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // URL and emptiness are set together from the same read: null gives (null, false) and
            // "" gives ("", true).
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileImage, viewModelMemberProfileUrlGetValue);
            com.naver.vapp.base.widget.ProfileImageView.setProfileUrlEmpty(this.profileImage, viewModelMemberProfileUrlGetValueEmpty);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.recyclerView.setVisibility(viewModelVisibilityViewVISIBLEViewGONE);
            this.textPlaylist.setVisibility(viewModelVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLikeCount, viewModelLikeCountTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPlayCount, viewModelPlayCountTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel viewModel = this.viewModel;

        // Clicks that arrive with no view model set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.close();
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.memberProfileUrl
        0x2L: viewModel.playCountText
        0x4L: viewModel.feedVisible
        0x8L: viewModel.visibility
        0x10L: viewModel.likeCountText
        0x20L: viewModel
        0x40L: rebind everything (set by invalidateAll)
        0x80L / 0x100L: viewModel.feedVisible.getValue() false / true
        0x200L / 0x400L: viewModel.visibility.get() false / true
    */
}
