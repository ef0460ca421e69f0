package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.RatioFrameLayout;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

/**
 * Binding for the top-rank chart item. It adds counts, a profile include, an autoplay player and
 * share and channel clicks on top of the low-rank fields.
 */
public class ViewChartVideoToprankBindingImpl extends ViewChartVideoToprankBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 20 slots in all. Slot 2's include goes into index 17, and the two id-only views take 18
        // and 19, so the binding array is sized 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, new String[]{"include_default_face_38_36"}, new int[]{17}, new int[]{R.layout.include_default_face_38_36});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_content_title_info_layout, 18);
        sViewsWithIds.put(R.id.player_layout, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final BadgeView mboundView12;
    @Nullable
    private final IncludeDefaultFace3836Binding mboundView17;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final AutoPlayVideoView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * -1 sets every bit before the constructor's invalidateAll narrows it to the all bit.
     */
    private long mDirtyFlags = -1L;
    public ViewChartVideoToprankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ViewChartVideoToprankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must match the layout tags. 18 and 19 come from sViewsWithIds, not from
        // binding tags.
        super(bindingComponent, root, 1, (TextView) bindings[15]
                , (StableFlexboxLayout) bindings[13], (TextView) bindings[16], (TextView) bindings[14], (LinearLayout) bindings[18], (RatioFrameLayout) bindings[19], (FrameLayout) bindings[2], (ImageView) bindings[5], (TextView) bindings[6], (WatchedProgressView) bindings[11]);
        this.commentCountView.setTag(null);
        this.detailLayout.setTag(null);
        this.heartCountView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (BadgeView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (IncludeDefaultFace3836Binding) bindings[17];
        // Registering the include lets it rebind with this binding and receive the lifecycle
        // owner.
        setContainedBinding(this.mboundView17);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (AutoPlayVideoView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.playCountView.setTag(null);
        this.profileLayout.setTag(null);
        this.shareImageView.setTag(null);
        this.titleView.setTag(null);
        this.watchedProgress.setTag(null);

        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // The ids 1 to 4 are the cases in _internalCallbackOnClick. The field names and ids must
        // stay paired.
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 (0x10) is the "all" bit. Every mask below (0x12, 0x14, 0x18, 0x19) contains it,
            // so a full invalidate refreshes everything.
            mDirtyFlags = 16L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately.
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while the include still has work, even when this binding's
        // own flags are clear.
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids BR.hideChannel, BR.videoTab and 142 are this binding's BR ids for hideChannel, isVideoTab and
        // viewModel. They differ from the low-rank binding's 144.
        if (com.naver.vapp.BR.hideChannel == variableId) {
            // Unboxing a null Boolean here throws.
            setHideChannel((Boolean) variable);
        } else if (com.naver.vapp.BR.videoTab == variableId) {
            setVideoTab((Boolean) variable);
        } else if (142 == variableId) {
            setViewModel((UkeVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHideChannel(boolean HideChannel) {
        this.mHideChannel = HideChannel;
        synchronized (this) {
            // Bits: 0x1 playing, 0x2 hideChannel, 0x4 isVideoTab, 0x8 viewModel, 0x10 all.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.hideChannel);
        super.requestRebind();
    }

    @Override
    public void setVideoTab(boolean IsVideoTab) {
        this.mIsVideoTab = IsVideoTab;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.videoTab);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UkeVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData-backed bindings follow this binding's
        // lifecycle.
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgress((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgress(ObservableBoolean ViewModelShowProgress, int fieldId) {
        // Only BR._all, which ObservableBoolean.set sends, marks the playing flag dirty.
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hideChannel = mHideChannel;
        boolean isVideoTab = mIsVideoTab;
        UkeVideoViewModel viewModel = mViewModel;
        int hideChannelViewGONEViewVISIBLE = 0;
        int isVideoTabViewVISIBLEViewGONE = 0;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        String vappModelStartAt = null;
        Drawable vappModelThumbnail = null;
        String playTime = null;
        int playTimeVisibility = 0;
        int uKeBadgeVisibility = 0;
        long likeCountLong = 0;
        long commentCountLong = 0;
        long playCountLong = 0;
        String profileImageUrl = null;
        IVideoModel playbackModel = null;
        int vappModelLiveBadge = 0;
        int vappModelUkeContentTypeBadge = 0;
        CharSequence uKeVideoTitle = null;
        String channelName = null;
        long vappModelVideoSeq = 0;
        int durationVisibility = 0;
        ObservableBoolean viewModelProgress = null;

        // The bits from 0x20 upward set below only record which branch was taken. No later check
        // reads them.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (hideChannel) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read hideChannel ? View.GONE : View.VISIBLE
            hideChannelViewGONEViewVISIBLE = ((hideChannel) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (isVideoTab) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read isVideoTab ? View.VISIBLE : View.GONE
            isVideoTabViewVISIBLEViewGONE = ((isVideoTab) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x19 is playing, view model or all. The view-model-only reads sit in the inner 0x18
        // block, so a playing change skips them.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                VideoModel vappModel = null;
                boolean isRental = false;
                // With no view model, counts bind as 0, text as null and visibilities as 0
                // (View.VISIBLE).
                if (viewModel != null) {
                    uKeBadgeVisibility = viewModel.getLiveVisibility();
                    playTime = viewModel.getPlayTimeText();
                    playTimeVisibility = viewModel.getDurationVisibility();
                    commentCountLong = viewModel.getCommentCount();
                    profileImageUrl = viewModel.getChannelProfileImg();
                    vappModel = viewModel.getModel();
                    vappModelThumbnail = viewModel.getLiveBadgeIcon();
                    uKeVideoTitle = viewModel.getRankTitle();
                    playbackModel = viewModel.getVideoModel();
                    vappModelLiveBadge = viewModel.getLiveBadgeVisibility();
                    playCountLong = viewModel.getPlayCount();
                    channelName = viewModel.getChannelName();
                    vappModelStartAt = viewModel.getOnAirStartAt();
                    vappModelUkeContentTypeBadge = viewModel.getBadgeResId();
                    isRental = viewModel.isRental();
                    likeCountLong = viewModel.getLikeCount();
                }

                if ((dirtyFlags & 0x18L) != 0) {
                    if (isRental) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                if (vappModel != null) {
                    // read vappModel.videoSeq
                    vappModelVideoSeq = vappModel.getVideoSeq();
                }

                // read isRental ? View.VISIBLE : View.GONE
                durationVisibility = ((isRental) ? (View.VISIBLE) : (View.GONE));
            }

            if (viewModel != null) {
                viewModelProgress = viewModel.playing;
            }
            // Moves the observer to the current view model's flag. Registering null detaches it
            // from the old one.
            updateRegistration(0, viewModelProgress);

            // read viewModel.progress.get()
            boolean viewModelProgressGet = false;
            if (viewModelProgress != null) {
                viewModelProgressGet = viewModelProgress.get();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelProgressGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // read viewModel.progress.get() ? View.VISIBLE : View.GONE
            viewModelShowProgressViewVISIBLEViewGONE = ((viewModelProgressGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            Converter.bindShortenNumberLong(this.commentCountView, commentCountLong);
            Converter.bindShortenNumberLong(this.heartCountView, likeCountLong);
            TextViewBindingAdapter.setText(this.mboundView10, playTime);
            this.mboundView10.setVisibility(playTimeVisibility);
            this.mboundView12.setVisibility(uKeBadgeVisibility);
            BadgeView.bindBadgeType(this.mboundView12, vappModelUkeContentTypeBadge);
            this.mboundView17.setImageUrl(profileImageUrl);
            TextViewBindingAdapter.setText(this.mboundView3, channelName);
            Converter.bindTimeText(this.mboundView4, vappModelStartAt);
            // The player is always bound at the "large" size with no extra argument. A null
            // playbackModel goes straight to the adapter.
            AutoPlayVideoView.bindVideoModel(this.mboundView7, playbackModel, "large", null);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, vappModelThumbnail);
            this.mboundView8.setVisibility(vappModelLiveBadge);
            this.mboundView9.setVisibility(durationVisibility);
            Converter.bindShortenNumberLong(this.playCountView, playCountLong);
            TextViewBindingAdapter.setText(this.titleView, uKeVideoTitle);
            UkeVideoViewModel.bindOnProgress(this.watchedProgress, viewModel);
            this.watchedProgress.setVideoSeq(vappModelVideoSeq);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.detailLayout.setVisibility(isVideoTabViewVISIBLEViewGONE);
        }
        // Listeners are attached once on a full invalidate, since the callback objects are final.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            this.profileLayout.setOnClickListener(mCallback2);
            this.shareImageView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.profileLayout.setVisibility(hideChannelViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.watchedProgress.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        // Runs the include's own pending bindings after this pass, so the new profile image URL is
        // applied in the same frame.
        ViewDataBinding.executeBindingsOn(mboundView17);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Channel name (3) and profile (2) both open the channel, the row (1) checks the
            // network, and share (4) opens more. Each is skipped while no view model is set.
            case 2: {
                // viewModel
                com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onChannelClick();
                }
                break;
            }
            case 3: {
                // viewModel
                com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onChannelClick();
                }
                break;
            }
            case 1: {
                // viewModel
                com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.checkNetwork();
                }
                break;
            }
            case 4: {
                // viewModel
                com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMoreClick();
                }
                break;
            }
        }
    }
}
