package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a bookmarked video row to a VideoViewModel and a BookmarkFragment. Dirty bits: 0x1 is the
 * view model's isFocused observable, 0x2 the included default video binding, 0x4 the fragment, 0x8
 * the view model and 0x10 a full invalidate. Bits 0x20 to 0x100 are only ever added to the local
 * copy inside executeBindings.
 */
public class ViewBookmarkVideoBindingImpl extends ViewBookmarkVideoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array. Slots 16 and 17 hold the two included layouts,
        // both placed inside the view at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2, 
            new String[] {"include_default_video_138_77", "view_fanship_product_badge"},
            new int[] {16, 17},
            new int[] {com.naver.vapp.R.layout.include_default_video_138_77,
                com.naver.vapp.R.layout.view_fanship_product_badge});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout videoLayout;
    @NonNull
    private final android.widget.LinearLayout paidInfoLayout;
    @NonNull
    private final android.widget.TextView playCountText;
    @NonNull
    private final android.widget.TextView likeCountText;
    @NonNull
    private final android.widget.TextView channelNameText;
    @NonNull
    private final android.widget.TextView onAirTimeText;
    @NonNull
    private final android.widget.RelativeLayout videoContainer;
    @Nullable
    private final com.naver.vapp.databinding.ViewFanshipProductBadgeBinding fanshipBadgeBinding;
    @NonNull
    private final tv.vlive.ui.widget.BadgeView badgeView;
    @NonNull
    private final android.widget.TextView playTimeText;
    @NonNull
    private final android.widget.ImageView paidIconView;
    @NonNull
    private final android.widget.ImageView icon360View;
    @NonNull
    private final android.widget.ImageView rentalIconView;
    @NonNull
    private final android.widget.TextView titleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener thumbnailClickListener;
    @Nullable
    private final android.view.View.OnClickListener videoClickListener;
    @Nullable
    private final android.view.View.OnClickListener channelNameClickListener;

    public ViewBookmarkVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewBookmarkVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields and must match cases 0 and 1 in onFieldChange.
        // The thumbnail and progressView fields come from slots 15 and 5.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[15]
            , (com.naver.vapp.databinding.IncludeDefaultVideo13877Binding) bindings[16]
            , (tv.vlive.ui.widget.WatchedProgressView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoLayout = (android.widget.LinearLayout) bindings[1];
        this.videoLayout.setTag(null);
        this.paidInfoLayout = (android.widget.LinearLayout) bindings[10];
        this.paidInfoLayout.setTag(null);
        this.playCountText = (android.widget.TextView) bindings[11];
        this.playCountText.setTag(null);
        this.likeCountText = (android.widget.TextView) bindings[12];
        this.likeCountText.setTag(null);
        this.channelNameText = (android.widget.TextView) bindings[13];
        this.channelNameText.setTag(null);
        this.onAirTimeText = (android.widget.TextView) bindings[14];
        this.onAirTimeText.setTag(null);
        this.videoContainer = (android.widget.RelativeLayout) bindings[2];
        this.videoContainer.setTag(null);
        this.fanshipBadgeBinding = (com.naver.vapp.databinding.ViewFanshipProductBadgeBinding) bindings[17];
        setContainedBinding(this.fanshipBadgeBinding);
        this.badgeView = (tv.vlive.ui.widget.BadgeView) bindings[3];
        this.badgeView.setTag(null);
        this.playTimeText = (android.widget.TextView) bindings[4];
        this.playTimeText.setTag(null);
        this.paidIconView = (android.widget.ImageView) bindings[6];
        this.paidIconView.setTag(null);
        this.icon360View = (android.widget.ImageView) bindings[7];
        this.icon360View.setTag(null);
        this.rentalIconView = (android.widget.ImageView) bindings[8];
        this.rentalIconView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[9];
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        // listeners
        thumbnailClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        videoClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        channelNameClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        // This replaces the all-ones initial flag value with only the full-invalidate bit, so the
        // first pass also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because the masks 0x18 and 0x19 both contain 0x10, so
                // every view update still runs.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately.
        defaultVideoBinding.invalidateAll();
        fanshipBadgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this row.
        if (defaultVideoBinding.hasPendingBindings()) {
            return true;
        }
        if (fanshipBadgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultVideoBinding.setLifecycleOwner(lifecycleOwner);
        fanshipBadgeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fragment and BR.viewModel must match the ids passed to notifyPropertyChanged in setFragment and
        // setViewModel. An unknown id returns false and changes nothing.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.home.account.BookmarkFragment) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable tv.vlive.ui.home.account.BookmarkFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4. The fragment is read only when the
            // thumbnail is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case numbers are the slots used with updateRegistration. Slot 0 is the isFocused
                // observable.
                return onChangeViewModelIsFocused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDefaultVideoBinding((com.naver.vapp.databinding.IncludeDefaultVideo13877Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFocused(androidx.databinding.ObservableBoolean ViewModelIsFocused, int fieldId) {
        // Only a fieldId of 0 marks the row dirty. Changes reported with any other id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultVideoBinding(com.naver.vapp.databinding.IncludeDefaultVideo13877Binding DefaultVideoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // executeBindings never tests bit 0x2. The included binding's own pass at the
                    // end of executeBindings handles it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // leaves its bit for a later pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSecondBadge = null;
        java.lang.String viewModelFirstBadge = null;
        androidx.databinding.ObservableBoolean viewModelIsFocused = null;
        int viewModelVodVisibility = 0;
        java.lang.String viewModelThumbUrl = null;
        int viewModelBadgeVisibility = 0;
        int viewModelSpecialLiveVisibility = 0;
        int viewModelPaidVisibility = 0;
        int viewModelLiveVisibility = 0;
        java.lang.String modelChannelName = null;
        int modelPlayTime = 0;
        java.lang.String modelPlayTimeText = null;
        android.graphics.drawable.Drawable viewModelPaidIcon = null;
        long modelPlayCount = 0;
        java.lang.String modelTitle = null;
        int viewModelProgressVisibility = 0;
        int viewModelBadgeType = 0;
        long modelLikeCount = 0;
        int modelVideoSeq = 0;
        boolean viewModelRental = false;
        int viewModelRentalVisibility = 0;
        java.lang.String modelOnAirStartAt = null;
        boolean viewModelIs360 = false;
        tv.vlive.ui.viewmodel.VideoViewModel viewModel = mViewModel;
        boolean viewModelIsFocusedGet = false;

        // 0x19 covers a new view model, a full invalidate and an isFocused change. Only the
        // progress visibility depends on 0x1 alone.
        if ((dirtyFlags & 0x19L) != 0) {
                if ((dirtyFlags & 0x18L) != 0) {
                com.naver.vapp.model.v.common.VideoModel viewModelModel = null;
                // With a null view model every local keeps its default: strings and the drawable
                // are null, counts are 0, and visibility ints stay 0, which equals View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.liveVisibility
                    viewModelLiveVisibility = viewModel.getLiveVisibility();
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                    // read viewModel.is360
                    viewModelIs360 = viewModel.is360();
                    // read viewModel.paidIcon
                    viewModelPaidIcon = viewModel.getPaidIcon();
                    // read viewModel.paidVisibility
                    viewModelPaidVisibility = viewModel.getPaidVisibility();
                    // read viewModel.thumbUrl
                    viewModelThumbUrl = viewModel.getThumbUrl();
                    // read viewModel.vodVisibility
                    viewModelVodVisibility = viewModel.getVodVisibility();
                    // read viewModel.second_badge
                    viewModelSecondBadge = viewModel.getSecondBadge();
                    // read viewModel.first_badge
                    viewModelFirstBadge = viewModel.getFirstBadge();
                    // read viewModel.specialLiveVisibility
                    viewModelSpecialLiveVisibility = viewModel.getSpecialLiveVisibility();
                    // read viewModel.badgeType
                    viewModelBadgeType = viewModel.getBadgeType();
                    // read viewModel.isRental()
                    viewModelRental = viewModel.isRental();
                    // read viewModel.badgeVisibility
                    viewModelBadgeVisibility = viewModel.getBadgeVisibility();
                }
                // These branch bits are set only on the local copy, and no later mask reads them.
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelRental) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (viewModelModel != null) {
                    // read viewModel.model.videoSeq
                    modelVideoSeq = viewModelModel.getVideoSeq();
                    // read viewModel.model.playCount
                    modelPlayCount = viewModelModel.getPlayCount();
                    // read viewModel.model.channelName
                    modelChannelName = viewModelModel.getChannelName();
                    // read viewModel.model.onAirStartAt
                    modelOnAirStartAt = viewModelModel.getOnAirStartAt();
                    // read viewModel.model.playTime
                    modelPlayTime = viewModelModel.getPlayTime();
                    // read viewModel.model.likeCount
                    modelLikeCount = viewModelModel.getLikeCount();
                    // read viewModel.model.title
                    modelTitle = viewModelModel.getTitle();
                }

                // read viewModel.isRental() ? View.VISIBLE : View.GONE
                viewModelRentalVisibility = ((viewModelRental) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // This also runs when the model is null, passing a play time of 0.
                modelPlayTimeText = com.naver.vapp.utils.TimeUtils.formatPlayTime(modelPlayTime);
                }

                if (viewModel != null) {
                    // read viewModel.isFocused
                    viewModelIsFocused = viewModel.isFocused;
                }
                // Registering on every pass means that if isFocused is replaced by a new instance,
                // that instance takes over slot 0 and its changes reach onFieldChange.
                updateRegistration(0, viewModelIsFocused);


                if (viewModelIsFocused != null) {
                    // read viewModel.isFocused.get()
                    viewModelIsFocusedGet = viewModelIsFocused.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsFocusedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.isFocused.get() ? View.VISIBLE : View.GONE
                viewModelProgressVisibility = ((viewModelIsFocusedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidate. They read the current fragment and
        // view model at click time, so later setter calls need no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.videoLayout.setOnClickListener(videoClickListener);
            this.channelNameText.setOnClickListener(channelNameClickListener);
            this.imageView.setOnClickListener(thumbnailClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.paidInfoLayout.setVisibility(viewModelPaidVisibility);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.playCountText, modelPlayCount);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.likeCountText, modelLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameText, modelChannelName);
            tv.vlive.ui.binding.Converter.bindTextPostTime(this.onAirTimeText, modelOnAirStartAt);
            // Only the badge's root visibility is set directly. Its badge text reaches the views
            // in its own pass at the end of this method.
            this.fanshipBadgeBinding.getRoot().setVisibility(viewModelBadgeVisibility);
            this.fanshipBadgeBinding.setPrimaryText(viewModelFirstBadge);
            this.fanshipBadgeBinding.setSecondaryText(viewModelSecondBadge);
            this.badgeView.setVisibility(viewModelLiveVisibility);
            tv.vlive.ui.widget.BadgeView.bindBadgeType(this.badgeView, viewModelBadgeType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playTimeText, modelPlayTimeText);
            this.playTimeText.setVisibility(viewModelVodVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.paidIconView, viewModelPaidIcon);
            this.paidIconView.setVisibility(viewModelSpecialLiveVisibility);
            tv.vlive.ui.binding.ViewBindingAdapters.setVisibility(this.icon360View, viewModelIs360);
            this.rentalIconView.setVisibility(viewModelRentalVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
            // This is set before executeBindingsOn below, so the included layout shows the new URL
            // in the same pass.
            this.defaultVideoBinding.setImageUrl(viewModelThumbUrl);
            tv.vlive.ui.viewmodel.VideoViewModel.bindOnProgress(this.progressView, viewModel);
            this.progressView.setVideoSeq(modelVideoSeq);
        }
        // This reruns on a focus change alone, without pushing the rest of the view model again.
        if ((dirtyFlags & 0x19L) != 0) {
            this.progressView.setVisibility(viewModelProgressVisibility);
        }
        // Included bindings run last, after this row's values have been pushed into them.
        executeBindingsOn(defaultVideoBinding);
        executeBindingsOn(fanshipBadgeBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        tv.vlive.ui.viewmodel.VideoViewModel viewModel = mViewModel;
        // fragment
        tv.vlive.ui.home.account.BookmarkFragment fragment = mFragment;

        // Case 2 is the channel name, 1 the video layout and 3 the thumbnail. Each case does
        // nothing while its target object is null.
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.openChannelHome();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.openVideo();
                }
                break;
            }
            case 3: {
                if (fragment != null) {
                    // The view model is passed even when it is null.
                    fragment.showBookmarkOptions(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
