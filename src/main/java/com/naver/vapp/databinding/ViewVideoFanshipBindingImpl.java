package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.v.common.VideoModel;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.playback.widget.AutoPlayVideoView;
import tv.vlive.ui.viewmodel.uke.VideoViewModel;
import tv.vlive.ui.widget.BadgeView;

/**
 * Binds a video card layout to a VideoViewModel and a fanship flag, and routes clicks on five
 * views back to the view model through numbered callbacks.
 */
public class ViewVideoFanshipBindingImpl extends ViewVideoFanshipBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"view_fanship_product_badge"},
            new int[] {20},
            new int[] {com.naver.vapp.R.layout.view_fanship_product_badge});
        sIncludes.setIncludes(1, 
            new String[] {"include_default_face_36_36"},
            new int[] {19},
            new int[] {com.naver.vapp.R.layout.include_default_face_36_36});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.player_content_title_info_layout, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final ViewFanshipProductBadgeBinding fanshipProductBadge;
    @Nullable
    private final IncludeDefaultFace3636Binding defaultFace;
    @NonNull
    private final BadgeView badgeView;
    @NonNull
    private final ImageView liveIconView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView durationView;
    @NonNull
    private final TextView onAirView;
    @NonNull
    private final AutoPlayVideoView videoView;
    @NonNull
    private final ImageView playIconView;
    @NonNull
    private final ImageView thumbnailView;
    // listeners
    @Nullable
    private final View.OnClickListener badgeImageClickListener;
    @Nullable
    private final android.view.View.OnClickListener durationClickListener;
    @Nullable
    private final android.view.View.OnClickListener titleTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener videoFrameClickListener;
    @Nullable
    private final android.view.View.OnClickListener contentFrameClickListener;
    /**
     * Dirty bits: 0x1 and 0x2 are the two observed ObservableBooleans, 0x4 is fanshipEnabled, 0x8
     * is the view model, and 0x10 means rebind everything. Starting at -1 marks every bit dirty
     * until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ViewVideoFanshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 22 makes mapBindings fill one slot per indexed view. Slots 19 and 20 hold the
        // included bindings and slot 21 holds the id-only title layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ViewVideoFanshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[17]
            , (tv.vlive.ui.widget.StableFlexboxLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (tv.vlive.ui.widget.RatioFrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (tv.vlive.ui.widget.WatchedProgressView) bindings[13]
            );
        this.viewCountText.setTag(null);
        this.tagLayout.setTag(null);
        this.likeCountText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags that the layout set up for binding stops the views from being mapped
        // again by a later bind.
        this.rootLayout.setTag(null);
        this.fanshipProductBadge = (ViewFanshipProductBadgeBinding) bindings[20];
        setContainedBinding(this.fanshipProductBadge);
        this.defaultFace = (IncludeDefaultFace3636Binding) bindings[19];
        setContainedBinding(this.defaultFace);
        this.badgeView = (tv.vlive.ui.widget.BadgeView) bindings[10];
        this.badgeView.setTag(null);
        this.liveIconView = (android.widget.ImageView) bindings[11];
        this.liveIconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[12];
        this.titleView.setTag(null);
        this.durationView = (android.widget.TextView) bindings[2];
        this.durationView.setTag(null);
        this.onAirView = (android.widget.TextView) bindings[3];
        this.onAirView.setTag(null);
        this.videoView = (tv.vlive.ui.playback.widget.AutoPlayVideoView) bindings[7];
        this.videoView.setTag(null);
        this.playIconView = (android.widget.ImageView) bindings[8];
        this.playIconView.setTag(null);
        this.thumbnailView = (android.widget.ImageView) bindings[9];
        this.thumbnailView.setTag(null);
        this.durationText.setTag(null);
        this.videoFrameLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.badgeImage.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        // listeners
        badgeImageClickListener = new OnClickListener(this, 3);
        durationClickListener = new OnClickListener(this, 2);
        titleTextClickListener = new OnClickListener(this, 4);
        videoFrameClickListener = new OnClickListener(this, 5);
        contentFrameClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces any pending bits. Every check in executeBindings
                // includes 0x10, so this one bit is enough to redo every binding and to attach the
                // click listeners.
                mDirtyFlags = 0x10L;
        }
        // Included layouts keep their own dirty state, so they have to be invalidated separately,
        // or they would skip their first full bind.
        defaultFace.invalidateAll();
        fanshipProductBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still has pending work while an included layout has pending work, even when
        // this binding's own flags are clear.
        if (defaultFace.hasPendingBindings()) {
            return true;
        }
        if (fanshipProductBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fanshipEnabled and BR.viewModel are the generated ids for fanshipEnabled and viewModel. Any other id returns
        // false so the caller knows the variable is not handled here.
        if (com.naver.vapp.BR.fanshipEnabled == variableId) {
            // Unboxing the value throws if the variable passed in is null.
            setFanshipEnabled((boolean) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFanshipEnabled(boolean FanshipEnabled) {
        this.mFanshipEnabled = FanshipEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fanshipEnabled);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the ids passed to updateRegistration: 0 is the progressVisible
        // observable and 1 is playIconHidden. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLive((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaying(androidx.databinding.ObservableBoolean ViewModelPlaying, int fieldId) {
        // Field id 0 means the whole observable changed, which is the only change a plain
        // ObservableBoolean reports.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLive(androidx.databinding.ObservableBoolean ViewModelLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fanshipEnabled = this.mFanshipEnabled;
        tv.vlive.ui.viewmodel.uke.VideoViewModel viewModel = mViewModel;
        int contentFrameVisibility = 0;
        String viewModelLabelText = null;
        VideoModel viewModelModel = null;
        VideoModel videoModel = null;
        int viewModelBadgeVisibility = 0;
        int viewModelDateVisibility = 0;
        int viewModelLiveIconVisibility = 0;
        int viewModelLabelVisibility = 0;
        String viewModelProductBadgeSubText = null;
        Drawable viewModelThumbnailDrawable = null;
        int viewModelTagVisibility = 0;
        String viewModelProductBadgeText = null;
        int viewModelThumbnailVisibility = 0;
        int viewModelBadgeType = 0;
        int viewModelProductBadgeVisibility = 0;
        String channelProfileImg = null;
        long playCount = 0;
        String channelName = null;
        String onAirStartAt = null;
        long commentCount = 0;
        long likeCount = 0;
        String title = null;
        int videoSeq = 0;
        ObservableBoolean viewModelProgressVisible = null;
        boolean progressVisible = false;
        int progressViewVisibility = 0;
        ObservableBoolean viewModelPlayIconHidden = null;
        boolean playIconVisible = false;

        // 0x1b covers the playing flag (0x1), the live flag (0x2), the view model (0x8) and
        // invalidate-all (0x10), so the view model values are read whenever any of them changed.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        viewModelBadgeVisibility = viewModel.getLiveIndicatorVisibility();
                        viewModelLabelText = viewModel.getPlayTimeText();
                        viewModelModel = viewModel.model();
                        viewModelDateVisibility = viewModel.getNotLiveVisibility();
                        videoModel = viewModel.model();
                        viewModelLiveIconVisibility = viewModel.getLiveIndicatorVisibility();
                        viewModelLabelVisibility = viewModel.getNotLiveVisibility();
                        viewModelProductBadgeSubText = viewModel.getSecondFanshipBadge();
                        viewModelThumbnailDrawable = viewModel.getBadgeIcon();
                        viewModelTagVisibility = viewModel.getRentalVisibility();
                        viewModelProductBadgeText = viewModel.getFirstFanshipBadge();
                        viewModelThumbnailVisibility = viewModel.getPaidOrSpecialVisibility();
                        viewModelBadgeType = viewModel.getLiveBadge();
                        viewModelProductBadgeVisibility = viewModel.getFanshipBadgeVisibility();
                    }

                if (viewModelModel != null) {
                    channelProfileImg = viewModelModel.getChannelProfileImg();
                    playCount = viewModelModel.getPlayCount();
                    channelName = viewModelModel.getChannelName();
                    onAirStartAt = viewModelModel.getOnAirStartAt();
                    commentCount = viewModelModel.getCommentCount();
                    likeCount = viewModelModel.getLikeCount();
                    title = viewModelModel.getTitle();
                }

                if (videoModel != null) {
                    videoSeq = videoModel.getVideoSeq();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelProgressVisible = viewModel.isPlaybackActive;
                    }
                    // Local field 0 follows viewModel.progressVisible. Registering null drops the
                    // listener on the previous observable when the view model or its field goes
                    // away.
                    updateRegistration(0, viewModelProgressVisible);


                    if (viewModelProgressVisible != null) {
                        progressVisible = viewModelProgressVisible.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(progressVisible) {
                            // Bits 0x80 and 0x100 only note which branch was taken, and nothing
                            // later reads them.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    progressViewVisibility = ((progressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelPlayIconHidden = viewModel.isCurrentVideo;
                    }
                    // Local field 1 follows viewModel.playIconHidden. When the view model is null
                    // the value stays false, so after negation the play icon is shown.
                    updateRegistration(1, viewModelPlayIconHidden);


                    if (viewModelPlayIconHidden != null) {
                        playIconVisible = viewModelPlayIconHidden.get();
                    }


                    // The observable holds "hidden", so the value is inverted here. For example,
                    // hidden=true gives playIconVisible=false.
                    playIconVisible = !(playIconVisible);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if((dirtyFlags & 0x14L) != 0) {
                    if(fanshipEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // The content frame is the reverse of the flag: with fanship enabled it is GONE,
                // otherwise VISIBLE.
                contentFrameVisibility = ((fanshipEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // These run on a view model change or a full rebind. With a null view model, text goes to
        // null, counts to 0 and visibilities to 0 (VISIBLE).
        if ((dirtyFlags & 0x18L) != 0) {

            Converter.formatShortNumber(this.viewCountText, commentCount);
            this.tagLayout.setVisibility(viewModelTagVisibility);
            Converter.formatShortNumber(this.likeCountText, likeCount);
            this.fanshipProductBadge.getRoot().setVisibility(viewModelProductBadgeVisibility);
            this.fanshipProductBadge.setPrimaryText(viewModelProductBadgeText);
            this.fanshipProductBadge.setSecondaryText(viewModelProductBadgeSubText);
            this.defaultFace.setImageUrl(channelProfileImg);
            this.badgeView.setVisibility(viewModelBadgeVisibility);
            BadgeView.bindBadgeType(this.badgeView, viewModelBadgeType);
            this.liveIconView.setVisibility(viewModelLiveIconVisibility);
            TextViewBindingAdapter.setText(this.titleView, viewModelLabelText);
            this.titleView.setVisibility(viewModelLabelVisibility);
            TextViewBindingAdapter.setText(this.durationView, channelName);
            Converter.bindTextUtil(this.onAirView, onAirStartAt);
            VideoViewModel.bindOnPlaying(this.videoView, viewModel);
            // The video view receives the view model first and then the model with the "large"
            // size key. Keep that order if the adapters rely on it.
            AutoPlayVideoView.bindVideoSize(this.videoView, videoModel, "large");
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailView, viewModelThumbnailDrawable);
            this.thumbnailView.setVisibility(viewModelThumbnailVisibility);
            Converter.formatShortNumber(this.durationText, playCount);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.dateText.setVisibility(viewModelDateVisibility);
            VideoViewModel.bindOnProgress(this.progressView, viewModel);
            this.progressView.setVideoSeq(videoSeq);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.durationView.setOnClickListener(durationClickListener);
            this.videoFrameLayout.setOnClickListener(videoFrameClickListener);
            this.contentFrame.setOnClickListener(contentFrameClickListener);
            this.badgeImage.setOnClickListener(badgeImageClickListener);
            this.titleText.setOnClickListener(titleTextClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.playIconView.setVisibility((playIconVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.contentFrame.setVisibility(contentFrameVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressView.setVisibility(progressViewVisibility);
        }
        // Included bindings run last, after the setters above have pushed their new values into
        // them.
        executeBindingsOn(defaultFace);
        executeBindingsOn(fanshipProductBadge);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids come from the constructor: 1 contentFrame, 2 durationView, 3 badgeImage,
        // 4 titleText, 5 videoFrameLayout. Each click does nothing while the view model is null.
        switch(sourceId) {
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                tv.vlive.ui.viewmodel.uke.VideoViewModel videoViewModel = mViewModel;



                viewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The badge image opens the option action, and passes true.
                    videoViewModel.openMoreMenu(true);
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                tv.vlive.ui.viewmodel.uke.VideoViewModel videoViewModel = mViewModel;



                viewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    videoViewModel.openChannelHome();
                }
                break;
            }
            case 4: {
                boolean viewModelJavaLangObjectNull = false;
                tv.vlive.ui.viewmodel.uke.VideoViewModel videoViewModel = mViewModel;



                viewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    videoViewModel.onVideoClick();
                }
                break;
            }
            case 5: {
                boolean viewModelJavaLangObjectNull = false;
                tv.vlive.ui.viewmodel.uke.VideoViewModel videoViewModel = mViewModel;



                viewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    videoViewModel.onVideoClick();
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                tv.vlive.ui.viewmodel.uke.VideoViewModel videoViewModel = mViewModel;



                viewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    videoViewModel.openChannelHome();
                }
                break;
            }
        }
    }
    /**
     * The lifecycle owner is passed on to both included bindings so their LiveData observers
     * follow the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.defaultFace.setLifecycleOwner(lifecycleOwner);
        this.fanshipProductBadge.setLifecycleOwner(lifecycleOwner);
    }
}
