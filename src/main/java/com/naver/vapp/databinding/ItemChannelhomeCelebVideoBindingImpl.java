package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds a channel-home video item: a header and footer include, a video player, badges, title,
 * play time and watched progress, all driven by one view model plus a background color.
 */
public class ItemChannelhomeCelebVideoBindingImpl extends ItemChannelhomeCelebVideoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps 13 views in total; the two includes sit inside the view at index 2 and
        // are bound at slots 10 and 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"item_channelhome_celeb_header", "item_channelhome_celeb_footer"},
            new int[] {10, 11},
            new int[] {R.layout.A6, R.layout.z6});
        sViewsWithIds = new android.util.SparseIntArray();
        // This view has an id but no binding expression, so it is looked up only to be handed to
        // the base class at slot 12.
        sViewsWithIds.put(R.id.j4, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final com.naver.vapp.ui.playback.widget.AutoPlayVideoView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemChannelhomeCelebVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemChannelhomeCelebVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: progress visibility, play icon visibility,
        // header and footer, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.naver.vapp.base.widget.RatioFrameLayout) bindings[12]
            , (com.naver.vapp.databinding.ItemChannelhomeCelebFooterBinding) bindings[11]
            , (com.naver.vapp.databinding.ItemChannelhomeCelebHeaderBinding) bindings[10]
            , (com.naver.vapp.base.widget.BadgeView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.naver.vapp.base.widget.WatchedProgressView) bindings[9]
            );
        // Registers the include bindings as children so their rebinds and lifecycle follow this
        // binding.
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers the layout inflater left on these views;
        // setRootTag then marks the root as owned by this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.naver.vapp.ui.playback.widget.AutoPlayVideoView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.liveBadge.setTag(null);
        this.playTimeView.setTag(null);
        this.titleView.setTag(null);
        this.videoBadge.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 0x40 still forces a full rebind, because every executeBindings
                // branch mask includes 0x40.
                mDirtyFlags = 0x40L;
        }
        // Includes keep their own dirty flags, so they must be invalidated separately.
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in an include counts as pending here too, since executeBindings also runs
        // the includes.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 142 are the generated ids for backgroundColor and viewModel; any other id
        // returns false so callers can tell it was not accepted.
        if (9 == variableId) {
            // Unboxing a null here would throw, so callers must pass a non-null Integer for id 9.
            setBackgroundColor((int) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackgroundColor(int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            // Flag 0x10 only drives the background of the view at index 1 (mask 0x50).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x20 is part of every view-model mask (0x60, 0x61, 0x62), so replacing the view
            // model rereads all derived values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration order: 0 progress visibility, 1 play icon
        // visibility, 2 header, 3 footer.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressManagerProgressVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPlayIconVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHeader((com.naver.vapp.databinding.ItemChannelhomeCelebHeaderBinding) object, fieldId);
            case 3 :
                return onChangeFooter((com.naver.vapp.databinding.ItemChannelhomeCelebFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressManagerProgressVisible(androidx.databinding.ObservableBoolean ViewModelProgressManagerProgressVisible, int fieldId) {
        // Field id 0 means the whole observable changed; other ids are ignored and reported as no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.naver.vapp.databinding.ItemChannelhomeCelebHeaderBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(com.naver.vapp.databinding.ItemChannelhomeCelebFooterBinding FooterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayIconVisibility(androidx.databinding.ObservableBoolean ViewModelPlayIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so changes arriving during binding mark
            // a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColor = mBackgroundColor;
        com.naver.vapp.shared.playback.model.IVideoModel<com.naver.vapp.model.vfan.post.Post> viewModelVideo = null;
        java.lang.Integer viewModelBadgeDrawableRes = null;
        int viewModelBadgeDrawableResUnboxed = 0;
        int viewModelBadgeDrawable = 0;
        long officialVideoPlayTime = 0;
        com.naver.vapp.model.vfan.post.Post viewModelPost = null;
        boolean officialVideoLive = false;
        boolean viewModelIsLive = false;
        boolean viewModelIsFirstItem = false;
        boolean viewModelHasBadge = false;
        java.lang.String viewModelDisplayTitle = null;
        androidx.databinding.ObservableBoolean viewModelProgressManagerProgressVisible = null;
        boolean viewModelProgressManagerProgressVisibleGet = false;
        io.reactivex.functions.Consumer<java.lang.Long> viewModelProgressManagerProgressConsumer = null;
        com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeProgressManager viewModelProgressManager = null;
        io.reactivex.functions.Consumer viewModelProgressManagerPlayingConsumer = null;
        com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebVideoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelPlayIconVisibility = null;
        boolean viewModelPlayIconVisibilityGet = false;
        long videoSeq = 0;
        com.naver.vapp.model.vfan.post.OfficialVideo officialVideo = null;
        boolean officialVideoNotLive = false;
        float viewModelIsFirstItemViewMarginTo15F0F = 0.0f;

        // 0x63 covers the view model, the two observable booleans and the full-invalidate flag;
        // only these need view-model reads.
        if ((dirtyFlags & 0x63L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.live
                    viewModelIsLive = viewModel.isLive();
                    // read viewModel.displayTitle
                    viewModelDisplayTitle = viewModel.getDisplayTitle();
                    // read viewModel.badgeDrawableRes
                    viewModelBadgeDrawableRes = viewModel.getBadgeDrawableRes();
                    // read viewModel.video
                    viewModelVideo = viewModel.getVideo();
                    // read viewModel.post
                    viewModelPost = viewModel.getPost();
                    // read viewModel.badgeDrawable
                    viewModelBadgeDrawable = viewModel.getBadgeDrawable();
                    // read viewModel.firstItem
                    viewModelIsFirstItem = viewModel.isFirstItem();
                    // read viewModel.hasBadge()
                    viewModelHasBadge = viewModel.getHasBadge();
                }
                // Flags 0x100 and 0x80 only record which branch of the first-item choice was
                // taken; nothing below tests them.
                if(viewModelIsFirstItem) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // A null badge resource becomes 0 after unboxing.
                viewModelBadgeDrawableResUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBadgeDrawableRes);
                // the first item gets no top margin
                viewModelIsFirstItemViewMarginTo15F0F = (viewModelIsFirstItem) ? (0f) : (15f);

                if (viewModelVideo != null) {
                    // read viewModel.video.videoSeq
                    videoSeq = viewModelVideo.getVideoSeq();
                }
                if (viewModelPost != null) {
                    // read viewModel.post.officialVideo
                    officialVideo = viewModelPost.getOfficialVideo();
                }

                // With no post or no official video, play time stays 0 and live stays false, so
                // the play time view is shown.
                if (officialVideo != null) {
                    // read viewModel.post.officialVideo.playTime
                    officialVideoPlayTime = officialVideo.getPlayTime();
                    // read viewModel.post.officialVideo.live
                    officialVideoLive = officialVideo.isLive();
                }

                // read viewModel.post.officialVideo.live ? false : true
                officialVideoNotLive = !officialVideoLive;
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressManager
                    viewModelProgressManager = viewModel.getProgressManager();
                }

                if (viewModelProgressManager != null) {
                    // read viewModel.progressManager.progressVisible
                    viewModelProgressManagerProgressVisible = viewModelProgressManager.getPlaying();
                }
                // Must run even when the value is null so that a previous observable stops being
                // watched.
                updateRegistration(0, viewModelProgressManagerProgressVisible);

                // read viewModel.progressManager.progressVisible == null ? false : viewModel.progressManager.progressVisible.get()
                viewModelProgressManagerProgressVisibleGet = viewModelProgressManagerProgressVisible != null ? viewModelProgressManagerProgressVisible.get() : false;
                // The consumers are read only when the view model itself changed, because only the
                // 0x60 block below uses them.
                if ((dirtyFlags & 0x60L) != 0 && viewModelProgressManager != null) {
                    // read viewModel.progressManager.progressConsumer
                    viewModelProgressManagerProgressConsumer = viewModelProgressManager.getProgressConsumer();
                    // read viewModel.progressManager.playingConsumer
                    viewModelProgressManagerPlayingConsumer = viewModelProgressManager.getPlayingConsumer();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.playIconVisibility
                    viewModelPlayIconVisibility = viewModel.getShowIcon();
                }
                // Same as above for the play icon observable, which feeds only the view at index
                // 8.
                updateRegistration(1, viewModelPlayIconVisibility);

                if (viewModelPlayIconVisibility != null) {
                    // read viewModel.playIconVisibility.get()
                    viewModelPlayIconVisibilityGet = viewModelPlayIconVisibility.get();
                }
            }
        }
        // With a null view model, every value here falls back to null, 0 or false and is still
        // applied, which clears the views.
        if ((dirtyFlags & 0x60L) != 0) {
            this.footerBinding.setViewModel(viewModel);
            this.headerBinding.setViewModel(viewModel);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.liveBadge, viewModelIsLive);
            com.naver.vapp.base.widget.BadgeView.bindBadgeTypeRound(this.liveBadge, viewModelBadgeDrawable, true);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView1, viewModelIsFirstItem);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginsDp(this.mboundView2, null, viewModelIsFirstItemViewMarginTo15F0F, null, null);
            this.mboundView4.setOnPlayingListener(viewModelProgressManagerPlayingConsumer);
            // The video is bound with the fixed size key "large" and no extra argument.
            com.naver.vapp.ui.playback.widget.AutoPlayVideoView.bindVideo(this.mboundView4, viewModelVideo, "large", null);
            com.naver.vapp.base.bindingadapter.Converter.bindPlayTime(this.playTimeView, officialVideoPlayTime);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.playTimeView, officialVideoNotLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelDisplayTitle);
            com.naver.vapp.base.bindingadapter.Converter.bindImageResource(this.videoBadge, viewModelBadgeDrawableResUnboxed);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.videoBadge, viewModelHasBadge);
            this.watchedProgress.setOnProgressListener(viewModelProgressManagerProgressConsumer);
            this.watchedProgress.setVideoSeq(videoSeq);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The click listener is set only on full invalidation because it never changes for
            // this instance.
            this.mboundView2.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibility(this.mboundView8, viewModelPlayIconVisibilityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.watchedProgress, viewModelProgressManagerProgressVisibleGet);
        }
        // Includes are run after this binding so they see the view model just set on them.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks while no view model is set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openPost();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressManager.progressVisible
        flag 1 (0x2L): viewModel.playIconVisibility
        flag 2 (0x4L): header
        flag 3 (0x8L): footer
        flag 4 (0x10L): backgroundColor
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.firstItem is false
        flag 8 (0x100L): viewModel.firstItem is true
    flag mapping end*/
}
