package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel;

/**
 * Also the click listener target: three generated listeners forward here with source ids 1, 2 and
 * 3.
 */
public class ViewHotliveItemBindingImpl extends ViewHotliveItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expression go to slots 14, 15 and 16, after the
        // expression-bound slots 0 to 13.
        sViewsWithIds.put(R.id.p6, 14);
        sViewsWithIds.put(R.id.vh, 15);
        sViewsWithIds.put(R.id.d50, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;

    public ViewHotliveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total slot count, 0 through 16, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewHotliveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observable, viewModel.isPlaying, is tracked under local
        // id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.naver.vapp.base.widget.BadgeView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.naver.vapp.ui.playback.widget.AutoPlayVideoView) bindings[1]
            );
        this.channelName.setTag(null);
        this.commentCount.setTag(null);
        this.likeCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.moreButton.setTag(null);
        this.playCount.setTag(null);
        this.startTime.setTag(null);
        this.videoBadge.setTag(null);
        this.videoPlayIcon.setTag(null);
        this.videoTitle.setTag(null);
        this.videoTypedBadge.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; with the 0x7 and 0x6 masks below it makes the
                // first pass bind everything, including click listeners.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the variable id for viewModel; other ids are rejected with false.
        if (142 == variableId) {
            setViewModel((DeprecatedVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeprecatedVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelPlayingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelPlayingChanged(androidx.databinding.ObservableBoolean ViewModelPlaying, int fieldId) {
        // Only a change to the whole value, fieldId 0, marks bit 0x1; other ids are ignored and
        // report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChannelName2 = null;
        android.graphics.drawable.Drawable viewModelStatusDrawable = null;
        long viewModelCommentCount2 = 0;
        long viewModelLikeCount2 = 0;
        int viewModelLiveVisibilityInt = 0;
        long viewModelPlayCount2 = 0;
        java.lang.String viewModelTitle3 = null;
        int viewModelPlayCountVisibilityInt = 0;
        int viewModelPlusBadgeVisibilityInt = 0;
        int viewModelLiveBadgeVisibilityInt = 0;
        java.lang.String viewModelOnAirStartAt2 = null;
        int viewModelBadgeTypeInt = 0;
        com.naver.vapp.shared.playback.model.IVideoModel videoViewPlayableModel = null;
        androidx.databinding.ObservableBoolean viewModelIsCurrentVideo = null;
        boolean viewModelIsPlayingGet = false;
        com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel viewModel = mViewModel;
        boolean videoPlayIconAndVideoPlayingFalse = false;
        // 0x7 covers isPlaying, viewModel and full invalidate; a change only to isPlaying skips
        // the heavier 0x6 block and reruns just the play-icon step.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title3
                    viewModelTitle3 = viewModel.getTitle3();
                    // read viewModel.liveVisibility
                    viewModelLiveVisibilityInt = viewModel.getLiveVisibility();
                    // read viewModel.statusDrawable
                    viewModelStatusDrawable = viewModel.getStatusDrawable();
                    // read viewModel.badgeType
                    viewModelBadgeTypeInt = viewModel.getBadgeType();
                    // read viewModel.liveBadgeVisibility
                    viewModelLiveBadgeVisibilityInt = viewModel.getLiveVisibility();
                    // read viewModel.playCountVisibility
                    viewModelPlayCountVisibilityInt = viewModel.getChannelPlusVisibility();
                    // read viewModel.playableModel
                    videoViewPlayableModel = viewModel.getPlayableModel();
                    // read viewModel.plusBadgeVisibility
                    viewModelPlusBadgeVisibilityInt = viewModel.getPlusBadgeVisibility();
                    // read viewModel.playCount2
                    viewModelPlayCount2 = viewModel.getPlayCount2();
                    // read viewModel.channelName2
                    viewModelChannelName2 = viewModel.getChannelName2();
                    // read viewModel.commentCount2
                    viewModelCommentCount2 = viewModel.getCommentCount2();
                    // read viewModel.onAirStartAt2
                    viewModelOnAirStartAt2 = viewModel.getOnAirStartAt2();
                    // read viewModel.likeCount2
                    viewModelLikeCount2 = viewModel.getLikeCount2();
                }
            }
                // read viewModel != null ? viewModel.isCurrentVideo : null
                viewModelIsCurrentVideo = ((viewModel != null) ? viewModel.isCurrentVideo : null);
                // Registration happens on every pass, so swapping the view model moves the
                // listener to the new isPlaying; a null model leaves slot 0 with nothing to
                // observe.
                updateRegistration(0, viewModelIsCurrentVideo);
                if (viewModelIsCurrentVideo != null) {
                    // A null model or null isPlaying counts as not playing, so the play icon is
                    // shown.
                    viewModelIsPlayingGet = viewModelIsCurrentVideo.get();
                }
                // the play icon is shown while the video is not playing
                videoPlayIconAndVideoPlayingFalse = !viewModelIsPlayingGet;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, viewModelChannelName2);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.commentCount, viewModelCommentCount2);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.likeCount, viewModelLikeCount2);
            this.mboundView10.setVisibility(viewModelPlayCountVisibilityInt);
            this.mboundView5.setVisibility(viewModelLiveBadgeVisibilityInt);
            this.playCount.setVisibility(viewModelPlayCountVisibilityInt);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.playCount, viewModelPlayCount2);
            com.naver.vapp.base.bindingadapter.Converter.bindTextPostTimeString(this.startTime, viewModelOnAirStartAt2);
            this.videoBadge.setVisibility(viewModelLiveVisibilityInt);
                // Runs whenever the 0x6 block does, even with a null view model, in which case the
                // badge type is 0.
                com.naver.vapp.base.widget.BadgeView.bindBadgeTypeRound(this.videoBadge, viewModelBadgeTypeInt, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTitle, viewModelTitle3);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.videoTypedBadge, viewModelStatusDrawable);
            this.videoTypedBadge.setVisibility(viewModelPlusBadgeVisibilityInt);

                // Runs before bindVideo in the same pass; a null viewModel is passed through as
                // is.
                com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel.bindOnPlaying(this.videoView, viewModel);

                // "medium" and null are fixed arguments for every item; only the playable model
                // changes.
                com.naver.vapp.ui.playback.widget.AutoPlayVideoView.bindVideo(this.videoView, videoViewPlayableModel, "medium", null);
        }
        // Click listeners are attached only on a full invalidate, since they never depend on the
        // view model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.moreButton.setOnClickListener(mCallback2);
            this.videoTitle.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibility(this.videoPlayIcon, videoPlayIconAndVideoPlayingFalse);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Source 1 is the root view and 3 is the title; both go to onVideoClick. Source 2 is
            // the more button and goes to onFeedClick.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onVideoClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFeedClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onVideoClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isPlaying
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
