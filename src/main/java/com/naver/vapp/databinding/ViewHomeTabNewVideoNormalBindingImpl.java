package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.playback.widget.AutoPlayVideoView;
import tv.vlive.ui.viewmodel.uke.VideoViewModel;
import tv.vlive.ui.widget.BadgeView;

/**
 * Binds one VideoViewModel to a row in the new-videos list. The row, feed button and title each
 * get a click listener, and every click is routed back through _internalCallbackOnClick by its
 * source id.
 */
public class ViewHomeTabNewVideoNormalBindingImpl extends ViewHomeTabNewVideoNormalBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 slots cover indices 0 to 18. Slot 16 holds the included fanship badge binding,
        // and slots 17 and 18 are views located by id rather than by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"view_fanship_product_badge"},
            new int[] {16},
            new int[] {R.layout.view_fanship_product_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_space, 17);
        sViewsWithIds.put(R.id.divider, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ViewFanshipProductBadgeBinding fanshipBadge;
    @NonNull
    private final TextView rentalText;
    @NonNull
    private final TextView playTimeText;
    @NonNull
    private final ImageView rentalLabelImage;
    @Nullable
    private final View.OnClickListener videoClickListener;
    @Nullable
    private final View.OnClickListener titleClickListener;
    @Nullable
    private final View.OnClickListener feedClickListener;

    public ViewHomeTabNewVideoNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count passed here must stay one above the highest index cast in the private
        // constructor (18), or those casts read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewHomeTabNewVideoNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the one observable this row listens to,
        // viewModel.isCurrentVideo.
        super(bindingComponent, root, 1
            , (View) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (View) bindings[18]
            , (TextView) bindings[15]
            , (AlphaPressedFrameLayout) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (BadgeView) bindings[2]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[5]
            , (TextView) bindings[8]
            , (ImageView) bindings[4]
            , (AutoPlayVideoView) bindings[1]
            );
        this.channelNameText.setTag(null);
        this.countText.setTag(null);
        this.durationText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fanshipBadge = (ViewFanshipProductBadgeBinding) bindings[16];
        // Registers the badge as a child binding, so it is rebound together with this row.
        setContainedBinding(this.fanshipBadge);
        this.rentalText = (TextView) bindings[11];
        this.rentalText.setTag(null);
        this.playTimeText = (TextView) bindings[3];
        this.playTimeText.setTag(null);
        this.rentalLabelImage = (ImageView) bindings[6];
        this.rentalLabelImage.setTag(null);
        this.frameLayout.setTag(null);
        this.moreText.setTag(null);
        this.dateText.setTag(null);
        this.badgeView.setTag(null);
        this.infoLayout.setTag(null);
        this.toggleImage.setTag(null);
        this.titleText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // Source ids decide the branch in _internalCallbackOnClick: 1 is the row, 2 the feed
        // button, 3 the title. They do not follow creation order.
        videoClickListener = new OnClickListener(this, 1);
        titleClickListener = new OnClickListener(this, 3);
        feedClickListener = new OnClickListener(this, 2);
        // This must run after every field above is assigned, because the bind it schedules reads
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it is enough, because 0x4 passes both the 0x6
                // and 0x7 masks. The next pass therefore rebinds every view and also attaches the
                // click listeners.
                mDirtyFlags = 0x4L;
        }
        fanshipBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge counts as pending for this row.
        if (fanshipBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id BR.viewModel (viewModel) is accepted. Any other id returns false and nothing is stored.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 rebinds every value read from the view model. Because it also falls under
            // 0x7, the isCurrentVideo subscription moves to the new model's observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included badge observes with the same owner as the row.
        fanshipBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCurrentVideo((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCurrentVideo(ObservableBoolean ViewModelIsCurrentVideo, int fieldId) {
        // Only fieldId 0 (the whole observable) marks flag 0x1. That flag rebinds just the play
        // icon and none of the texts.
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
        // The flags are read and cleared under the lock, so a change arriving mid-bind sets a
        // fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViewModel viewModel = this.viewModel;
        String viewModelTitleText = null;
        String viewModelPlayTimeText = null;
        int viewModelBadgeVisibility = 0;
        Drawable viewModelBadgeIcon = null;
        int viewModelRentalTextVisibility = 0;
        VideoModel viewModelModel = null;
        int viewModelBadgeType = 0;
        int viewModelPlayTimeVisibility = 0;
        int viewModelRentalLabelVisibility = 0;
        int viewModelCountLayoutVisibility = 0;
        String viewModelSecondFanshipBadge = null;
        String viewModelFirstFanshipBadge = null;
        int viewModelBadgeIconVisibility = 0;
        long viewModelPlayCount = 0;
        String viewModelChannelName = null;
        long viewModelLikeCount = 0;
        String viewModelOnAirStartAt = null;
        int viewModelFanshipBadgeVisibility = 0;
        long viewModelCommentCount = 0;
        ObservableBoolean viewModelIsCurrentVideo = null;
        boolean notCurrentVideo = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Getters run only on a view-model change or a full invalidation. When the view model
            // is null, the defaults are applied instead: texts become null and every visibility
            // becomes 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelTitleText = viewModel.getTitleText();
                viewModelPlayTimeText = viewModel.getPlayTimeText();
                viewModelBadgeVisibility = viewModel.getLiveIndicatorVisibility();
                viewModelBadgeIcon = viewModel.getBadgeIcon();
                viewModelRentalTextVisibility = viewModel.getRentalTextVisibility();
                viewModelModel = viewModel.model();
                viewModelBadgeType = viewModel.getLiveBadge();
                viewModelPlayTimeVisibility = viewModel.getNotLiveVisibility();
                viewModelRentalLabelVisibility = viewModel.getRentalLabelVisibility();
                viewModelCountLayoutVisibility = viewModel.getChannelPlusVisibility();
                viewModelSecondFanshipBadge = viewModel.getSecondFanshipBadge();
                viewModelFirstFanshipBadge = viewModel.getFirstFanshipBadge();
                viewModelBadgeIconVisibility = viewModel.getPaidOrSpecialVisibility();
                viewModelPlayCount = viewModel.getPlayCount4();
                viewModelChannelName = viewModel.getChannelName();
                viewModelLikeCount = viewModel.getLikeCount4();
                viewModelOnAirStartAt = viewModel.getOnAirStartAt3();
                viewModelFanshipBadgeVisibility = viewModel.getFanshipBadgeVisibility();
                viewModelCommentCount = viewModel.getCommentCount3();
            }
            if (viewModel != null) {
                viewModelIsCurrentVideo = viewModel.isCurrentVideo;
            }
            // Registering null (no view model) drops the listener on the previous observable.
            // Registering a different observable moves the listener to it.
            updateRegistration(0, viewModelIsCurrentVideo);
            // the play icon is shown while this video is not the current one
            notCurrentVideo = !(viewModelIsCurrentVideo != null ? viewModelIsCurrentVideo.get() : false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.channelNameText, viewModelChannelName);
            Converter.formatShortNumber(this.countText, viewModelLikeCount);
            Converter.formatShortNumber(this.durationText, viewModelCommentCount);
            this.fanshipBadge.getRoot().setVisibility(viewModelFanshipBadgeVisibility);
            this.fanshipBadge.setPrimaryText(viewModelFirstFanshipBadge);
            this.fanshipBadge.setSecondaryText(viewModelSecondFanshipBadge);
            this.rentalText.setVisibility(viewModelRentalTextVisibility);
            TextViewBindingAdapter.setText(this.playTimeText, viewModelPlayTimeText);
            this.playTimeText.setVisibility(viewModelPlayTimeVisibility);
            this.rentalLabelImage.setVisibility(viewModelRentalLabelVisibility);
            Converter.formatShortNumber(this.moreText, viewModelPlayCount);
            Converter.bindTextPostTime(this.dateText, viewModelOnAirStartAt);
            this.badgeView.setVisibility(viewModelBadgeVisibility);
            BadgeView.bindBadgeType(this.badgeView, viewModelBadgeType);
            this.infoLayout.setVisibility(viewModelCountLayoutVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailImage, viewModelBadgeIcon);
            this.thumbnailImage.setVisibility(viewModelBadgeIconVisibility);
            VideoViewModel.bindOnPlaying(this.videoView, viewModel);
            AutoPlayVideoView.bindVideoSize(this.videoView, viewModelModel, "medium");
        }
        // Listeners are attached only on a full invalidation. They read this.viewModel at click
        // time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(videoClickListener);
            this.frameLayout.setOnClickListener(feedClickListener);
            this.titleText.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setAnimatedVisibility(this.toggleImage, notCurrentVideo);
        }
        // The badge's setters above are applied in this same pass.
        executeBindingsOn(fanshipBadge);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                VideoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onVideoClick();
                }
                break;
            }
            case 2: {
                VideoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onMoreClick();
                }
                break;
            }
            case 3: {
                VideoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onVideoClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCurrentVideo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
