package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.generated.callback.OnClickListener;

import tv.vlive.ui.viewmodel.uke.VideoViewModel;

/**
 * Binds a VideoViewModel to the fanship video item, including an embedded product badge binding.
 * Dirty bits: 0x1 means isCurrentVideo changed, 0x2 means viewModel was replaced, and 0x4 means
 * full invalidation, which also installs the click listeners.
 */
public class ViewHomeTabNewVideoFanshipBindingImpl extends ViewHomeTabNewVideoFanshipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // 19 binding slots: 0 to 15 are tagged views, 16 is the included
        // view_fanship_product_badge binding, and 17 and 18 are views found only by id.
        includes = new ViewDataBinding.IncludedLayouts(19);
        includes.setIncludes(0, 
            new String[] {"view_fanship_product_badge"},
            new int[] {16},
            new int[] {com.naver.vapp.R.layout.view_fanship_product_badge});
        // bottom_space and divider have ids but no expressions, so they are located by id into
        // slots 17 and 18.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.naver.vapp.R.id.bottom_space, 17);
        viewsWithIds.put(com.naver.vapp.R.id.divider, 18);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.naver.vapp.databinding.ViewFanshipProductBadgeBinding badgeBinding;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.ImageView iconImage;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ViewHomeTabNewVideoFanshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19 element array from the tables above. The slot positions must
        // match the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }
    private ViewHomeTabNewVideoFanshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of tracked observables. Registry slot 0 holds isCurrentVideo.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (com.naver.vapp.ui.widget.AlphaPressedFrameLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (tv.vlive.ui.widget.BadgeView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (tv.vlive.ui.playback.widget.AutoPlayVideoView) bindings[1]
            );
        this.channelNameText.setTag(null);
        this.countText.setTag(null);
        this.durationText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeBinding = (com.naver.vapp.databinding.ViewFanshipProductBadgeBinding) bindings[16];
        setContainedBinding(this.badgeBinding);
        this.statusText = (android.widget.TextView) bindings[11];
        this.statusText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[6];
        this.iconImage.setTag(null);
        this.frameLayout.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.badgeView.setTag(null);
        this.infoLayout.setTag(null);
        this.toggleImage.setTag(null);
        this.moreText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.videoView.setTag(null);
        // Tags the root with this binding, so a later bind on the same root finds this instance
        // instead of building a second one.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Forces the first pass to bind every view and install the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, replacing the initial all-ones value. 0x4 alone is
                // enough, because every mask checked in executeBindings (0x7, 0x6, 0x4) contains
                // it.
                mDirtyFlags = 0x4L;
        }
        // The included badge keeps its own dirty state, so it must be invalidated separately.
        badgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge also counts as pending for this binding.
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the variable id for viewModel. Any other id returns false, so the caller can tell
        // the variable was not accepted.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Sets bit 0x2, which rebinds every value read from viewModel and the toggle image. It
            // does not reinstall the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included badge follows the same lifecycle owner.
        badgeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1. Other ids return false and request no rebind.
     */
    private boolean onObservableChanged(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMoreText = null;
        long viewModelDateValue = 0;
        int viewModelBadgeVisibility = 0;
        tv.vlive.ui.viewmodel.uke.VideoViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelThumbnail = null;
        java.lang.String viewModelSubtitle = null;
        int viewModelStatusVisibility = 0;
        boolean viewModelIsCurrentVideoGet = false;
        java.lang.String viewModelPostTime = null;
        long viewModelDurationValue = 0;
        int viewModelBadgeType = 0;
        long viewModelCountValue = 0;
        java.lang.String viewModelProductBadgeSubText = null;
        int viewModelInfoVisibility = 0;
        int viewModelThumbnailVisibility = 0;
        int viewModelProductBadgeVisibility = 0;
        com.naver.vapp.model.v.common.VideoModel viewModelModel = null;
        androidx.databinding.ObservableBoolean viewModelIsCurrentVideo = null;
        java.lang.String viewModelChannelName = null;
        int viewModelSubtitleVisibility = 0;
        java.lang.String viewModelProductBadgeText = null;
        int viewModelIconVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                // With a null viewModel every local keeps its default of null, 0 or false. Texts
                // are cleared, and each visibility becomes 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.getTitleText()
                    viewModelMoreText = viewModel.getTitleText();
                    // read viewModel.getPlayCount4()
                    viewModelDateValue = viewModel.getPlayCount4();
                    // read viewModel.getLiveIndicatorVisibility()
                    viewModelBadgeVisibility = viewModel.getLiveIndicatorVisibility();
                    // read viewModel.getBadgeIcon()
                    viewModelThumbnail = viewModel.getBadgeIcon();
                    // read viewModel.getPlayTimeText()
                    viewModelSubtitle = viewModel.getPlayTimeText();
                    // read viewModel.getRentalTextVisibility()
                    viewModelStatusVisibility = viewModel.getRentalTextVisibility();
                    // read viewModel.model()
                    viewModelModel = viewModel.model();
                    // read viewModel.getLikeCount4()
                    viewModelCountValue = viewModel.getLikeCount4();
                    // read viewModel.getSecondFanshipBadge()
                    viewModelProductBadgeSubText = viewModel.getSecondFanshipBadge();
                    // read viewModel.getFanshipBadgeVisibility()
                    viewModelProductBadgeVisibility = viewModel.getFanshipBadgeVisibility();
                    // read viewModel.getChannelPlusVisibility()
                    viewModelInfoVisibility = viewModel.getChannelPlusVisibility();
                    // read viewModel.getChannelName()
                    viewModelChannelName = viewModel.getChannelName();
                    // read viewModel.getCommentCount3()
                    viewModelDurationValue = viewModel.getCommentCount3();
                    // read viewModel.getLiveBadge()
                    viewModelBadgeType = viewModel.getLiveBadge();
                    // read viewModel.getOnAirStartAt3()
                    viewModelPostTime = viewModel.getOnAirStartAt3();
                    // read viewModel.getPaidOrSpecialVisibility()
                    viewModelThumbnailVisibility = viewModel.getPaidOrSpecialVisibility();
                    // read viewModel.getNotLiveVisibility()
                    viewModelSubtitleVisibility = viewModel.getNotLiveVisibility();
                    // read viewModel.getFirstFanshipBadge()
                    viewModelProductBadgeText = viewModel.getFirstFanshipBadge();
                    // read viewModel.getRentalLabelVisibility()
                    viewModelIconVisibility = viewModel.getRentalLabelVisibility();
                }
            }


                if (viewModel != null) {
                    // read viewModel.isCurrentVideo
                    viewModelIsCurrentVideo = viewModel.isCurrentVideo;
                }
                // Re-registering slot 0 on every pass moves the listener to the current model's
                // isCurrentVideo. A null value unregisters it, so a replaced model's flag no
                // longer triggers rebinds.
                updateRegistration(0, viewModelIsCurrentVideo);


                // The toggle receives the negated flag. For example, a null viewModel or a null
                // flag reads as false, so true is passed.
                if (viewModelIsCurrentVideo != null) {
                    // read viewModel.isCurrentVideo.get()
                    viewModelIsCurrentVideoGet = viewModelIsCurrentVideo.get();
                }


                // read !viewModel.isCurrentVideo.get()
                viewModelIsCurrentVideoGet = !viewModelIsCurrentVideoGet;

        }
        // Bit 0x1 alone skips this block, because an isCurrentVideo change only affects
        // toggleImage.
        if ((dirtyFlags & 0x6L) != 0) {

            this.badgeBinding.setPrimaryText(viewModelProductBadgeText);
            this.badgeBinding.setSecondaryText(viewModelProductBadgeSubText);
            this.badgeBinding.getRoot().setVisibility(viewModelProductBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameText, viewModelChannelName);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.countText, viewModelCountValue);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.durationText, viewModelDurationValue);
            this.statusText.setVisibility(viewModelStatusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            this.subtitleText.setVisibility(viewModelSubtitleVisibility);
            this.iconImage.setVisibility(viewModelIconVisibility);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.dateText, viewModelDateValue);
            tv.vlive.ui.binding.Converter.bindTextPostTime(this.titleText, viewModelPostTime);
            this.badgeView.setVisibility(viewModelBadgeVisibility);
            tv.vlive.ui.widget.BadgeView.bindBadgeType(this.badgeView, viewModelBadgeType);
            this.infoLayout.setVisibility(viewModelInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, viewModelMoreText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailImage, viewModelThumbnail);
            this.thumbnailImage.setVisibility(viewModelThumbnailVisibility);
            tv.vlive.ui.viewmodel.uke.VideoViewModel.bindOnPlaying(this.videoView, viewModel);
            // "medium" is the size key handed to bindVideoSize along with the video model.
            tv.vlive.ui.playback.widget.AutoPlayVideoView.bindVideoSize(this.videoView, viewModelModel, "medium");
        }
        // The listeners do not depend on viewModel, so they are set only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
            this.frameLayout.setOnClickListener(mCallback2);
            this.moreText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            tv.vlive.ui.binding.ViewBindingAdapters.setAnimatedVisibility(this.toggleImage, viewModelIsCurrentVideoGet);
        }
        // Runs after the badge setters above, so the included badge binds the texts passed to it
        // in this same pass.
        executeBindingsOn(badgeBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids match the listeners built in the constructor: 1 is rootLayout, 2 is frameLayout and
        // 3 is moreText. The root and moreText both call onItemClick, while frameLayout calls
        // onVideoClick(true).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.uke.VideoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives while no viewModel is set is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onVideoClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                tv.vlive.ui.viewmodel.uke.VideoViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onVideoClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                tv.vlive.ui.viewmodel.uke.VideoViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onVideoClick();
                }
                break;
            }
        }
    }
}
